package com.talsatra.jdsys.page.mine.intention.bean;

import java.io.Serializable;

public class IntentionOrderListBean implements Serializable {
}
