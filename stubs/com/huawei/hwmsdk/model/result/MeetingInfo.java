/* Stand-in for the meeting SDK's MeetingInfo: the meeting the engine is in. */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfServerType;

public class MeetingInfo {
    private final String confId;
    private final ConfServerType confServerType;

    public MeetingInfo(String confId, ConfServerType confServerType) {
        this.confId = confId;
        this.confServerType = confServerType;
    }

    public String getConfId() {
        return confId;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }
}
