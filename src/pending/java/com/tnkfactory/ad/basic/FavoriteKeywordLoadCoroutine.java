/*
 * Starts the favourite-keyword request through the off repository of the shared TnkCore instance
 * and sends its outcome back to the search dialog. invokeSuspend builds the request with the
 * dialog's context, registers success and error callbacks that carry the dialog and the value 1,
 * and executes it. The two static helpers launch follow-up coroutines on the main dispatcher in
 * the dialog's lifecycle scope. One shows a loaded keyword list, and the other shows the four
 * default keywords after a failure.
 */
package com.tnkfactory.ad.basic;

import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.rwd.TnkCore;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import unnamed.CoroutineDispatcherBase;
import unnamed.DispatcherDefaults;
import unnamed.ErrorCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import unnamed.LifecycleScopeHandle;
import unnamed.SuccessCallback;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class FavoriteKeywordLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TnkCpsSearchWithFilterDialog this$0;

    public FavoriteKeywordLoadCoroutine(TnkCpsSearchWithFilterDialog tnkCpsSearchWithFilterDialog, Continuation continuation) {
        super(2, continuation);
        this.this$0 = tnkCpsSearchWithFilterDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FavoriteKeywordLoadCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FavoriteKeywordLoadCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine was resumed with a failure, so no request is started in that
        // case.
        ResultKt.throwOnFailure($result);

        // The request runs only when execute is called at the end of the chain. invokeSuspend
        // itself never suspends, and results come back only through the two callbacks.
        TnkCore.INSTANCE.getOffRepository()
                .getFavoriteKeywordList(this.this$0.getContext())
                .setOnSuccess(new SuccessCallback(this.this$0, 1))
                .setOnError(new ErrorCallback(this.this$0, 1))
                .execute();
        return Unit.INSTANCE;
    }

    /**
     * Launches FavoriteKeywordListCoroutine with the given list on the main dispatcher, in the
     * dialog's lifecycle scope. The RecyclerView is therefore updated on the UI thread, and the
     * launch is tied to the dialog's lifecycle.
     */
    public static final Unit launchFavoriteKeywordList$lambda$4(TnkCpsSearchWithFilterDialog dialog, ArrayList list) {
        LifecycleScopeHandle scope = LifecycleOwnerKt.getLifecycleScope(dialog);
        CoroutineDispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new FavoriteKeywordListCoroutine(dialog, list, null));
        return Unit.INSTANCE;
    }

    /**
     * The error itself is not used. The handler falls back to DefaultFavoriteKeywordCoroutine,
     * launched in the same way on the main dispatcher in the dialog's lifecycle scope.
     */
    public static final Unit launchDefaultFavoriteKeywords$lambda$5(TnkCpsSearchWithFilterDialog dialog, TnkError it) {
        LifecycleScopeHandle scope = LifecycleOwnerKt.getLifecycleScope(dialog);
        CoroutineDispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DefaultFavoriteKeywordCoroutine(dialog, null));
        return Unit.INSTANCE;
    }
}
