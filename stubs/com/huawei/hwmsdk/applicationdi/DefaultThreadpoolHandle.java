/* Stand-in for the meeting SDK's default thread handle: runs SDK background work on a pool of daemon threads. */
package com.huawei.hwmsdk.applicationdi;

import com.huawei.hwmfoundation.Foundation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultThreadpoolHandle implements Foundation.ThreadHandle {
    private final ExecutorService pool = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "hwm-sdk");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void start(Runnable task) {
        pool.execute(task);
    }
}
