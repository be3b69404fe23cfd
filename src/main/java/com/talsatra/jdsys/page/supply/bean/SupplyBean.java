package com.talsatra.jdsys.page.supply.bean;

import java.io.Serializable;

public class SupplyBean implements Serializable {
}
