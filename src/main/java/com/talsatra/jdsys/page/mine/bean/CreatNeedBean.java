/*
 * Mutable form object shared by three editors. The assist record uses title to cityText, the
 * achievement uses name, content and coverImg, and the subject fields through urlList remain for
 * the tech need. A screen fills it through setters before saving and reads it through getters when
 * a saved record is opened for editing; fields of the other kinds stay null.
 */
package com.talsatra.jdsys.page.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The form of a tech need, an assist supply/demand record or a research achievement, as sent on
 * save and read back for editing; each kind uses its own fields, the *Text ones come from the server.
 */
public class CreatNeedBean implements Serializable {
    /**
     * Setter only: an id is written into the form and never read from this class.
     */
    private String id;
    private String subjectName;
    /**
     * subjectType can be set but not read here, while industryType can be read but not set.
     */
    private String subjectType;
    private String oneField;
    private String industryType;
    private String startTime;
    private String endTime;
    private String maturity;
    private String companyWay;
    private String subjectDescription;
    private String remark;
    /**
     * urlList and imageList are separate lists; each getter returns the stored list itself, not a
     * copy.
     */
    private List<String> urlList;
    private String title;
    private String supplyType;
    /**
     * supplyTypeText, industryText, provinceText and cityText have getters only: they are display
     * texts for chosen codes, present only when a saved record is read back.
     */
    private String supplyTypeText;
    private String industryId;
    private String industryText;
    /**
     * decription is its own field, separate from subjectDescription and content, so use the
     * accessor of the kind being edited.
     */
    private String decription;
    private List<String> imageList;
    private String province;
    private String provinceText;
    private String city;
    private String cityText;
    private String name;
    private String content;
    private String coverImg;
    /**
     * Labels may arrive as objects or as bare names, and LabelListBean's adapter turns both into
     * beans.
     */
    private List<LabelListBean> labelList;

    public void setId(String id) {
        this.id = id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getOneField() {
        return oneField;
    }

    public void setOneField(String oneField) {
        this.oneField = oneField;
    }

    public String getIndustryType() {
        return industryType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMaturity() {
        return maturity;
    }

    public void setMaturity(String maturity) {
        this.maturity = maturity;
    }

    public String getCompanyWay() {
        return companyWay;
    }

    public void setCompanyWay(String companyWay) {
        this.companyWay = companyWay;
    }

    public String getSubjectDescription() {
        return subjectDescription;
    }

    public void setSubjectDescription(String subjectDescription) {
        this.subjectDescription = subjectDescription;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public String getSupplyTypeText() {
        return supplyTypeText;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getIndustryText() {
        return industryText;
    }

    public String getDecription() {
        return decription;
    }

    public void setDecription(String decription) {
        this.decription = decription;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceText() {
        return provinceText;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityText() {
        return cityText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }
}
