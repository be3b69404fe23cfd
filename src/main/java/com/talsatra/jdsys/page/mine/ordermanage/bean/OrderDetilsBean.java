/*
 * Holds one order's detail: its number, description, status code and text, the caller's role, the
 * evaluation flag, the two parties and the list of process steps. Both parties share one shape,
 * PartyBean, with a subclass per role so that each field has its own type. All fields are
 * read-only here. getJdsysOrderProcessDtoList returns the held list itself, which may be null.
 */
package com.talsatra.jdsys.page.mine.ordermanage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order (order/getOrderById): its supply party (orderList), demand party (demandList) and the
 * process steps added to it.
 */
public class OrderDetilsBean implements Serializable {
    private String orderNo;
    private String description;
    private String orderStatus;
    private String orderStatusText;
    private String customerType;
    private String isEvaluate;
    /**
     * Inside this class, OrderListBean means the nested party type below, which shadows the
     * top-level OrderListBean class of the same package.
     */
    private OrderListBean orderList;
    private DemandListBean demandList;
    private List<JdsysOrderProcessDtoListBean> jdsysOrderProcessDtoList;

    public String getOrderNo() {
        return orderNo;
    }

    public String getDescription() {
        return description;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }

    public OrderListBean getOrderList() {
        return orderList;
    }

    public DemandListBean getDemandList() {
        return demandList;
    }

    public List<JdsysOrderProcessDtoListBean> getJdsysOrderProcessDtoList() {
        return jdsysOrderProcessDtoList;
    }

    /** One party of the order. */
    public static class PartyBean implements Serializable {
        private String name;
        private String roleStatus;
        private String userName;
        private String phone;
        private String address;

        public String getName() {
            return name;
        }

        public String getRoleStatus() {
            return roleStatus;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Adds no members; it exists only to give orderList its own type.
     */
    public static class OrderListBean extends PartyBean {
    }

    /**
     * Adds nothing either; it gives demandList its own type.
     */
    public static class DemandListBean extends PartyBean {
    }

    /** A process step: the body taking part, what it does, when. */
    public static class JdsysOrderProcessDtoListBean implements Serializable {
        private String bodyName;
        private String info;
        private String createTime;

        public String getBodyName() {
            return bodyName;
        }

        public String getInfo() {
            return info;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
