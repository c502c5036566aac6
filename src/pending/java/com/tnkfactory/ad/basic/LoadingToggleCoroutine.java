/*
 * Coroutine body that shows or hides the ad list popup's loading dialog, depending on the captured
 * flag. To show, it creates the dialog lazily on first use, stores it on the popup, and shows it
 * only if it is not already showing. To hide, it dismisses whatever dialog is stored. The body
 * runs without suspending.
 */
package com.tnkfactory.ad.basic;

import android.app.Dialog;

import com.tnkfactory.ad.R;

import java.util.Objects;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class LoadingToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $visible;
    public final AdListPopupAdlist this$0;

    public LoadingToggleCoroutine(boolean z, AdListPopupAdlist adListPopupAdlist, Continuation continuation) {
        super(2, continuation);
        this.$visible = z;
        this.this$0 = adListPopupAdlist;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadingToggleCoroutine(this.$visible, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadingToggleCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        if (this.$visible) {
            // The dialog is created once, with the TnkRwdLoadingDialog style, and kept on the
            // popup, so later show requests reuse the same dialog.
            if (this.this$0.getLoading() == null) {
                this.this$0.setLoading(new TnkLoadingDialog(Objects.requireNonNull(this.this$0.requireActivity()), R.style.TnkRwdLoadingDialog));
            }
            // An exception from show, for example when the activity's window is gone, is printed
            // and ignored, and the body still completes.
            try {
                Dialog loading = this.this$0.getLoading();
                if (loading != null) {
                    // Skipping show when the dialog is already visible makes repeated true
                    // requests harmless.
                    if (!loading.isShowing()) {
                        Dialog loading2 = this.this$0.getLoading();
                        if (loading2 != null) {
                            loading2.show();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // If no dialog was ever created, hiding does nothing. The dialog is kept on the popup
            // after dismiss, so a later show reuses it.
            Dialog loading3 = this.this$0.getLoading();
            if (loading3 != null) {
                loading3.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
