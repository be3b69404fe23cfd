/*
 * Stand-in for the meeting SDK's UiHook aspect: around advice for woven UI click handlers. It logs
 * the click's join point and proceeds, so the handler's own body runs.
 */
package com.huawei.hwmfoundation.hook.uihook;

import com.huawei.hwmlogger.HCLog;

import org.aspectj.lang.ProceedingJoinPoint;

public class UiHook {
    private static final UiHook INSTANCE = new UiHook();

    public static UiHook aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinClickPoint(ProceedingJoinPoint point) throws Throwable {
        HCLog.i("UiHook", "click " + point.getSignature().toShortString());
        return point.proceed();
    }
}
