/* Stand-in for the meeting SDK's FreeAccountAd: the texts advertising the free accounts, in Chinese and English. */
package com.huawei.hwmbiz.login.model.config;

public class FreeAccountAd {
    private String chineseFreePersonConfResources;
    private String chineseFreeEnterpriseConfResources;
    private String englishFreePersonConfResources;
    private String englishFreeEnterpriseConfResources;
    private String chineseFreePersonSingleConfDuration;
    private String englishFreePersonSingleConfDuration;
    private String chineseFreeEnterpriseSingleConfDuration;
    private String englishFreeEnterpriseSingleConfDuration;
    private String chineseEnterpriseManagementFirstItem;
    private String englishEnterpriseManagementFirstItem;
    private String chineseEnterpriseManagementSecondItem;
    private String englishEnterpriseManagementSecondItem;
    private String chineseImprovedMeetingExperienceFirstItem;
    private String englishImprovedMeetingExperienceFirstItem;
    private String chineseImprovedMeetingExperienceSecondItem;
    private String englishImprovedMeetingExperienceSecondItem;
    private String chineseImprovedMeetingExperienceThirdItem;
    private String englishImprovedMeetingExperienceThirdItem;

    public void setChineseFreePersonConfResources(String value) { this.chineseFreePersonConfResources = value; }
    public void setChineseFreeEnterpriseConfResources(String value) { this.chineseFreeEnterpriseConfResources = value; }
    public void setEnglishFreePersonConfResources(String value) { this.englishFreePersonConfResources = value; }
    public void setEnglishFreeEnterpriseConfResources(String value) { this.englishFreeEnterpriseConfResources = value; }
    public void setChineseFreePersonSingleConfDuration(String value) { this.chineseFreePersonSingleConfDuration = value; }
    public void setEnglishFreePersonSingleConfDuration(String value) { this.englishFreePersonSingleConfDuration = value; }
    public void setChineseFreeEnterpriseSingleConfDuration(String value) { this.chineseFreeEnterpriseSingleConfDuration = value; }
    public void setEnglishFreeEnterpriseSingleConfDuration(String value) { this.englishFreeEnterpriseSingleConfDuration = value; }
    public void setChineseEnterpriseManagementFirstItem(String value) { this.chineseEnterpriseManagementFirstItem = value; }
    public void setEnglishEnterpriseManagementFirstItem(String value) { this.englishEnterpriseManagementFirstItem = value; }
    public void setChineseEnterpriseManagementSecondItem(String value) { this.chineseEnterpriseManagementSecondItem = value; }
    public void setEnglishEnterpriseManagementSecondItem(String value) { this.englishEnterpriseManagementSecondItem = value; }
    public void setChineseImprovedMeetingExperienceFirstItem(String value) { this.chineseImprovedMeetingExperienceFirstItem = value; }
    public void setEnglishImprovedMeetingExperienceFirstItem(String value) { this.englishImprovedMeetingExperienceFirstItem = value; }
    public void setChineseImprovedMeetingExperienceSecondItem(String value) { this.chineseImprovedMeetingExperienceSecondItem = value; }
    public void setEnglishImprovedMeetingExperienceSecondItem(String value) { this.englishImprovedMeetingExperienceSecondItem = value; }
    public void setChineseImprovedMeetingExperienceThirdItem(String value) { this.chineseImprovedMeetingExperienceThirdItem = value; }
    public void setEnglishImprovedMeetingExperienceThirdItem(String value) { this.englishImprovedMeetingExperienceThirdItem = value; }
}
