/*
 * Serves as one shape for request bodies and replies: screens fill the fields a call needs, and
 * Gson writes them out and reads replies back into the same type. With Gson's default settings,
 * String fields left null are omitted from a request, while the primitive current and the four
 * booleans are always written, as 0 and false when unset. Fields absent from a reply keep those
 * same defaults. The bean is Serializable with serializable nested menu types, so Java
 * serialization can write it together with its menu lists.
 */
package com.talsatra.jdsys.base;

import java.io.Serializable;
import java.util.List;

/**
 * The catch-all request and reply bean: request fields set by the screens, reply fields read
 * back (login, profile, upload, dictionaries). Gson names each field as written.
 */
public class BaseBean implements Serializable {
    /**
     * Primitive, so it defaults to 0 and is always sent, even by a screen that never set it; a
     * reply that lacks it leaves 0.
     */
    private int current;
    /**
     * Gson reads a JSON number or boolean into any String field as its text, so a reply value 12
     * arrives as "12".
     */
    private String phoneOrEmail;
    private String type;
    private String appName;
    private String appVersion;
    private String deviceModel;
    private String devicePlatform;
    private String deviceUuid;
    private String deviceVersion;
    private String deviceToken;
    private String password;
    private String loginType;
    private String smsOrEmailCode;
    private String payId;
    private String openId;
    private String phone;
    private String phoneCode;
    private String bodyId;
    private String userId;
    private String newId;
    private String activityName;
    private String category;
    private String status;
    private String id;
    private String size;
    private String supplyStatus;
    private String grounding;
    private String newType;
    private String orderStatus;
    private String isAccept;
    private String title;
    private String city;
    private String province;
    private String industryId;
    private String industry;
    private String supplyType;
    private String roleId;
    private String userLogo;
    private String userName;
    private String company;
    private String name;
    private String description;
    private String demandName;
    private String orderedId;
    private String orderedName;
    private String bodyName;
    private String info;
    private String orderId;
    private String imageUrl;
    private String score;
    private String newTitle;
    private String source;
    private String createName;
    private String coverImg;
    private String content;
    /**
     * newPassword and newPasswords are separate keys, and each is sent only when its own setter
     * has given it a non-null value.
     */
    private String newPassword;
    private String newPasswords;
    private String newPhone;
    private String universityId;
    private String education;
    private String isUnified;
    private String isDegree;
    private String resumeId;
    private String major;
    private String schoolStart;
    private String schoolEnd;
    private String isNow;
    private String companyName;
    private String position;
    private String salary;
    private String workStart;
    private String workEnd;
    private String projectName;
    private String projectStart;
    private String projectEnd;
    private String salaryStart;
    private String salaryEnd;
    private String experience;
    private String token;
    private String bodyKey;
    private String classificationName;
    private String email;
    private String isDistribution;
    private String inviteCode;
    private String personNum;
    private String url;
    /**
     * The four flags are primitives: unset means false, and they always appear in a request body.
     * A reply giving one as the string "true" still reads as true, while any other text reads as
     * false.
     */
    private boolean userBodyAuth;
    private boolean userBody;
    private boolean haveWX;
    private boolean havePay;
    /**
     * No setters: the lists are filled only by Gson from a reply, and they are null, not empty,
     * when the reply has no such key.
     */
    private List<AppDnMenuBean> appDnMenu;
    private List<AppUpMenuBean> appUpMenu;

    public int getCurrent() {
        return current;
    }

    /**
     * Setting 0 looks the same on the wire as never setting it.
     */
    public void setCurrent(int current) {
        this.current = current;
    }

    public String getPhoneOrEmail() {
        return phoneOrEmail;
    }

    public void setPhoneOrEmail(String phoneOrEmail) {
        this.phoneOrEmail = phoneOrEmail;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDevicePlatform() {
        return devicePlatform;
    }

    public void setDevicePlatform(String devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getSmsOrEmailCode() {
        return smsOrEmailCode;
    }

    public void setSmsOrEmailCode(String smsOrEmailCode) {
        this.smsOrEmailCode = smsOrEmailCode;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getBodyId() {
        return bodyId;
    }

    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSupplyStatus() {
        return supplyStatus;
    }

    public void setSupplyStatus(String supplyStatus) {
        this.supplyStatus = supplyStatus;
    }

    public String getGrounding() {
        return grounding;
    }

    public void setGrounding(String grounding) {
        this.grounding = grounding;
    }

    public String getNewType() {
        return newType;
    }

    public void setNewType(String newType) {
        this.newType = newType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(String isAccept) {
        this.isAccept = isAccept;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public String getOrderedId() {
        return orderedId;
    }

    public void setOrderedId(String orderedId) {
        this.orderedId = orderedId;
    }

    public String getOrderedName() {
        return orderedName;
    }

    public void setOrderedName(String orderedName) {
        this.orderedName = orderedName;
    }

    public String getBodyName() {
        return bodyName;
    }

    public void setBodyName(String bodyName) {
        this.bodyName = bodyName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getNewTitle() {
        return newTitle;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getNewPasswords() {
        return newPasswords;
    }

    public void setNewPasswords(String newPasswords) {
        this.newPasswords = newPasswords;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public String getUniversityId() {
        return universityId;
    }

    public void setUniversityId(String universityId) {
        this.universityId = universityId;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getIsUnified() {
        return isUnified;
    }

    public void setIsUnified(String isUnified) {
        this.isUnified = isUnified;
    }

    public String getIsDegree() {
        return isDegree;
    }

    public void setIsDegree(String isDegree) {
        this.isDegree = isDegree;
    }

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getSchoolStart() {
        return schoolStart;
    }

    public void setSchoolStart(String schoolStart) {
        this.schoolStart = schoolStart;
    }

    public String getSchoolEnd() {
        return schoolEnd;
    }

    public void setSchoolEnd(String schoolEnd) {
        this.schoolEnd = schoolEnd;
    }

    public String getIsNow() {
        return isNow;
    }

    public void setIsNow(String isNow) {
        this.isNow = isNow;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getWorkStart() {
        return workStart;
    }

    public void setWorkStart(String workStart) {
        this.workStart = workStart;
    }

    public String getWorkEnd() {
        return workEnd;
    }

    public void setWorkEnd(String workEnd) {
        this.workEnd = workEnd;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectStart() {
        return projectStart;
    }

    public void setProjectStart(String projectStart) {
        this.projectStart = projectStart;
    }

    public String getProjectEnd() {
        return projectEnd;
    }

    public void setProjectEnd(String projectEnd) {
        this.projectEnd = projectEnd;
    }

    public String getSalaryStart() {
        return salaryStart;
    }

    public void setSalaryStart(String salaryStart) {
        this.salaryStart = salaryStart;
    }

    public String getSalaryEnd() {
        return salaryEnd;
    }

    public void setSalaryEnd(String salaryEnd) {
        this.salaryEnd = salaryEnd;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBodyKey() {
        return bodyKey;
    }

    public void setBodyKey(String bodyKey) {
        this.bodyKey = bodyKey;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIsDistribution() {
        return isDistribution;
    }

    public void setIsDistribution(String isDistribution) {
        this.isDistribution = isDistribution;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Gson works on fields, so the JSON key stays userBodyAuth despite the is- getter name.
     */
    public boolean isUserBodyAuth() {
        return userBodyAuth;
    }

    public void setUserBodyAuth(boolean userBodyAuth) {
        this.userBodyAuth = userBodyAuth;
    }

    public boolean isUserBody() {
        return userBody;
    }

    public void setUserBody(boolean userBody) {
        this.userBody = userBody;
    }

    public boolean isHaveWX() {
        return haveWX;
    }

    public void setHaveWX(boolean haveWX) {
        this.haveWX = haveWX;
    }

    public boolean isHavePay() {
        return havePay;
    }

    public void setHavePay(boolean havePay) {
        this.havePay = havePay;
    }

    /**
     * Returns the bean's own list, not a copy, so changes a caller makes show in the bean and in
     * any later serialization of it.
     */
    public List<AppDnMenuBean> getAppDnMenu() {
        return appDnMenu;
    }

    public List<AppUpMenuBean> getAppUpMenu() {
        return appUpMenu;
    }

    /** A person-centre menu entry, routed by perKey. */
    public static class AppDnMenuBean implements Serializable {
        /**
         * With no setters, these fields hold only what Gson read from the reply and are null where
         * a key was missing. The class is Serializable so the outer bean's list can be written by
         * Java serialization.
         */
        private String name;
        private String icon;
        private String perKey;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPerKey() {
            return perKey;
        }
    }

    /** A person-centre menu entry, routed by perKey. */
    public static class AppUpMenuBean implements Serializable {
        /**
         * Same shape as AppDnMenuBean but a distinct type, so the two lists cannot be mixed
         * without conversion.
         */
        private String name;
        private String icon;
        private String perKey;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPerKey() {
            return perKey;
        }
    }
}
