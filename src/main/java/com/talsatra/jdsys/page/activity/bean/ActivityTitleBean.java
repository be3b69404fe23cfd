package com.talsatra.jdsys.page.activity.bean;

import java.io.Serializable;

public class ActivityTitleBean implements Serializable {
}
