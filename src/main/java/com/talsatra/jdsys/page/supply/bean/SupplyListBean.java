/*
 * Holds a supply list response: the list of subject entries that SupplyHallView's list callbacks
 * receive inside a BaseResponse.
 */
package com.talsatra.jdsys.page.supply.bean;

import com.talsatra.jdsys.page.main.bean.SubjectAppDtoListBean;

import java.util.List;

public class SupplyListBean {

    private List<SubjectAppDtoListBean> subjectAppDtoList;

    public List<SubjectAppDtoListBean> getSubjectAppDtoList() {
        return subjectAppDtoList;
    }

    public void setSubjectAppDtoList(List<SubjectAppDtoListBean> subjectAppDtoList) {
        this.subjectAppDtoList = subjectAppDtoList;
    }


}
