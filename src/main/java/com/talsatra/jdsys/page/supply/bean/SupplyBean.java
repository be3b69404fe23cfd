/*
 * Carries the page number, page size, entry kind and filters of a hall query. The class has only
 * setters, so callers fill in the fields they need and pass the whole object on. A String field
 * that is never set stays null, and current stays 0.
 */
package com.talsatra.jdsys.page.supply.bean;

import java.io.Serializable;

/**
 * Request of subjectHall/getAppSubjectHall: the page, the kind of entries and the filters.
 */
public class SupplyBean implements Serializable {
    /**
     * The only numeric field: the page to fetch. Every other value, page size included, is held as
     * text.
     */
    private int current;
    private String size;
    /**
     * The tests set "4" here, together with a subject name, to find one achievement by part of its
     * title.
     */
    private String type;
    private String province;
    private String city;
    private String district;
    private String industryId;
    private String maturity;
    private String companyWay;
    private String subjectName;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setMaturity(String maturity) {
        this.maturity = maturity;
    }

    public void setCompanyWay(String companyWay) {
        this.companyWay = companyWay;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
