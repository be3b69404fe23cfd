/*
 * Stand-in infrastructure for the meeting SDK's callback bridges (the IPrivate*Callback classes).
 * In the SDK each bridge is a native object wrapping a Java listener list, and the wrappers hand
 * its pointer to the engine. Here the "pointer" is a handle under which the bridge is registered,
 * so the engine stand-in can find the bridge from the pointer it was given.
 */
package com.huawei.hwmsdk.callback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class NativeBridge<T> {
    private static final AtomicLong NEXT = new AtomicLong(0x10000);
    private static final Map<Long, NativeBridge<?>> BRIDGES = new ConcurrentHashMap<>();

    protected final List<T> listeners;
    private final long cPointer = NEXT.incrementAndGet();

    protected NativeBridge(List<T> listeners) {
        this.listeners = listeners;
        BRIDGES.put(cPointer, this);
    }

    public long getcPointer() {
        return cPointer;
    }

    /** The bridge registered under a pointer, or null. */
    public static NativeBridge<?> of(long cPointer) {
        return BRIDGES.get(cPointer);
    }
}
