package com.talsatra.jdsys.page.main.bean;

import java.io.Serializable;

public class NewAppDtoListBean implements Serializable {
}
