/*
 * Collects a main body's data across the create steps and is read back to show it. Most fields
 * have both accessors. field, roleId, urlList and labelList have setters only, so this class never
 * reads them back; they are written to be sent.
 */
package com.talsatra.jdsys.page.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A main body ("主体"): what step one collects, the chosen role and the role's form rows; the server
 * adds the role's name (roleIdText) and the area's (districtText).
 */
public class CreatMainInfoBean implements Serializable {
    private String name;
    private String province;
    private String city;
    private String field;
    private String address;
    private String email;
    private String phone;
    private String coverImg;
    private String roleId;
    private String roleIdText;
    private String districtText;
    /**
     * Image URLs, with the role's chosen labels beside them; those LabelListBean items may have
     * been read from bare strings.
     */
    private List<String> urlList;
    private List<LabelListBean> labelList;
    /**
     * Rows of the chosen role's form, each carrying its own answer. Both accessors exist, so the
     * list can be read, filled in and set back.
     */
    private List<UserBodyInfoBean> userBodyInfoList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleIdText() {
        return roleIdText;
    }

    public String getDistrictText() {
        return districtText;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    public List<UserBodyInfoBean> getUserBodyInfoList() {
        return userBodyInfoList;
    }

    public void setUserBodyInfoList(List<UserBodyInfoBean> userBodyInfoList) {
        this.userBodyInfoList = userBodyInfoList;
    }
}
