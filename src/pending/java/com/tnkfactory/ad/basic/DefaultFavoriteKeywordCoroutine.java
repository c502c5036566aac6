/*
 * Coroutine body that fills the search dialog's recommended-keyword RecyclerView with four fixed
 * placeholder keywords in a two-column grid. FavoriteKeywordLoadCoroutine launches it on the main
 * dispatcher when loading the favourite keywords fails. The body runs without suspending.
 */
package com.tnkfactory.ad.basic;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tnkfactory.ad.off.data.CpsFavoriteKeywardVo;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import unnamed.BaseItemAdapter;
import unnamed.ItemAdapter;
import unnamed.ItemViewHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class DefaultFavoriteKeywordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TnkCpsSearchWithFilterDialog this$0;

    public DefaultFavoriteKeywordCoroutine(TnkCpsSearchWithFilterDialog tnkCpsSearchWithFilterDialog, Continuation continuation) {
        super(2, continuation);
        this.this$0 = tnkCpsSearchWithFilterDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DefaultFavoriteKeywordCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DefaultFavoriteKeywordCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        RecyclerView tnkRecommendRV = this.this$0.getComTnkOffRvSearchRecommendKeyword();
        // When the dialog returns no RecyclerView, nothing is shown and the body just completes.
        if (tnkRecommendRV != null) {
            // Two spans with the default vertical orientation, so the four items lay out as two
            // rows of two.
            tnkRecommendRV.setLayoutManager(new GridLayoutManager(this.this$0.getContext(), 2));
            BaseItemAdapter<ItemViewHolder> adapter = new ItemAdapter();

            // Each entry gets an id from 1 to 4, a ranked label, and a third value from 0 to 3
            // that is one less than its id.
            CpsFavoriteKeywardVo[] keywords = new CpsFavoriteKeywardVo[4];
            keywords[0] = new CpsFavoriteKeywardVo(1, "1등", 0);
            keywords[1] = new CpsFavoriteKeywardVo(2, "2등", 1);
            keywords[2] = new CpsFavoriteKeywardVo(3, "3등", 2);
            keywords[3] = new CpsFavoriteKeywardVo(4, "4등", 3);
            ArrayList results = new ArrayList<>(4);
            // Items are added in array order, so the display order follows the array, from 1
            // through 4.
            for (int i = 0; i < 4; i++) {
                CpsFavoriteKeywardVo keywardVo = keywords[i];
                // FavoriteKeywordHolder is an inner class of the dialog, which is why the
                // qualified new goes through this$0.
                adapter.add(this.this$0.new FavoriteKeywordHolder(keywardVo));
                results.add(Unit.INSTANCE);
            }
            // The adapter is attached only after all four holders have been added.
            tnkRecommendRV.setAdapter(adapter);
        }
        return Unit.INSTANCE;
    }
}
