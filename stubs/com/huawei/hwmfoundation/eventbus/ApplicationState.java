/* Stand-in for the meeting SDK's ApplicationState: the EventBus event posted when the app goes to the foreground or background. */
package com.huawei.hwmfoundation.eventbus;

public class ApplicationState {
    /** Where the app now is. */
    public enum State {
        FOREGROUND, BACKGROUND
    }

    private final State state;

    public ApplicationState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
