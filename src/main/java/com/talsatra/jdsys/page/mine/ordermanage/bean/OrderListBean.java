/*
 * Wraps one page of the user's orders as a list of row records; getRecords returns the held list
 * itself, or null.
 */
package com.talsatra.jdsys.page.mine.ordermanage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of my orders (order/getOrderByUserId).
 */
public class OrderListBean implements Serializable {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * A row. customerType: "0" the caller is the supply party (orderName), "1" the demand party
     * (demandProvideName). orderStatus: 0 pending, 1 in progress, 2 one side done, 3 done.
     */
    public static class RecordsBean implements Serializable {
        private String id;
        private String orderNo;
        private String description;
        private String customerType;
        private String orderName;
        private String demandProvideName;
        private String orderStatus;
        private String orderStatusText;
        /**
         * Kept as text. It is the only field of a row that can change after the row is filled,
         * through setIsEvaluate.
         */
        private String isEvaluate;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getDescription() {
            return description;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getDemandProvideName() {
            return demandProvideName;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusText() {
            return orderStatusText;
        }

        public String getIsEvaluate() {
            return isEvaluate;
        }

        /**
         * Changes this row in place, so a list showing the row reflects the new value once it is
         * rebound, without a reload.
         */
        public void setIsEvaluate(String isEvaluate) {
            this.isEvaluate = isEvaluate;
        }
    }
}
