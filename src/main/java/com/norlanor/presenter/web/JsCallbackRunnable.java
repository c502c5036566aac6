/*
 * Runnable that delivers a result to the web activity's JavaScript callback, if one is set, by
 * wrapping the flag and the selection payload in a JavascriptResult.
 */
package com.norlanor.presenter.web;

import unnamed.SelectionData;
import unnamed.JavascriptResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JsCallbackRunnable implements Runnable {
	public final WebActivityResultHandler owner;
	public final boolean flag;
	public final SelectionData payload;

	public JsCallbackRunnable(WebActivityResultHandler owner, boolean flag, SelectionData payload) {
		this.owner = owner; this.flag = flag; this.payload = payload;
	}

	@Override
	public final void run() {
		// The callback is read when the runnable runs, so a callback set or cleared after
		// construction is the one that counts; with no callback set, the result is dropped.
		Function1<? super JavascriptResult, Unit> jsCallback = owner.activity.jsCallback;
		if (jsCallback != null) {
			JavascriptResult response = new JavascriptResult(flag, payload, false, 8);
			jsCallback.invoke(response);
		}
	}
}
