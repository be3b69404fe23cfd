/*
 * Read-only talent card fields, all strings: the user id that opens the detail page, plus name,
 * position, education, work years and residence city as display text.
 */
package com.talsatra.jdsys.page.main.bean;

import java.io.Serializable;

/**
 * One person of the home talent list (a talent card, as resume/pageList gives); ResumeDetilsActivity
 * opens by userId.
 */
public class ResumeListBean implements Serializable {
    private String userId;
    private String name;
    private String position;
    private String educationText;
    /**
     * Work years are kept as text rather than a number, so they show exactly as received.
     */
    private String workYear;
    private String residenceCityText;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEducationText() {
        return educationText;
    }

    public String getPosition() {
        return position;
    }

    public String getWorkYear() {
        return workYear;
    }

    public String getResidenceCityText() {
        return residenceCityText;
    }
}
