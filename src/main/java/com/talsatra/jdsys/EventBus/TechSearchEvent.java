/*
 * Carries one searched subject name, set once in the constructor and never changed; null is not
 * rejected.
 */
package com.talsatra.jdsys.EventBus;

/**
 * A subject name searched for the tech list.
 */
public class TechSearchEvent {
    private final String name;

    public TechSearchEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
