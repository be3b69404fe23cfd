/*
 * A team type: roleName is the text that TeamSelectAdapter shows, and roleKey is the key kept
 * alongside it.
 */
package com.talsatra.jdsys.page.main.bean;

import java.io.Serializable;

/**
 * A team type of the team filter (scienceTeamApi/getSysList): its name and role key.
 */
public class SysListBean implements Serializable {
    private String roleName;
    private String roleKey;

    public String getRoleName() {
        return roleName;
    }

    public String getRoleKey() {
        return roleKey;
    }
}
