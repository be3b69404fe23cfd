/*
 * Holds one page of records as read from the server; list screens bind records one by one and use
 * id to act on one. A single RecordsBean type carries both kinds of record, so each screen reads
 * only the fields its kind fills and the rest stay null.
 */
package com.talsatra.jdsys.page.mine.assistsupply.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of assist supply/demand records (supply/list, supply/getListByAll) or of research
 * achievements (subjectHall/achievement/getList).
 */
public class AssistListBean implements Serializable {
    /**
     * Stays null when nothing sets it, so a response without records leaves no list here.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * An assist record uses title, its kind, industry, area and supplyStatus ("0" under review,
     * "1" approved, "2" rejected, "3" closed); an achievement uses name, coverImg and grounding (the
     * same four states).
     */
    public static class RecordsBean implements Serializable {
        private String id;
        private String title;
        private String name;
        private String coverImg;
        private String bodyName;
        /**
         * supplyTypeText, industryText, provinceText and cityText hold display text only; the
         * codes behind them are not kept in this bean.
         */
        private String supplyTypeText;
        private String industryText;
        private String provinceText;
        private String cityText;
        /**
         * supplyStatus and grounding are the codes the adapters compare, and their *Text partners
         * are what rows show.
         */
        private String supplyStatus;
        private String supplyStatusText;
        private String grounding;
        private String groundingText;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getBodyName() {
            return bodyName;
        }

        public String getSupplyTypeText() {
            return supplyTypeText;
        }

        public String getIndustryText() {
            return industryText;
        }

        public String getProvinceText() {
            return provinceText;
        }

        public String getCityText() {
            return cityText;
        }

        public String getSupplyStatus() {
            return supplyStatus;
        }

        public String getSupplyStatusText() {
            return supplyStatusText;
        }

        public String getGrounding() {
            return grounding;
        }

        public String getGroundingText() {
            return groundingText;
        }
    }
}
