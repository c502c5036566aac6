/*
 * Function that calls DistanceFilterScreen.DistanceFilterSection with the stored modifier, query,
 * filter and change callback on the Composer it is given.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import com.norlanor.dorvalia.data.entity.together.SearchFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFilterScreenWrapper implements Function2 {
    public final Modifier modifier;
    public final String query;
    public final SearchFilter searchFilter;
    public final Function1 onChanged;
    public final int changedFlags;

    public SearchFilterScreenWrapper(Modifier modifier2, String str, SearchFilter searchFilter, Function1 function1, int flags) {
        this.modifier = modifier2;
        this.query = str;
        this.searchFilter = searchFilter;
        this.onChanged = function1;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is read but not used. The stored flags, with bit 0 set by OR-ing 1, go
        // through Compose.updateChangedFlags instead.
        DistanceFilterScreen.DistanceFilterSection(this.modifier, this.query, this.searchFilter, this.onChanged, composer, Compose.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
