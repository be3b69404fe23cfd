/*
 * One page of achievement records, each with an id, name, industry, owning body name and labels.
 * Only the records are kept, with no paging totals.
 */
package com.talsatra.jdsys.page.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a team's achievements (scienceTeamApi/getAchievementList).
 */
public class TeamAchivementBean implements Serializable {
    /**
     * There is no default, so this stays null until it is set from outside.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One achievement row, read-only. Its label list is returned as held and may be null.
     */
    public static class RecordsBean implements Serializable {
        private String id;
        private String name;
        private String industry;
        private String bodyName;
        private List<String> labelList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIndustry() {
            return industry;
        }

        public String getBodyName() {
            return bodyName;
        }

        public List<String> getLabelList() {
            return labelList;
        }
    }
}
