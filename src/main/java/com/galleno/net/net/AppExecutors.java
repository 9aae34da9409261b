package com.galleno.net.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {

    /**
     * Threads are made as needed and idle ones reused, with no bound on concurrent requests.
     */
    private static final ExecutorService NETWORK_IO = Executors.newCachedThreadPool();

    /**
     * Blocking network work runs here, off the main thread.
     */
    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }
}
