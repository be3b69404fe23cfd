package com.talsatra.jdsys.page.main.bean;

import java.io.Serializable;

/**
 * One person of the home talent list; ResumeDetilsActivity opens by userId.
 */
public class ResumeListBean implements Serializable {
    private String userId;
    private String name;
    private String educationText;
    private String industryText;
    private String workYear;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEducationText() {
        return educationText;
    }

    public String getIndustryText() {
        return industryText;
    }

    public String getWorkYear() {
        return workYear;
    }
}
