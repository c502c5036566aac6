package com.tnkfactory.ad.basic;

import com.tnkfactory.ad.rwd.TnkCore;

import kotlin.coroutines.Continuation;

import unnamed.CoroutineState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import unnamed.ResultChecks;
import kotlin.jvm.functions.Function2;
import unnamed.UnitValue;

/**
 * Searches with the value of getMKeyword read when the coroutine runs, not when it was created.
 */
public final class KeywordSearchCoroutine extends SuspendLambda implements Function2 {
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
        return ((KeywordSearchCoroutine) create(p1, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure($result);
        // Unlike CpsSearchCoroutine, exceptions from cpsSearch are not caught and propagate to the
        // launching scope.
        TnkCore.INSTANCE.cpsSearch(this.this$0.getMKeyword());
        return UnitValue.INSTANCE;
    }
}
