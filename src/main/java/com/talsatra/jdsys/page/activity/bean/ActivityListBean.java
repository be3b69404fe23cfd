package com.talsatra.jdsys.page.activity.bean;

import java.io.Serializable;

public class ActivityListBean implements Serializable {

    public static class RecordsBean implements Serializable {
    }
}
