/*
 * Runs doInBackground on a shared thread pool and hands the result to a static handler's thread,
 * where onPostExecute runs. execute moves status from PENDING to RUNNING, calls onPreExecute on
 * the caller's thread, stores the params in the worker and submits the FutureTask. When the future
 * completes, done posts a result or cancel message, and InternalHandler calls finish or
 * onCancelled. Each instance can be executed once.
 */
package com.dordevio.net;

import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class MyAsyncTask<Params, Progress, Result> {
	private static final BlockingQueue<Runnable> poolWorkQueue = new LinkedBlockingQueue<Runnable>(
			10);

	private static final ThreadFactory threadFactory = new NamedThreadFactory();
	/**
	 * Pool shared by every task: 8 core threads, a queue of 10, up to 128 threads, extra idle
	 * threads ending after 10 seconds. For example, with 8 tasks running the next 10 wait in the
	 * queue, the 19th starts a ninth thread, and once 128 threads run and 10 wait, the next
	 * execute is rejected with RejectedExecutionException.
	 */
	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(8,
			128, 10, TimeUnit.SECONDS, poolWorkQueue, threadFactory);

	private final AbstractTaskCallable<Params, Result> worker;

	private final FutureTask<Result> future;

	/**
	 * Built with no Looper argument, so it binds to the Looper of the thread that initializes
	 * MyAsyncTask; that thread must have a Looper.
	 */
	static final InternalHandler handler = new InternalHandler();

	/**
	 * volatile because execute writes it on the caller's thread and finish writes it on the
	 * handler's thread.
	 */
	private volatile Status status = Status.PENDING;

	public MyAsyncTask() {
		worker = new TaskCallable<Params, Result>(this);

        future = new FutureTask<Result>(worker) {
            // Hands the result, or a cancel notice, to the handler
            @SuppressWarnings("unchecked")
            @Override protected void done() {
                Message message;
                Result result = null;

                try {
                    result = get();
                } catch (InterruptedException e) {
                    message = handler.obtainMessage(InternalHandler.MESSAGE_POST_CANCEL,
                            new AsyncTaskResult<Result>(MyAsyncTask.this, (Result[]) null));
                    message.sendToTarget();
                    return;
                } catch (ExecutionException e) {
                    // A failure inside doInBackground surfaces here on the pool thread; no message
                    // is posted, so neither onPostExecute nor onCancelled runs.
                    throw new RuntimeException("An error occured while executing doInBackground()",
                            e.getCause());
                } catch (CancellationException e) {
                    message = handler.obtainMessage(InternalHandler.MESSAGE_POST_CANCEL,
                            new AsyncTaskResult<Result>(MyAsyncTask.this, (Result[]) null));
                    message.sendToTarget();
                    return;
                }

                message = handler.obtainMessage(InternalHandler.MESSAGE_POST_RESULT,
                        new AsyncTaskResult<Result>(MyAsyncTask.this, result));
                message.sendToTarget();
            }
        };
	}



	protected abstract Result doInBackground(Params... params);

	void finish(Result result) {
        if (isCancelled()) result = null;
        onPostExecute(result);
        status = Status.FINISHED;
    }

	protected void onPostExecute(Result result) {

	}

	protected void onPreExecute() {

	}

	protected void onProgressUpdate(Progress... values) {

	}

	protected void onCancelled() {

	}

	public final boolean cancel(boolean mayInterruptIfRunning) {
		return future.cancel(mayInterruptIfRunning);
	}

	public final boolean isCancelled() {
		return future.isCancelled();
	}

	public final MyAsyncTask<Params, Progress, Result> execute(Params... params) {
        if (status != Status.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }

        status = Status.RUNNING;

        onPreExecute();

        // Must be set before submission because TaskCallable.call reads params on the pool thread.
        worker.params = params;

        executor.execute(future);

        return this;
    }

	public final Status getStatus() {
		return status;
	}

	public enum Status {
		/**
		 * Indicates that the task has not been executed yet.
		 */
		PENDING,
		/**
		 * Indicates that the task is running.
		 */
		RUNNING,
		/**
		 * Indicates that {@link MyAsyncTask#onPostExecute} has finished.
		 */
		FINISHED
	}
}
