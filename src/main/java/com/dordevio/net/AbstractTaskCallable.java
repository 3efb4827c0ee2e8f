/*
 * Callable base that holds the parameters MyAsyncTask.execute stores before submitting.
 */
package com.dordevio.net;

import java.util.concurrent.Callable;

abstract class AbstractTaskCallable<Params, Result> implements Callable<Result> {
    Params[] params;
}
