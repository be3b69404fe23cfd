/*
 * One row of a role form plus its answer. id, name and type cannot be set through this class, so
 * filling a row changes only value, schoolName, urlList and labelList.
 */
package com.talsatra.jdsys.page.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of a role's form (userRoleApi/getRoleForm): its label (name), its kind (type: "1" text,
 * "2" choice, "3" one photo, "4" several photos, "5" school, "6" labels) and what was filled in.
 */
public class UserBodyInfoBean implements Serializable {
    private String id;
    private String name;
    private String type;
    /**
     * The answer fields exist side by side; a row fills the one its type calls for, and the others
     * stay null.
     */
    private String value;
    private String schoolName;
    private List<String> urlList;
    private List<LabelListBean> labelList;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }
}
