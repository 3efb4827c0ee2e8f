/*
 * Pairs a task with the values InternalHandler dispatches back to it.
 */
package com.dordevio.net;

class AsyncTaskResult<Data> {
    final MyAsyncTask task;
    final Data[] data;

    AsyncTaskResult(MyAsyncTask task, Data... data) {
        this.task = task;
        this.data = data;
    }
}
