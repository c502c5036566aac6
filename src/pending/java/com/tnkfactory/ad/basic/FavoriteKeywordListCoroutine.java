/*
 * Coroutine body that shows a loaded list of favourite keywords in the search dialog's
 * recommended-keyword RecyclerView, one holder per keyword, in list order.
 * FavoriteKeywordLoadCoroutine launches it on the main dispatcher with the list from a successful
 * request. The body runs without suspending.
 */
package com.tnkfactory.ad.basic;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tnkfactory.ad.off.data.CpsFavoriteKeywardVo;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import unnamed.BaseItemAdapter;
import unnamed.CollectionUtil;
import unnamed.ItemAdapter;
import unnamed.ItemViewHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class FavoriteKeywordListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList<CpsFavoriteKeywardVo> $keywordList;
    public final TnkCpsSearchWithFilterDialog this$0;

    public FavoriteKeywordListCoroutine(TnkCpsSearchWithFilterDialog tnkCpsSearchWithFilterDialog, ArrayList<CpsFavoriteKeywardVo> arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = tnkCpsSearchWithFilterDialog;
        this.$keywordList = arrayList;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FavoriteKeywordListCoroutine(this.this$0, this.$keywordList, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FavoriteKeywordListCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        RecyclerView tnkRecommendRV = this.this$0.getComTnkOffRvSearchRecommendKeyword();
        // When the dialog returns no RecyclerView, the list is not shown.
        if (tnkRecommendRV != null) {
            // Five spans with orientation 0, which is RecyclerView.HORIZONTAL, and no reverse
            // layout. Items therefore fill columns of five from top to bottom and scroll sideways.
            // For example, 12 keywords make three columns holding 5, 5 and 2.
            tnkRecommendRV.setLayoutManager(new GridLayoutManager(this.this$0.getContext(), 5, 0, false));
            BaseItemAdapter<ItemViewHolder> adapter = new ItemAdapter();

            int size = CollectionUtil.sizeOrDefault($keywordList, 10);
            ArrayList results = new ArrayList<>(size);
            // A null list throws here. An empty list leaves an empty adapter attached.
            for (CpsFavoriteKeywardVo keywardVo : $keywordList) {
                adapter.add(this.this$0.new FavoriteKeywordHolder(keywardVo));
                results.add(Unit.INSTANCE);
            }
            // The adapter is attached only after every keyword holder has been added.
            tnkRecommendRV.setAdapter(adapter);
        }
        return Unit.INSTANCE;
    }
}
