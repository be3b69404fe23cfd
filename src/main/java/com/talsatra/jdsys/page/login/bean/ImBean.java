package com.talsatra.jdsys.page.login.bean;

import java.io.Serializable;

public class ImBean implements Serializable {
}
