/*
 * Three nested levels, province to city to area, each a name and a code. Pickers read getCitylist
 * and getArealist to fill the next wheel and show each entry through toString.
 */
package com.talsatra.jdsys.page.mine.bean;

import java.util.List;

/**
 * A province of assets/city.json with its cities and their areas, each with a name and a code.
 * toString() gives the name the picker wheels show.
 */
public class ProviceIdBean {
    private String name;
    private String code;
    /**
     * Stays null when the entry lacks a city list, and arealist likewise for a city without areas.
     */
    private List<CitylistBean> citylist;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    /**
     * Returns the name as is, so an entry without a name returns null.
     */
    @Override
    public String toString() {
        return name;
    }

    public static class CitylistBean {
        private String name;
        private String code;
        private List<ArealistBean> arealist;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<ArealistBean> getArealist() {
            return arealist;
        }

        @Override
        public String toString() {
            return name;
        }

        public static class ArealistBean {
            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            @Override
            public String toString() {
                return name;
            }
        }
    }
}
