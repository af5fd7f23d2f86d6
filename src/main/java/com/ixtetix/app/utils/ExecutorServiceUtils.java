/*
 * Gives the whole process one shared thread pool, created lazily behind a double-checked
 * singleton. Callers get the instance, then the pool through getExecutorService, which builds a
 * new pool whenever the current one is missing or shut down.
 */
package com.ixtetix.app.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorServiceUtils {
	/**
	 * volatile makes the double-checked locking in getInstance publish a fully constructed
	 * instance to other threads.
	 */
	private static volatile ExecutorServiceUtils mExecutorServiceUtils;

	private ExecutorService executorService;
	private static final String syncLock = "ExecutorServiceUtils";///同步锁

	private static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
	private static final long KEEP_ALIVE_TIME = 60;
	private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

	private ExecutorServiceUtils() {
		executorService = getExecutorService();
	}

	public ExecutorService getExecutorService() {
		if(executorService == null || executorService.isShutdown()){
			// Has no core threads, at most twice the core count, and a SynchronousQueue that hands
			// each task straight to a thread. With 4 cores, a ninth concurrent task is rejected by
			// the default AbortPolicy. Idle threads end after 60 seconds.
			executorService = new ThreadPoolExecutor(0, NUMBER_OF_CORES*2,
					KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT,
					new SynchronousQueue<Runnable>());
		}
		return executorService;
	}

	public static ExecutorServiceUtils getInstance(){
		if (mExecutorServiceUtils == null) {
			synchronized (syncLock) {
				if (mExecutorServiceUtils == null) {
					mExecutorServiceUtils = new ExecutorServiceUtils();
				}
			}
		}
		return mExecutorServiceUtils;
	}
}
