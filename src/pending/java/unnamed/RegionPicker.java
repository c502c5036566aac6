/*
 * Captures one RegionPicker call's arguments so that Compose can run that composable again when
 * its scope recomposes.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.location.Region;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RegionPicker implements Function2 {
    public final Region region;
    public final String text;
    public final List items;
    public final Function1 onSelect;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    /**
     * changed and defaults carry the Compose flag bitmasks from the original call. defaults is
     * passed back unchanged.
     */
    public final int defaults;

    public RegionPicker(Region region, String str, List list, Function1 function1, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.region = region;
        this.text = str;
        this.items = list;
        this.onSelect = function1;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer is used; the Integer second argument is unboxed and discarded.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Re-invokes the composable with the stored arguments. The low bit is set on the changed
        // flags before updateChangedFlags, as Compose restart lambdas do.
        RegionPickerKt.RegionPicker(this.region, this.text, this.items, this.onSelect, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        // Returns Unit, since the restart lambda yields no value.
        return Unit.INSTANCE;
    }
}
