/*
 * Implemented by screens and called by BaseObserver around each request and on server errors.
 */
package com.talsatra.jdsys.base;

/**
 * What every screen shows for a presenter: errors, the loading dialog, an expired login.
 */
public interface BaseView {
    void showError(String msg);

    void showLoading();

    void closeLoading();

    /** The login expired or is missing. */
    void outTime();
}
