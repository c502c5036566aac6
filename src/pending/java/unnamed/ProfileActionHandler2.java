/*
 * Function1 chosen by kind over two stored objects. Kind 0 places a placeable at an offset
 * computed by an offset node for the given placement scope. Any other kind shows the interest-sent
 * message on a profile screen for the stored user.
 */
package unnamed;

import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileActionHandler2 implements Function1 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ProfileActionHandler2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object invoke(Object obj) {

        int i = this.kind;
        Object obj2 = this.secondary;
        Object obj3 = this.primary;

        switch (i) {
            case 0:
                OffsetNode node = (OffsetNode) obj3;
                PlaceableResult placeable = (PlaceableResult) obj2;
                PlaceableResult.PlacementScope scope = (PlaceableResult.PlacementScope) obj;

                // The offset packs x in the high 32 bits and y in the low 32 bits.
                long jA = node.offsetProvider.invoke(scope).packedValue;
                // RTL-aware nodes go through placeRelative, and all other nodes go through
                // placeRelativeWithLayer with null and 12 as its last arguments. For x = 3 and y =
                // -2 the packed long has 3 in its high half and 0xFFFFFFFE in its low half.
                // Shifting right by 32 gives 3, and masking then casting to int gives -2.
                if (node.rtlAware) {
                    PlaceableResult.PlacementScope.placeRelative(scope, placeable, (int) (jA >> 32), (int) (jA & 4294967295L));
                } else {
                    int i2 = (int) (jA >> 32);
                    int i3 = (int) (jA & 4294967295L);
                    PlaceableResult.PlacementScope.placeRelativeWithLayer(scope, placeable, i2, i3, null, 12);
                }

                return Unit.INSTANCE;
            default:
                ProfileActivity activity = (ProfileActivity) obj3;
                String user = (String) obj2;
                Throwable p = (Throwable) obj;
                int z = ProfileActivity.DEFAULT_REQUEST_CODE;

                activity.showInterestSentMessage(user);

                return Unit.INSTANCE;
        }
    }
}
