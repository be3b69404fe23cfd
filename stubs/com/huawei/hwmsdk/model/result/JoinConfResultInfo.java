/* Stand-in for the meeting SDK's JoinConfResultInfo: the meeting a join got into. */
package com.huawei.hwmsdk.model.result;

public class JoinConfResultInfo {
    private final String confId;

    public JoinConfResultInfo(String confId) {
        this.confId = confId;
    }

    public String getConfId() {
        return confId;
    }
}
