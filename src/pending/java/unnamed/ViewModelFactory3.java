/*
 * LayoutRule that hands resolution to ConstraintPositioner.createSelection with the
 * TextOffsetProvider options instance.
 */
package unnamed;

public final class ViewModelFactory3 implements LayoutRule {
    @Override
    public final LayoutOutcome resolve(LayoutScope scope) {
        return ConstraintPositioner.createSelection(scope, LayoutRule.Options.TextOffsetProvider.INSTANCE);
    }
}
