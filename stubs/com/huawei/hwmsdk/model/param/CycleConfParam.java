/*
 * Stand-in for the meeting SDK's CycleConfParam: how a recurring meeting repeats. Dates are in
 * seconds since the epoch; listPoints holds comma-separated days (weekdays with 0 = Sunday, or
 * days of the month).
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.CycleType;

public class CycleConfParam {
    private final CycleType cycleType;
    private final int interval;
    private final String listPoints;
    private final int cycleCount;
    private final long startDate;
    private final long endDate;

    public CycleConfParam(CycleType cycleType, int interval, String listPoints, int cycleCount, long startDate,
        long endDate) {
        this.cycleType = cycleType;
        this.interval = interval;
        this.listPoints = listPoints;
        this.cycleCount = cycleCount;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public CycleType getCycleType() {
        return cycleType;
    }

    public int getInterval() {
        return interval;
    }

    public String getListPoints() {
        return listPoints;
    }

    public int getCycleCount() {
        return cycleCount;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }
}
