package com.talsatra.jdsys.EventBus;

/**
 * Posted when the user logs out; the main screen closes the session's screens.
 */
public class LoginOutEvent {
}
