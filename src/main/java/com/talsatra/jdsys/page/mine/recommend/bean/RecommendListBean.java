package com.talsatra.jdsys.page.mine.recommend.bean;

import java.io.Serializable;

public class RecommendListBean implements Serializable {
}
