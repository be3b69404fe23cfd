/*
 * Data holder for a single list of SubjectAppDtoListBean items, with a plain getter and setter.
 */
package com.talsatra.jdsys.page.main.bean;

import java.util.List;

public class HellListBean {
    private List<SubjectAppDtoListBean> subjectAppDtoList;

    public List<SubjectAppDtoListBean> getSubjectAppDtoList() {
        return subjectAppDtoList;
    }

    public void setSubjectAppDtoList(List<SubjectAppDtoListBean> subjectAppDtoList) {
        this.subjectAppDtoList = subjectAppDtoList;
    }
}
