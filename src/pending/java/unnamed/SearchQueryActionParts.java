package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * SearchQueryAction's kinds other than 0: Compose's snapshot-flow watch-set lambda (a copy of the runtime's
 * internals) merged into the popular-tag click by the shrinker; nothing in the app creates it, so it stays out of
 * the build. Given a SnapshotFlowManager, it records the object passed in.
 */
final class SearchQueryActionParts {
    static Object invoke(Object target, Object obj) {
        SnapshotFlowManager manager = (SnapshotFlowManager) target;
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
