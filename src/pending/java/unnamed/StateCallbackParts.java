package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch;
import com.norlanor.presenter.profile.search.ProfileSearchSplashActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * StateCallback's types 0 and 1: library lambdas (Compose placement at the origin, the lazy layout's semantic
 * scroll to an index) merged into the app's callback, and type 2, the search splash's popular tags into a tagList
 * that the current splash (popularWordList, filled by its own observer) no longer has; nothing in the app creates
 * them, so they stay out of the build.
 */
final class StateCallbackParts {
    static Object invoke(int type, Object target, Object p0) {
        Object dispatch;
        switch (type) {
            case 2:
                ProfileSearchSplashActivity activity = (ProfileSearchSplashActivity) target;
                dispatch = p0;
                List tagList = (List) dispatch;
                int i = ProfileSearchSplashActivity.DEFAULT_INDEX;
                ArrayList mainTag = new ArrayList();
                // Keeps only tags whose isMain is true. A null isMain counts as false.
                for (Object element : tagList) {
                    ProfileSearch.PopularTag tag = (ProfileSearch.PopularTag) element;
                    Boolean main = tag.isMain();
                    if (main != null ? main.booleanValue() : false) {
                        mainTag.add(element);
                    }
                }
                ProfileSearchSplashBinding binding;
                // With no main tags the list is set to GONE (8); otherwise it is set to VISIBLE
                // (0) and filled.
                if (mainTag.isEmpty()) {
                    binding = activity.binding;
                    if (binding == null) {
                        // throwUninitialized always throws, so the throw null after it is never
                        // reached.
                        LateinitErrors.throwUninitialized("binding");
                        throw null;
                    } else {
                        binding.tagList.setVisibility(8);
                    }
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        LateinitErrors.throwUninitialized("binding");
                        throw null;
                    } else {
                        binding.tagList.setVisibility(0);
                        ProfileSearchSplashBinding currentBinding = activity.binding;
                        if (currentBinding == null) {
                            LateinitErrors.throwUninitialized("binding");
                            throw null;
                        } else {
                            RecyclerView recyclerView = currentBinding.tagList;
                            // Each call builds a new adapter and replaces the previous one with
                            // it.
                            ListAdapter adapter = new PopularTagAdapter(new SearchQueryAction(activity, 0));
                            adapter.submitList(mainTag);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 0:
                Placeable placeable = (Placeable) target;
                dispatch = p0;
                // p0 must be the PlacementScope; the offset is always 0, 0.
                Placeable.PlacementScope.w((Placeable.PlacementScope) dispatch, placeable, 0, 0);
                return Unit.INSTANCE;
            default:
                ScrollSemanticsNode node = (ScrollSemanticsNode) target;
                dispatch = p0;
                int index = ((Number) dispatch).intValue();
                LazyLayoutItemProvider itemProvider = (LazyLayoutItemProvider) node.itemProvider.invoke();
                // The valid range is [0, itemCount). With 5 items, index 5 fails with "Can't
                // scroll to index 5, it is out of bounds [0, 5)".
                if (index < 0 || index >= itemProvider.getItemCount()) {
                    IllegalArgument.fail(StringConcat.withInt(index, "Can't scroll to index ", ", it is out of bounds [0, ")
                            .append(itemProvider.getItemCount()).append(')').toString());
                }
                // The scroll runs later in the node's coroutine scope. The true below means the
                // scroll was launched, not that it finished.
                BuildersKt.launch(node.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToIndexJob(node, index, null));

                // This branch returns a Boolean; every other branch returns Unit.
                return true;
        }
    }
}
