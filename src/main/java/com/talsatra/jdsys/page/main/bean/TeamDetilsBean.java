/*
 * Read-only detail of one team: ids, name, type, location, company, industry as both text and id,
 * two flags, and lists of images, labels and intro sections. Every getter returns its field as
 * held. The lists are not copied and stay null if never set.
 */
package com.talsatra.jdsys.page.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A team's detail (scienceTeamApi/getTeamById): its fields, images, labels, intro sections and
 * whether the caller follows it.
 */
public class TeamDetilsBean implements Serializable {
    private String id;
    private String userId;
    private String name;
    private String type;
    private String address;
    private String companyName;
    private String industry;
    /**
     * The industry id sits beside the industry text, so a page can show one and send the other.
     */
    private String industryId;
    private String detailAddress;
    /**
     * Read through isIsAttention, and false unless set.
     */
    private boolean isAttention;
    /**
     * A yes/no flag, not a numeric value, and false unless set.
     */
    private boolean score;
    private List<String> imageList;
    private List<String> labelList;
    private List<IntroListBean> introList;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public boolean isScore() {
        return score;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public List<IntroListBean> getIntroList() {
        return introList;
    }

    /** One section of the team's introduction: a heading and its text. */
    public static class IntroListBean implements Serializable {
        /**
         * The heading and body of one intro section, both plain strings.
         */
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
