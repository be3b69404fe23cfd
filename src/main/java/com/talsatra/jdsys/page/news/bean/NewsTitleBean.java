package com.talsatra.jdsys.page.news.bean;

import java.io.Serializable;

public class NewsTitleBean implements Serializable {
}
