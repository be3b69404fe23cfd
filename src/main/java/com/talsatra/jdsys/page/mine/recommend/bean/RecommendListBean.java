/*
 * Wraps one page of recommended items as records of SubjectAppDtoListBean, a type from the main
 * package; getRecords returns the held list, or null.
 */
package com.talsatra.jdsys.page.mine.recommend.bean;

import com.talsatra.jdsys.page.main.bean.SubjectAppDtoListBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of recommended tech needs or achievements (subjectHall/recommend/getList types 1, 2).
 */
public class RecommendListBean implements Serializable {
    private List<SubjectAppDtoListBean> records;

    public List<SubjectAppDtoListBean> getRecords() {
        return records;
    }
}
