/*
 * Wraps the popup listener's click body as an AspectJ around-closure, so the UiHook advice decides
 * when that body runs.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InMeetingPresenter$9$AjcClosure1 extends AroundClosure {
    public InMeetingPresenter$9$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state: listener, clicked view, join point
        InMeetingPresenter$9.onClick_aroundBody0((InMeetingPresenter$9) state[0], (View) state[1],
            (JoinPoint) state[2]);
        // The wrapped click body returns void, so the closure gives the advice null.
        return null;
    }
}
