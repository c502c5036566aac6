/*
 * Coroutine body that runs cpsSearch on the shared TnkCore instance for a captured keyword. Any
 * exception from the search is printed and swallowed, so the coroutine always completes with Unit.
 * create rebuilds the body with the same keyword.
 */
package com.tnkfactory.ad.basic;

import com.tnkfactory.ad.rwd.TnkCore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class CpsSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CpsSearchCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.$keyword = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CpsSearchCoroutine(this.$keyword, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CpsSearchCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Because of this catch, a failing search never reaches the launching scope, and the only
        // trace is the printed stack.
        try {
            TnkCore.INSTANCE.cpsSearch(this.$keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    public final String $keyword;
}
