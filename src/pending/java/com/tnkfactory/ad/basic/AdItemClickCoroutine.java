/*
 * Coroutine body that passes an ad item click, given as an item id and item data, to the placement
 * view's event listener when one is set. create rebuilds it with the same captured view, id and
 * data. invoke runs the new copy at once without suspending.
 */
package com.tnkfactory.ad.basic;

import com.tnkfactory.ad.PlacementEventListener;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class AdItemClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdPlacementView this$0;

    /**
     * str is the item id and str2 is the item data. They are passed on to didAdItemClicked in the
     * same order, so swapping the constructor arguments would swap them for the listener.
     */
    public AdItemClickCoroutine(AdPlacementView adPlacementView, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adPlacementView;
        this.$itemId = str;
        this.$itemData = str2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdItemClickCoroutine(this.this$0, this.$itemId, this.$itemData, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AdItemClickCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        PlacementEventListener listener = this.this$0.getPlacementEventListener();
        // When no listener is set, the click is dropped and the body still completes with Unit.
        if (listener != null) {
            listener.didAdItemClicked(this.$itemId, this.$itemData);
        }
        return Unit.INSTANCE;
    }

    public final String $itemData;
    public final String $itemId;
}
