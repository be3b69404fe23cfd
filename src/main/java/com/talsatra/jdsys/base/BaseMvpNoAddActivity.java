package com.talsatra.jdsys.base;

/**
 * A presenter screen that ActivityManager.exit() leaves open (the main shell).
 */
public abstract class BaseMvpNoAddActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    @Override
    protected boolean addToStack() {
        return false;
    }
}
