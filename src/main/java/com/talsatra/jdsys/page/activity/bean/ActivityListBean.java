/*
 * Holds one page of activities from the server; records and every RecordsBean field are filled by
 * deserialization and have getters only. Both classes are Serializable, so a record can be passed
 * whole in a Bundle or an Intent extra.
 */
package com.talsatra.jdsys.page.activity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of activities (events).
 */
public class ActivityListBean implements Serializable {
    /**
     * Null if the reply has no records key, so callers must check before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * An activity. activityType "1" is online (pageUrl is then the meeting's conference id), "2"
     * on site (pageUrl is the address); status "1" open for registration, "2" in progress, "3"
     * ended; meetingStatus "2" once the online meeting has started; userId is the caller's id when
     * the caller registered, else empty.
     */
    public static class RecordsBean implements Serializable {
        private String id;
        private String userId;
        private String activityName;
        private String activityIntro;
        private String activityDesc;
        private String activityTime;
        private String activityType;
        private String categoryName;
        /**
         * All values, codes included, are strings, so compare them with "1".equals(...) rather
         * than parse them.
         */
        private String status;
        private String meetingStatus;
        private String pageUrl;
        private String url;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityIntro() {
            return activityIntro;
        }

        public String getActivityDesc() {
            return activityDesc;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getStatus() {
            return status;
        }

        public String getMeetingStatus() {
            return meetingStatus;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
