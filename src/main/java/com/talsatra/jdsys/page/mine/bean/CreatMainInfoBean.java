package com.talsatra.jdsys.page.mine.bean;

import java.io.Serializable;

public class CreatMainInfoBean implements Serializable {
}
