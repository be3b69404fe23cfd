/*
 * Holds one detail record, with getters only, filled by deserialization. Any field a given kind
 * does not send stays null, or false for attention. Pictures come in two shapes: imageList holds
 * plain URL strings, while subjectImageList holds objects whose url must be read. Text sections
 * come as detailsList entries.
 */
package com.talsatra.jdsys.page.supply.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a tech need (subjectHall/getSubjectById), an achievement (subjectHall/achievement/info)
 * or an assist supply (supply/getInfo): one shape, each kind filling its own fields.
 */
public class SupplyDetilsBean implements Serializable {
    private String title;
    private String bodyName;
    private String supplyTypeText;
    private String industryText;
    private String provinceText;
    private String cityText;
    private String companyWayText;
    private String supplyType;
    private String decription;
    private String remark;
    private String address;
    private String area;
    private String subjectName;
    private String name;
    private String industry;
    private String industryType;
    private String maturityText;
    private String userId;
    private String bodyId;
    private String industryId;
    /**
     * A primitive, so it is false when the response omits it.
     */
    private boolean attention;
    /**
     * The plain-string image list, null when absent.
     */
    private List<String> imageList;
    private List<String> labelList;
    /**
     * Null when the record has no sections.
     */
    private List<DetailsListBean> detailsList;
    private List<SubjectImageListBean> subjectImageList;

    public String getTitle() {
        return title;
    }

    public String getBodyName() {
        return bodyName;
    }

    public String getSupplyTypeText() {
        return supplyTypeText;
    }

    public String getIndustryText() {
        return industryText;
    }

    public String getProvinceText() {
        return provinceText;
    }

    public String getCityText() {
        return cityText;
    }

    public String getCompanyWayText() {
        return companyWayText;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public String getDecription() {
        return decription;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getName() {
        return name;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryType() {
        return industryType;
    }

    public String getMaturityText() {
        return maturityText;
    }

    public String getUserId() {
        return userId;
    }

    public String getBodyId() {
        return bodyId;
    }

    public String getIndustryId() {
        return industryId;
    }

    /**
     * The getter for the boolean uses the get prefix, not is.
     */
    public boolean getAttention() {
        return attention;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public List<DetailsListBean> getDetailsList() {
        return detailsList;
    }

    public List<SubjectImageListBean> getSubjectImageList() {
        return subjectImageList;
    }

    /** A detail section: its tab name and text. */
    public static class DetailsListBean implements Serializable {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * An image given as an object; read its URL through getUrl.
     */
    public static class SubjectImageListBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
