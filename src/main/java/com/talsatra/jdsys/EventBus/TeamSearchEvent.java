/*
 * Carries one searched team name, fixed at construction; nothing checks it, so a null or empty
 * name passes through unchanged.
 */
package com.talsatra.jdsys.EventBus;

/**
 * A team name searched from the search screen, for the team list.
 */
public class TeamSearchEvent {
    private final String teamName;

    public TeamSearchEvent(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamName() {
        return teamName;
    }
}
