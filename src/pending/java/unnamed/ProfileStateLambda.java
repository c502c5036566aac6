/*
 * Reads the selected product from the ProfileSheetState's snapshot state and returns it as a
 * ProductKey; the StateScope argument is only cast.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class ProfileStateLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateScope stateInformed = (StateScope) obj;
        SnapshotMutableState snapshotMutableState = (SnapshotMutableState) ((ProfileSheetState) obj2).state.selectedProduct;
        return (ProductKey) snapshotMutableState.getValue();
    }
}
