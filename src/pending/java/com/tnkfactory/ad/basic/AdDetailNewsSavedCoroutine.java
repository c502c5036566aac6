/*
 * Coroutine body that reports a successful save in two places: a short toast on the captured
 * activity, and the text of the news dialog's result view. Both use the same fixed Korean message.
 * The body runs without suspending.
 */
package com.tnkfactory.ad.basic;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class AdDetailNewsSavedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdDetailNewsDialog this$0;

    /**
     * The constructor takes the activity before the dialog, and create passes them in that same
     * order. Swapping the arguments would not compile, since the two types differ.
     */
    public AdDetailNewsSavedCoroutine(FragmentActivity requireActivity, AdDetailNewsDialog adDetailNewsDialog, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adDetailNewsDialog;
        this.$activity = requireActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdDetailNewsSavedCoroutine(this.$activity, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AdDetailNewsSavedCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // A duration of 0 is Toast.LENGTH_SHORT. The activity serves only as the toast's context.
        Toast.makeText(this.$activity, "적립되었습니다.", 0).show();
        this.this$0.getTvNewsResult().setText("적립되었습니다.");
        return Unit.INSTANCE;
    }

    /**
     * Captured activity, used only as the toast's context.
     */
    public final FragmentActivity $activity;
}
