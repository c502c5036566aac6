/*
 * Function1 chosen by kind. Kind 0 places the stored placeable at the origin of the given
 * placement scope. Any other kind forwards a feed parent to the stored callback after checking
 * that it is non-null. Both kinds return Unit.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParentFeedAdapter implements Function1 {
    public final int kind;
    public final Object target;

    public ParentFeedAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {

        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                PlaceableResult.PlacementScope scope = (PlaceableResult.PlacementScope) obj;
                PlaceableResult.PlacementScope.place(scope, (PlaceableResult) obj2, 0, 0);
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1) obj2;
                SologramEntity.FeedParent feedParent = (SologramEntity.FeedParent) obj;

                // A null feed parent fails here, before the callback ever sees it.
                feedParent.getClass();
                function1.invoke(feedParent);
                return Unit.INSTANCE;
        }
    }
}
