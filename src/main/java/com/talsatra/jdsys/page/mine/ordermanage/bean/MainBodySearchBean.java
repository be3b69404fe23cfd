package com.talsatra.jdsys.page.mine.ordermanage.bean;

import java.io.Serializable;

public class MainBodySearchBean implements Serializable {
}
