/*
 * Three-argument composable content that renders DistanceFilterScreen with the query and search
 * filter from the view state and a remembered search callback. The first argument is ignored. When
 * the composer allows skipping, it calls skipToGroupEnd instead.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.together.SearchFilter;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SearchFilterContent implements Function3 {
    public final TogetherState viewState;
    public final Function1 onSearch;
    public final HostState viewModel;


    public SearchFilterContent(TogetherState togetherState, Function1 onSearch, HostState hostState) {
        this.viewState = togetherState;
        this.onSearch = onSearch;
        this.viewModel = hostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object param3) {
        Composer composer = (Composer) obj2;
        int intValue = (Integer) param3;
        // The second argument is false only when bits 0 and 4 are exactly 16; composer.shouldExecute decides
        // whether to skip.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            String query = this.viewState.query;
            SearchFilter searchFilter = this.viewState.searchState.getSearchFilter();
            Function1 onSearch = this.onSearch;
            boolean changed = composer.changed(onSearch);
            Object rememberedValue = composer.rememberedValue();
            // The GuardedInvokeAction is rebuilt when onSearch changes or nothing is remembered
            // yet. Otherwise the stored instance is reused, so the screen keeps a stable callback
            // between recompositions.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new GuardedInvokeAction(1, onSearch, this.viewModel);
                composer.updateRememberedValue(rememberedValue);
            }
            DistanceFilterScreen.render(null, query, searchFilter, (Function1) rememberedValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
