package com.talsatra.jdsys.page.main.bean;

import java.io.Serializable;

public class AppImgFileDtoListBean implements Serializable {
}
