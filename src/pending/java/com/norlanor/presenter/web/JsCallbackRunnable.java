package com.norlanor.presenter.web;

import unnamed.SelectionData;
import unnamed.CallbackFunction;
import unnamed.JsResult;
import kotlin.Unit;

public final class JsCallbackRunnable implements Runnable {
	public final WebActivityResultHandler owner;
	public final boolean flag;
	public final SelectionData payload;

	public JsCallbackRunnable(WebActivityResultHandler owner, boolean flag, SelectionData payload) {
		this.owner = owner; this.flag = flag; this.payload = payload;
	}

	@Override
	public final void run() {
		CallbackFunction<JsResult, Unit> jsCallback = owner.activity.jsCallback;
		if (jsCallback != null) {
			JsResult response = new JsResult(flag, payload, false, 8);
			Unit result = jsCallback.apply(response);
		}
	}
}
