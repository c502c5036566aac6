/*
 * Function1 whose type picks one of three actions on two captured objects. Type 0 shows a post's
 * reaction result in a feed holder. Type 1 stores a result launcher on a holder and returns an
 * ActionCallback for it. Any other type adds a listener to a registry and returns a
 * RegistrySubscription for that pair.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.activity.compose.ManagedActivityResultLauncher;

public final class ActionFunction2 implements Function1 {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * first and second must match the classes the chosen type casts them to, and a mismatch only
     * surfaces as ClassCastException when invoke runs.
     */
    public ActionFunction2(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                SologramFeedHolder sologramFeedHolder = (SologramFeedHolder) this.first;
                FeedRecyclerModel feedRecyclerModel = (FeedRecyclerModel) this.second;
                BaseModelV2 baseModelV2 = (SologramEntity.ReactResultWrapper) obj;
                // A null wrapper throws NullPointerException here, before getData is read.
                baseModelV2.getClass();
                SologramEntity.PostReactResult postReactResult = (SologramEntity.PostReactResult) baseModelV2.getData();
                // With no reaction result nothing is shown, and Unit.INSTANCE is returned either way.
                if (postReactResult == null) {
                    obj = Unit.INSTANCE;
                } else {
                    sologramFeedHolder.showReactionResult(feedRecyclerModel.displayReactionCount, postReactResult);
                    obj = Unit.INSTANCE;
                }
                return obj;
            case 1:
                ActionHolder actionHolder = (ActionHolder) this.first;
                ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.second;
                ((Lifecycle2) obj).getClass();
                actionHolder.launcher = launcher;
                return new ActionCallback(actionHolder);
            default:
                Registry registry = (Registry) this.first;
                Function1 listener = (Function1) this.second;
                Lifecycle2 lifecycle2 = (Lifecycle2) obj;
                // The listener is added before the subscription is built, so it is registered even
                // if the return value is dropped.
                registry.listeners.add(listener);
                return new RegistrySubscription(registry, listener);
        }
    }
}
