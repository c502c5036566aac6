/*
 * Adapts several callbacks to a single Kotlin function type, choosing the behaviour from kind and
 * the meaning of target from that choice. Kind 0 applies a style change to a builder, 1 turns a
 * recommend-marker response into list items or an error pair, 2 registers an observer against a
 * lifecycle, 3 updates whether a choice history has users, and any other kind starts a fade on a
 * card view.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.card.card.Marker;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.dorvalia.data.entity.marker.RecommendMarker;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class InterestDataHandler implements Function1 {
    /**
     * Selects the case in invoke; target must be of the type that case casts to, or the cast
     * fails.
     */
    public final int kind;
    public final Object target;

    public InterestDataHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        boolean nonEmpty = true;
        Object object2 = this.target;
        switch (n) {
            case 0: {
                StyleChange change = (StyleChange) object2;
                StyleBuilder builder = (StyleBuilder) object;
                return builder.apply(change);
            }
            case 1: {
                RecommendMarkerViewModel viewModel = (RecommendMarkerViewModel) object2;
                BaseModelV2 response = (BaseModelV2) object;
                // Success with data posts a list; a failed response, or a successful one with null
                // data, posts the error code and message instead.
                if (response.isResponseSuccessful() && response.getData() != null) {
                    LiveEvent markers = viewModel.markers;
                    RecommendMarker marker = (RecommendMarker) response.getData();
                    // The header built from the marker's title, icon and title style always comes
                    // first, followed by one content item per marker in the marker list's order.
                    ArrayList list = CollectionsKt.arrayListOf(new ListItem2[]{new HeaderItem(marker.getTitle(), marker.getIcon(),
                            marker.getTitleStyle())});
                    Iterable markerList = marker.getMarkerList();
                    // Capacity is the list's size when it is a collection, else 10.
                    ArrayList contentItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(markerList, 10));
                    for (Marker item : (Iterable<Marker>) markerList) {
                        contentItems.add(new ContentItem(item));
                    }
                    list.addAll(contentItems);
                    markers.post(list);
                } else {
                    LiveEvent errors = viewModel.errors;
                    String errorCode = response.getErrorCode();
                    String message = response.getMessage();
                    errors.post(new Pair<>(errorCode, message));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LifecycleHost host = (LifecycleHost) object2;
                RegisteredObserver observer = (RegisteredObserver) object;
                ObserverRegistry registry = host.observers;
                Lifecycle lifecycle = host.getLifecycle();
                // The host's current lifecycle is read at call time and passed with the observer
                // to the host's registry.
                registry.register(lifecycle, observer);
                return Unit.INSTANCE;
            }
            case 3: {
                ChoiceViewModel viewModel = (ChoiceViewModel) object2;
                BaseModelV2 response = (BaseModelV2) object;
                LiveValue hasUsers = viewModel.hasUsers;
                Boolean current = (Boolean) hasUsers.getValue();
                Choice.ChoiceHistory data = (Choice.ChoiceHistory) response.getData();
                Collection users;
                // False when the response has no data, the data has no user collection, or the
                // collection is empty; true otherwise.
                if (data == null || (users = data.getUsers()) == null || users.isEmpty()) {
                    nonEmpty = false;
                }
                LiveValues.update(hasUsers, nonEmpty);
                return Unit.INSTANCE;
            }
            default: {
                HomeCardViewHolder holder = (HomeCardViewHolder) object2;
                // Fades the binding's fade view with alphaBy(0) over 500 ms, then runs an end
                // action built from the holder.
                holder.binding.fadeView.animate().alphaBy(0.0F).setDuration(500L).withEndAction(new d2e(holder));
                return Unit.INSTANCE;
            }
        }
    }
}
