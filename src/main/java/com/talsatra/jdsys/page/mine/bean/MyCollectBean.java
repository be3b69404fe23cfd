/*
 * Wraps a single list of SubjectAppDtoListBean items behind a getter and setter; the list is
 * stored and returned as given, possibly null.
 */
package com.talsatra.jdsys.page.mine.bean;

import com.talsatra.jdsys.page.main.bean.SubjectAppDtoListBean;

import java.util.List;

public class MyCollectBean {

    private List<SubjectAppDtoListBean> subjectAppDtoList;

    public List<SubjectAppDtoListBean> getSubjectAppDtoList() {
        return subjectAppDtoList;
    }

    public void setSubjectAppDtoList(List<SubjectAppDtoListBean> subjectAppDtoList) {
        this.subjectAppDtoList = subjectAppDtoList;
    }
}
