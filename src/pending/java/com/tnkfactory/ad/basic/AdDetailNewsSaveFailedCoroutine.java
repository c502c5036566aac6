/*
 * Coroutine body that writes a failure line into the news dialog's result text view. The line is a
 * fixed Korean prefix followed by the captured message, and the body runs without suspending.
 * create rebuilds it with the same dialog and message.
 */
package com.tnkfactory.ad.basic;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class AdDetailNewsSaveFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $message;
    public final AdDetailNewsDialog this$0;

    public AdDetailNewsSaveFailedCoroutine(AdDetailNewsDialog adDetailNewsDialog, String message, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adDetailNewsDialog;
        this.$message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdDetailNewsSaveFailedCoroutine(this.this$0, this.$message, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AdDetailNewsSaveFailedCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine was resumed with a failure, so the text is not changed in that
        // case.
        ResultKt.throwOnFailure($result);
        // String concatenation turns a null message into the text null after the prefix. Because
        // this is a view update, it has to run on the main thread.
        this.this$0.getTvNewsResult().setText("적립 실패." + this.$message);
        return Unit.INSTANCE;
    }
}
