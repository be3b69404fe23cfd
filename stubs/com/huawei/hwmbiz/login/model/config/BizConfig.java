/* Stand-in for the meeting SDK's BizConfig: the business settings: meetings, chat and free-account texts. */
package com.huawei.hwmbiz.login.model.config;

public class BizConfig {
    private Conf conf;
    private Im im;
    private FreeAccountAd freeAccountAd;

    public void setConf(Conf value) { this.conf = value; }
    public void setIm(Im value) { this.im = value; }
    public void setFreeAccountAd(FreeAccountAd value) { this.freeAccountAd = value; }
}
