/*
 * One page of a team's comments. Each record holds the commenter's name, score, text and creation
 * time, all as strings. Only the records list is kept.
 */
package com.talsatra.jdsys.page.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a team's comments (scienceTeamApi/body/userBodyScoreList).
 */
public class TeamDiscussBean implements Serializable {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {
        private String userName;
        /**
         * The score is a string, so whatever format arrives is shown unparsed.
         */
        private String score;
        private String content;
        /**
         * The creation time is also kept as text and is not parsed into a date.
         */
        private String createTime;

        public String getUserName() {
            return userName;
        }

        public String getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
