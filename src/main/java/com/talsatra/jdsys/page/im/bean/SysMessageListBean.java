package com.talsatra.jdsys.page.im.bean;

import java.io.Serializable;

public class SysMessageListBean implements Serializable {
}
