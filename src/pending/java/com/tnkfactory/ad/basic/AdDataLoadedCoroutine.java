/*
 * Coroutine body that tells the view's placement event listener that ad data has loaded for a
 * placement, passing along the publisher's custom data. create copies the captured view and
 * placement id onto a new continuation. invoke runs that copy at once, and invokeSuspend does the
 * work without ever suspending.
 */
package com.tnkfactory.ad.basic;

import com.tnkfactory.ad.PlacementEventListener;
import com.tnkfactory.ad.off.data.PlacementPubInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class AdDataLoadedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdPlacementView view;
    public final String placementId;

    public AdDataLoadedCoroutine(AdPlacementView adPlacementView, String str, Continuation continuation) {
        super(2, continuation);
        this.view = adPlacementView;
        this.placementId = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdDataLoadedCoroutine(this.view, this.placementId, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AdDataLoadedCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine was resumed with a failure, so the listener is not notified in
        // that case.
        ResultKt.throwOnFailure($result);
        PlacementEventListener placementEventListener = view.getPlacementEventListener();
        // When no listener is set there is nothing to notify, and the body still completes with
        // Unit.
        if (placementEventListener != null) {
            String str = this.placementId;
            PlacementPubInfo pubInfo = this.view.getPubInfo();
            // The custom data falls back to an empty string when there is no pub info or its
            // custom data is null, so the listener never gets null here. For example, a null
            // pubInfo leads to didAdDataLoaded(placementId, empty string).
            String custData = pubInfo != null ? pubInfo.getCust_data() : null;
            placementEventListener.didAdDataLoaded(str, custData != null ? custData : "");
        }
        return Unit.INSTANCE;
    }
}
