/*
 * Callbacks for a task whose parse step turns raw bytes into bytes, with success, failure,
 * network-error and finish hooks.
 */
package com.allen.http.framework;

public abstract class TaskByteHandler<T> {

	public abstract void onSuccess(T data);

	public abstract void onFail();

	public abstract void onNetError();

	public abstract void onFinish();

	public abstract byte[] parseResult(byte[] data);
}
