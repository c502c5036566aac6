/*
 * Kotlin no-argument callback that has the activity's web view run the page's dropOut() function,
 * or navigate to a pop URL if that call throws in the page, then reports an accepted result to the
 * JavaScript callback.
 */
package com.norlanor.presenter.web;

import unnamed.ResultMessage;
import unnamed.JavascriptResult;
import unnamed.JavascriptCallbackInvoker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DropOutCallback implements Function0<Unit> {
    public final BaseWebActivity activity;
    public final JavascriptCallbackInvoker callback;

    public DropOutCallback(JavascriptCallbackInvoker callback, BaseWebActivity activity) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        BaseWebActivity activity = this.activity;
        JavascriptCallbackInvoker it = this.callback;
        try {
            activity.mWebView.loadUrl("javascript:try{dropOut();}catch(e){location.href='sampleapp://pop';}");
            // Any exception from either step is only printed, and invoke still returns Unit.
            it.invoke(new JavascriptResult(true, new ResultMessage("accept"), false, 8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
