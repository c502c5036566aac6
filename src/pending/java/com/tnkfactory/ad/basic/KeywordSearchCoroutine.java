/*
 * Coroutine body that runs cpsSearch on the shared TnkCore instance using the search dialog's
 * current keyword. create rebuilds the body with the same dialog. invoke runs the new copy at once
 * without suspending.
 */
package com.tnkfactory.ad.basic;

import com.tnkfactory.ad.rwd.TnkCore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class KeywordSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TnkCpsSearchWithFilterDialog this$0;

    public KeywordSearchCoroutine(TnkCpsSearchWithFilterDialog tnkCpsSearchWithFilterDialog, Continuation continuation) {
        super(2, continuation);
        this.this$0 = tnkCpsSearchWithFilterDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new KeywordSearchCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((KeywordSearchCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The keyword is read when the body runs, not when the coroutine is created. Unlike
        // CpsSearchCoroutine, exceptions from the search are not caught here, so they reach the
        // launching scope.
        TnkCore.INSTANCE.cpsSearch(this.this$0.getMKeyword());
        return Unit.INSTANCE;
    }
}
