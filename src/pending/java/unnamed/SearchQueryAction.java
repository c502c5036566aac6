package unnamed;

import android.content.Intent;

import com.norlanor.presenter.profile.search.ProfileSearchActivity;
import com.norlanor.presenter.profile.search.ProfileSearchSplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryAction implements Function1 {
    public final int kind;
    public final Object target;

    public SearchQueryAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 expects ProfileSearchSplashActivity and a String query. Any other value expects a
        // SnapshotFlowManager and records the object passed in.
        switch (this.kind) {
            case 0:
                ProfileSearchSplashActivity profileSearchSplashActivity = (ProfileSearchSplashActivity) this.target;
                String searchQuery = (String) obj;
                int i = ProfileSearchSplashActivity.DEFAULT_INDEX;
                Intent intent = new Intent(profileSearchSplashActivity, ProfileSearchActivity.class);
                intent.putExtra("search_query", searchQuery);
                profileSearchSplashActivity.startActivity(intent);
                return Unit.INSTANCE;
            default:
                SnapshotFlowManager manager = (SnapshotFlowManager) this.target;
                Subscription subscription = manager.subscription;
                if (!Intrinsics.areEqual(manager.subscription, subscription)) {
                    RuntimeChecks.throwIllegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                MutableObjectSet<Object> watchSet = manager.workingWatchSet;
                Object obj3 = manager.workingSoleWatchedObject;
                // Watched objects live either in the sole slot or in the set, never both. The
                // first object goes in the slot. The second moves both into a new set and empties
                // the slot. Later objects join the set.
                if (watchSet == null) {
                    if (obj3 == null) {
                        manager.workingSoleWatchedObject = obj;
                    } else {
                        MutableObjectSet<Object> newSet = EmptyStateHolder.create();
                        // A repeat of the sole object still creates the set, which holds it once.
                        newSet.add(obj3);
                        newSet.add(obj);
                        manager.workingWatchSet = newSet;
                        manager.workingSoleWatchedObject = null;
                    }
                } else {
                    if (obj3 != null) {
                        RuntimeChecks.throwIllegalState("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    watchSet.add(obj);
                }
                return Unit.INSTANCE;
        }
    }
}
