/*
 * Carries two dictionaries fetched together, each a list of ConfigBean entries under its own
 * subtype.
 */
package com.talsatra.jdsys.page.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The dictionaries of dictApi/getAllDict: maturity levels and cooperation ways.
 */
public class AllConfigBean implements Serializable {
    private List<MaturityBean> maturity;
    /**
     * Either list stays null when the response lacks it.
     */
    private List<CooperationWayBean> cooperation_way;

    public List<MaturityBean> getMaturity() {
        return maturity;
    }

    public List<CooperationWayBean> getCooperation_way() {
        return cooperation_way;
    }

    /**
     * Empty subclasses: the same fields as ConfigBean, but distinct types.
     */
    public static class MaturityBean extends ConfigBean {
    }

    public static class CooperationWayBean extends ConfigBean {
    }
}
