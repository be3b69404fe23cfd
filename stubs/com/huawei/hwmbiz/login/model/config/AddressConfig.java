/* Stand-in for the meeting SDK's AddressConfig: the web addresses the server configures (help, pricing, activation, servers). */
package com.huawei.hwmbiz.login.model.config;

public class AddressConfig {
    private String feedbackToOpsAddress;
    private String chineseHelpUrl;
    private String otherLanguagesHelpUrl;
    private String castHelpUrl;
    private String ideahubActivationAddressCN;
    private String ideahubActivationAddressINT;
    private String priceAddressCN;
    private String priceAddressEN;
    private String smartRoomsActivationAddressCN;
    private String smartRoomsActivationAddressINT;
    private String internetAddress;
    private String middleAddress;
    private String thirdPartyDataShare;

    public void setFeedbackToOpsAddress(String value) { this.feedbackToOpsAddress = value; }
    public void setChineseHelpUrl(String value) { this.chineseHelpUrl = value; }
    public void setOtherLanguagesHelpUrl(String value) { this.otherLanguagesHelpUrl = value; }
    public void setCastHelpUrl(String value) { this.castHelpUrl = value; }
    public void setIdeahubActivationAddressCN(String value) { this.ideahubActivationAddressCN = value; }
    public void setIdeahubActivationAddressINT(String value) { this.ideahubActivationAddressINT = value; }
    public void setPriceAddressCN(String value) { this.priceAddressCN = value; }
    public void setPriceAddressEN(String value) { this.priceAddressEN = value; }
    public void setSmartRoomsActivationAddressCN(String value) { this.smartRoomsActivationAddressCN = value; }
    public void setSmartRoomsActivationAddressINT(String value) { this.smartRoomsActivationAddressINT = value; }
    public void setInternetAddress(String value) { this.internetAddress = value; }
    public void setMiddleAddress(String value) { this.middleAddress = value; }
    public void setThirdPartyDataShare(String value) { this.thirdPartyDataShare = value; }
}
