package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.presenter.profile.search.ProfileSearchActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * One function class serving several callers. caseIndex selects the target and argument types.
 */
public final class ResultDispatcher2 implements Function1 {

    public final int caseIndex;

    public final Object target;

    public ResultDispatcher2(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        Object target = this.target;
        String nickname = null;
        switch (this.caseIndex) {
            case 1: {
                ProfileSearchActivity act = (ProfileSearchActivity) target;
                List responseList = (List) it;
                androidx.recyclerview.widget.ListAdapter adapter = act.getSearchResultAdapter();
                Iterable currentItems = adapter.getCurrentList();
                currentItems.getClass();

                // Current items of type 2 and 3 are dropped and all others kept, then the response
                // is merged in.
                ArrayList filtered = new ArrayList();
                for (Object sample : currentItems) {
                    SearchListItem item = (SearchListItem) sample;
                    if (item.getType() != 2 && item.getType() != 3) {
                        filtered.add(sample);
                    }
                }

                responseList.getClass();
                adapter.submitList(CollectionsKt.plus((Collection) filtered, (Iterable) responseList));
                ProfileSearchBinding binding = act.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                RecyclerView recyclerView = (RecyclerView) binding.itemList;
                // The check runs 400 ms later, posted on the RecyclerView.
                recyclerView.postDelayed(new ScrollTopCheck(act), 400L);
                return Unit.INSTANCE;
            }
            case 0:
            case 2:
            case 3:
                // Kind 0 (the ideal-type screen's marker detail), kind 2 (a sologram feed
                // fragment's open of a feed) and kind 3 (the choice reload count) were other
                // lambdas merged into this function; nothing creates them, so they wait in
                // ResultDispatcher2Parts.
                return Unit.INSTANCE;
            default:
                // The other kinds (a matched voice's reply for a MatchedVoiceViewModel, whose work
                // VoiceListenViewModel.onMatched does now) wait in ResultDispatcher2Parts too.
                return Unit.INSTANCE;
        }
    }
}
