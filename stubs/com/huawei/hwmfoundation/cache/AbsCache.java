/*
 * Stand-in for the meeting SDK's AbsCache: one cached value of type T. Until a value is set,
 * getCacheDataAsyncBlock loads it through the subclass's forceLoad and keeps what that emits.
 */
package com.huawei.hwmfoundation.cache;

import com.huawei.hwmlogger.HCLog;

import io.reactivex.rxjava3.core.Observable;

public abstract class AbsCache<T> {
    private final String name;
    private volatile T cacheData;

    protected AbsCache(String name) {
        this.name = name;
    }

    /** Loads the value when nothing is cached. */
    protected abstract Observable<T> forceLoad();

    /** Called with each new value before it is stored. */
    protected void beforeSetNewCacheData(T data) {
    }

    public void setCacheData(T data) {
        HCLog.i(name, "set cache data");
        beforeSetNewCacheData(data);
        cacheData = data;
    }

    /** The cached value, or null before one is set or loaded. */
    public T getCacheData() {
        return cacheData;
    }

    /** The cached value, or, without one, the value forceLoad gives (then cached). */
    public Observable<T> getCacheDataAsyncBlock() {
        return Observable.defer(() -> {
            T data = cacheData;
            return data != null ? Observable.just(data) : forceLoad().doOnNext(this::setCacheData);
        });
    }
}
