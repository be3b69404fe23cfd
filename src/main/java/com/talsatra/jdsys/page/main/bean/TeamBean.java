/*
 * Write-only query for the team list: page number and size, place filters, industry id, role key
 * and team name. Each is set one at a time before the request is sent.
 */
package com.talsatra.jdsys.page.main.bean;

import java.io.Serializable;

/**
 * Request of scienceTeamApi/getScienceTeam: the page and the team list's filters.
 */
public class TeamBean implements Serializable {
    /**
     * The page index and size are ints, so they stay 0 if never set.
     */
    private int current;
    private int size;
    /**
     * The string filters stay null unless set, so a caller sets only the filters the user actually
     * chose.
     */
    private String city;
    private String province;
    private String district;
    private String industryId;
    private String roleKey;
    private String teamName;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setRoleKey(String roleKey) {
        this.roleKey = roleKey;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
