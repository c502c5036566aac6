/*
 * Coroutine body that tells the placement view's event listener that loading failed for the
 * captured placement id. Only the placement id is passed to the listener. create rebuilds the body
 * with the same view, id and error. invoke runs the new copy at once without suspending.
 */
package com.tnkfactory.ad.basic;

import com.tnkfactory.ad.PlacementEventListener;
import com.tnkfactory.ad.rwd.data.ResultState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class AdLoadFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdPlacementView this$0;
    public final String $placementId;
    public final ResultState.Error $error;

    public AdLoadFailedCoroutine(AdPlacementView adPlacementView, String str, ResultState.Error error, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adPlacementView;
        this.$placementId = str;
        this.$error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdLoadFailedCoroutine(this.this$0, this.$placementId, this.$error, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AdLoadFailedCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine was resumed with a failure, so the listener is not told about
        // the load failure in that case.
        ResultKt.throwOnFailure($result);
        PlacementEventListener placementEventListener = this.this$0.getPlacementEventListener();
        // When no listener is set, the failure is not reported anywhere, and the body goes on to
        // the error reads.
        if (placementEventListener != null) {
            placementEventListener.didFailedToLoad(this.$placementId);
        }
        // These reads run after the listener call. A null error, or a null getE(), throws only
        // after the listener has already been notified.
        this.$error.getE().getCode();
        this.$error.getE().getMessage();
        return Unit.INSTANCE;
    }


}
