package com.talsatra.jdsys.page.mine.recommend.bean;

import java.io.Serializable;

public class RecommendTeamListBean implements Serializable {
}
