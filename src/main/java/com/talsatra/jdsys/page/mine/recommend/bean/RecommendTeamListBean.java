/*
 * Wraps one page of recommended teams as UserBodyAppDtoListBean records; getRecords returns the
 * held list itself, or null.
 */
package com.talsatra.jdsys.page.mine.recommend.bean;

import com.talsatra.jdsys.page.main.bean.UserBodyAppDtoListBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of recommended teams (subjectHall/recommend/getList type 3).
 */
public class RecommendTeamListBean implements Serializable {
    private List<UserBodyAppDtoListBean> records;

    public List<UserBodyAppDtoListBean> getRecords() {
        return records;
    }
}
