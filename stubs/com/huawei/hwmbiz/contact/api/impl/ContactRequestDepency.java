/*
 * Stand-in for the meeting SDK's ContactRequestDepency: the server address and access token that
 * authenticated requests need. They exist once login has finished (setContactRequestDepency);
 * waitContactRequestDepency waits for that, then gives the latest.
 */
package com.huawei.hwmbiz.contact.api.impl;

import android.app.Application;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class ContactRequestDepency {
    private static final BehaviorSubject<ContactRequestDepency> LOGGED_IN = BehaviorSubject.create();

    private final String host;
    private final int port;
    private final String token;

    public ContactRequestDepency(String host, int port, String token) {
        this.host = host;
        this.port = port;
        this.token = token;
    }

    /** Login finished with this server and token. */
    public static void setContactRequestDepency(ContactRequestDepency depency) {
        LOGGED_IN.onNext(depency);
    }

    public static Observable<ContactRequestDepency> waitContactRequestDepency(Application application) {
        return LOGGED_IN.take(1);
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getToken() {
        return token;
    }
}
