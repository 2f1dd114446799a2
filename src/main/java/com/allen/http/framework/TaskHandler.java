/*
 * Callbacks for a task that parses a string response into T. onError does nothing unless a
 * subclass overrides it.
 */
package com.allen.http.framework;

public abstract class TaskHandler<T> {

	public abstract void onSuccess(T data);

	public abstract void onFail();

	public abstract void onNetError();

	public abstract void onFinish();

	public abstract T parseResult(String data);

	public void onError() {

	}
}
