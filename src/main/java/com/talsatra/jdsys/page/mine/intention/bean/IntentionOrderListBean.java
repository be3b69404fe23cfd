/*
 * Wraps one page of intention order rows. Only the records list is kept, and getRecords returns
 * that same list, or null when none was filled in.
 */
package com.talsatra.jdsys.page.mine.intention.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of intention orders (intention/Intention/sendMe and meSend).
 */
public class IntentionOrderListBean implements Serializable {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /** A row: what is wanted, from whom / to whom, and its state (isAccept 0 pending, 1 agreed, 2 refused). */
    public static class RecordsBean implements Serializable {
        /**
         * Record id, kept separate from intentNo, which is the number shown on the row.
         */
        private String id;
        private String intentNo;
        private String demandName;
        private String sendName;
        private String orderedName;
        /**
         * Held as text, so checks against it compare strings such as "0"; isAcceptText is the
         * matching label that the list shows.
         */
        private String isAccept;
        private String isAcceptText;

        public String getId() {
            return id;
        }

        public String getIntentNo() {
            return intentNo;
        }

        public String getDemandName() {
            return demandName;
        }

        public String getSendName() {
            return sendName;
        }

        public String getOrderedName() {
            return orderedName;
        }

        public String getIsAccept() {
            return isAccept;
        }

        public String getIsAcceptText() {
            return isAcceptText;
        }
    }
}
