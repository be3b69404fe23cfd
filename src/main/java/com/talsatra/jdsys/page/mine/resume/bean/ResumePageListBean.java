/*
 * Holds one page of resume summaries as returned by the server, a list of RecordsBean cards. No
 * field has a setter or constructor, so values arrive only through reflection-based
 * deserialization and stay null for keys the response lacks.
 */
package com.talsatra.jdsys.page.mine.resume.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of resumes (resume/pageList, and the talent tab of subjectHall/recommend/getList).
 */
public class ResumePageListBean implements Serializable {
    /**
     * Null when the response carries no records.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /** A talent card: whose resume, the wished position, and a summary line. */
    public static class RecordsBean implements Serializable {
        private String userId;
        private String name;
        private String image;
        private String position;
        /**
         * Age and work years are kept as strings and shown as sent, with no number parsing.
         */
        private String age;
        private String workYear;
        private String educationText;
        private String residenceCityText;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPosition() {
            return position;
        }

        public String getAge() {
            return age;
        }

        public String getWorkYear() {
            return workYear;
        }

        public String getEducationText() {
            return educationText;
        }

        public String getResidenceCityText() {
            return residenceCityText;
        }
    }
}
