package com.talsatra.jdsys.page.main.adapter;

import java.io.Serializable;

public class HotSearchBean implements Serializable {
}
