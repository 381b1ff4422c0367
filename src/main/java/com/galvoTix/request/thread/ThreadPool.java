/*
 * execute runs tasks one at a time, in submission order, on a single background thread; post
 * queues work on the main thread for view updates.
 */
package com.galvoTix.request.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPool {
	private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

	public static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public static void execute(Runnable runnable) {
		EXECUTOR.execute(runnable);
	}
}
