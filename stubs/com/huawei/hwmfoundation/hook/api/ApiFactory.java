/*
 * Stand-in for the meeting SDK's ApiFactory: one instance per API or cache class, made through the
 * class's (Application) constructor. Instances belong to one application; another application
 * (a new process or test) starts a new set.
 */
package com.huawei.hwmfoundation.hook.api;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class ApiFactory {
    private static final ApiFactory INSTANCE = new ApiFactory();

    private final Map<Class<?>, Object> instances = new HashMap<>();
    private Application application;

    public static ApiFactory getInstance() {
        return INSTANCE;
    }

    /** isClearable: whether a logout may drop the instance; nothing clears them here. */
    public <T> T getApiInstance(Class<T> type, Application app, boolean isClearable) {
        return instanceOf(type, app);
    }

    public <T> T getCacheInstane(Class<T> type, Application app) {
        return instanceOf(type, app);
    }

    private synchronized <T> T instanceOf(Class<T> type, Application app) {
        if (app != application) {
            instances.clear();
            application = app;
        }
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                instance = type.getConstructor(Application.class).newInstance(app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}
