/*
 * Runs the owning task's doInBackground with the params stored by execute, at background thread
 * priority, on a pool thread.
 */
package com.dordevio.net;

class TaskCallable<Params, Result> extends AbstractTaskCallable<Params, Result> {
    final MyAsyncTask task;

    TaskCallable(MyAsyncTask task){
        this.task = task;
    }

    @Override
    public Result call() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        return (Result) task.doInBackground(params);
    }

}
