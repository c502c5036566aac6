package unnamed;

public final class ProfileOpenAction implements OneArgFunction {
    public final PlaceableItem presenter;

    public ProfileOpenAction(PlaceableItem presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p0) {
        // Places the presenter at offset 0, 0 with no movement.
        PlaceableItem.Scope.placeAt((PlaceableItem.Scope) p0, this.presenter, 0, 0);
        return UnitValue.INSTANCE;
    }
}
