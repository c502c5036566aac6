package unnamed;

public final class ProfileStateLambda implements TwoArgFunction {
    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        // The scope is ignored. The selected product is read from the sheet's state, which must be
        // a SnapshotMutableState.
        StateScope stateInformed = (StateScope) obj;
        SnapshotMutableState snapshotMutableState = (SnapshotMutableState) ((ProfileSheetState) obj2).state.selectedProduct;
        return (ProductKey) snapshotMutableState.getValue();
    }
}
