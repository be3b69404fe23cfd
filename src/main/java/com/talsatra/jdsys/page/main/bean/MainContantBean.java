/*
 * Data holder for the main screen's content. It has five lists: resumes, news, user bodies,
 * subjects and image files, each with a plain getter and setter. The accessors come before the
 * field declarations, which is allowed in Java and changes nothing.
 */
package com.talsatra.jdsys.page.main.bean;

import java.util.List;

public class MainContantBean {
    /**
     * The accessors for this field are named getResumeListBeans and setResumeListBeans, not after
     * resumeList.
     */
    private List<ResumeListBean> resumeList;

    public List<AppImgFileDtoListBean> getAppImgFileDtoList() {
        return appImgFileDtoList;
    }

    public void setAppImgFileDtoList(List<AppImgFileDtoListBean> appImgFileDtoList) {
        this.appImgFileDtoList = appImgFileDtoList;
    }

    public List<SubjectAppDtoListBean> getSubjectAppDtoList() {
        return subjectAppDtoList;
    }

    public void setSubjectAppDtoList(List<SubjectAppDtoListBean> subjectAppDtoList) {
        this.subjectAppDtoList = subjectAppDtoList;
    }

    public List<UserBodyAppDtoListBean> getUserBodyAppDtoList() {
        return userBodyAppDtoList;
    }

    public void setUserBodyAppDtoList(List<UserBodyAppDtoListBean> userBodyAppDtoList) {
        this.userBodyAppDtoList = userBodyAppDtoList;
    }

    public List<NewAppDtoListBean> getNewAppDtoList() {
        return newAppDtoList;
    }

    public void setNewAppDtoList(List<NewAppDtoListBean> newAppDtoList) {
        this.newAppDtoList = newAppDtoList;
    }

    private List<NewAppDtoListBean> newAppDtoList;
    private List<UserBodyAppDtoListBean> userBodyAppDtoList;
    private List<SubjectAppDtoListBean> subjectAppDtoList;
    private List<AppImgFileDtoListBean> appImgFileDtoList;



    public List<ResumeListBean> getResumeListBeans() {
        return resumeList;
    }

    public void setResumeListBeans(List<ResumeListBean> resumeListBeans) {
        this.resumeList = resumeListBeans;
    }
}
