package com.talsatra.jdsys.page.supply.bean;

import java.io.Serializable;

public class SupplyDetilsBean implements Serializable {
}
