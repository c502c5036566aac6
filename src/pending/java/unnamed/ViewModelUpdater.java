/*
 * Kotlin callback with four arguments that unboxes them and reorders them for updateProfile,
 * passing the String id first and the integer second; a null number or boolean fails while
 * unboxing.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ViewModelUpdater implements Function4 {
    public final ProfileListFragment owner;

    public ViewModelUpdater(ProfileListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object num, Object bool, Object str, Object bool2) {
        int intValue = (Integer) num;
        boolean booleanValue = (Boolean) bool;
        String id = (String) str;
        boolean booleanValue2 = (Boolean) bool2;
        this.owner.getViewModel().updateProfile(id, intValue, booleanValue, booleanValue2);
        return Unit.INSTANCE;
    }
}
