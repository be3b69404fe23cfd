/* Stand-in for the meeting SDK's ConfBaseInfo: a booked meeting's kind and, for a recurring one, its occurrences. */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConferenceType;
import com.huawei.hwmsdk.model.param.SubCycleConfParam;

import java.util.List;

public class ConfBaseInfo {
    private final ConferenceType conferenceType;
    private final List<SubCycleConfParam> subConfParam;

    public ConfBaseInfo(ConferenceType conferenceType, List<SubCycleConfParam> subConfParam) {
        this.conferenceType = conferenceType;
        this.subConfParam = subConfParam;
    }

    public ConferenceType getConferenceType() {
        return conferenceType;
    }

    public List<SubCycleConfParam> getSubConfParam() {
        return subConfParam;
    }
}
