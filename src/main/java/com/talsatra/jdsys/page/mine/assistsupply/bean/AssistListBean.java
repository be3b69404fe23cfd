package com.talsatra.jdsys.page.mine.assistsupply.bean;

import java.io.Serializable;

public class AssistListBean implements Serializable {
}
