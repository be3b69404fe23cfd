/*
 * Carries one record as nine string fields, each read and written through a plain getter and
 * setter with no checks, defaults or conversion, so any field stays null until its setter runs.
 */
package com.talsatra.jdsys.page.mine.bean;

public class MainNeedBean {

    /**
     * Every field, id and startEndTime included, is kept as text; nothing here parses or validates
     * a value, so its format is whatever the caller sets.
     */
    private String type;
    private String grounding;
    private String groundingText;
    private String id;
    private String industry;
    private String startEndTime;
    private String subjectName;
    private String subjectTypeName;
    /**
     * industryText is kept apart from industry, and groundingText from grounding; each pair is
     * stored independently and neither value is ever derived from the other.
     */
    private String industryText;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGrounding() {
        return grounding;
    }

    public void setGrounding(String grounding) {
        this.grounding = grounding;
    }

    public String getIndustryText() {
        return industryText;
    }

    public void setIndustryText(String industryText) {
        this.industryText = industryText;
    }

    public String getGroundingText() {
        return groundingText;
    }

    public void setGroundingText(String groundingText) {
        this.groundingText = groundingText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getStartEndTime() {
        return startEndTime;
    }

    public void setStartEndTime(String startEndTime) {
        this.startEndTime = startEndTime;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectTypeName() {
        return subjectTypeName;
    }

    public void setSubjectTypeName(String subjectTypeName) {
        this.subjectTypeName = subjectTypeName;
    }
}
