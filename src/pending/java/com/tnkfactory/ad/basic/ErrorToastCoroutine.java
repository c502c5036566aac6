/*
 * Coroutine body that shows the captured TnkError's message as a short toast in the ad list popup.
 * create rebuilds the body with the same popup and error. invoke runs the new copy at once without
 * suspending.
 */
package com.tnkfactory.ad.basic;

import android.widget.Toast;

import com.tnkfactory.ad.TnkError;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ErrorToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdListPopupAdlist this$0;
    public final TnkError $error;

    public ErrorToastCoroutine(AdListPopupAdlist adListPopupAdlist, TnkError tnkError, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adListPopupAdlist;
        this.$error = tnkError;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ErrorToastCoroutine(this.this$0, this.$error, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ErrorToastCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine was resumed with a failure, so no toast is shown in that case.
        ResultKt.throwOnFailure($result);
        // The toast takes its context from the popup, so this must run while the popup still has a
        // context. Toasts must also be shown from a thread with a Looper, such as the main thread.
        Toast.makeText(this.this$0.requireContext(), this.$error.getMessage(), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

}
