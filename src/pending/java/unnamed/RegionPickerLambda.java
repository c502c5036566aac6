/*
 * Composable content for a region picker. On each call it reads the nickname, region list,
 * selected region, current-location flag and regionModified from the current EditBasicInfoUiState.
 * It passes these, with three view model actions, to RegionPermissionPicker. The actions are
 * function references bound to the view model, kept in the composer's remembered slots across
 * recompositions, and rebuilt when the view model instance changes.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.norlanor.dorvalia.data.entity.location.FirstRegion;
import com.norlanor.dorvalia.data.entity.location.RegionTriple;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

public final class RegionPickerLambda implements FourArgContent {
    public final EditBasicInfoViewModel viewModel;
    public final ViewModelState stateHolder;

    public RegionPickerLambda(EditBasicInfoViewModel editBasicInfoViewModel, ViewModelState viewModelState) {
        this.viewModel = editBasicInfoViewModel;
        this.stateHolder = viewModelState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        final AnimatedContentScope scope = (AnimatedContentScope) obj;
        NavBackStackEntry sheetParam = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Integer) obj4).intValue();
        // Each field re-reads stateHolder.getValue(), so every value reflects the state as read
        // during this composition.
        String str = ((EditBasicInfoUiState) this.stateHolder.getValue()).nickname.value;
        List<FirstRegion> list = ((EditBasicInfoUiState) this.stateHolder.getValue()).regions;
        RegionTriple regionTriple = ((EditBasicInfoUiState) this.stateHolder.getValue()).region;
        boolean z = ((EditBasicInfoUiState) this.stateHolder.getValue()).currentLocationEnabled;
        final EditBasicInfoViewModel editBasicInfoViewModel = this.viewModel;
        // The three remember blocks use consecutive composer slots, so their order and count must
        // stay the same on every composition; a reordered or skipped block would read another
        // block's stored value.
        boolean v = composer.changedInstance(editBasicInfoViewModel);
        Object u = composer.rememberedValue();
        if (v || u == Composer.Companion.getEmpty()) {
            // Arity-1 reference to selectRegion(Region). It is rebuilt when changedInstance
            // reports a different view model or the slot is still empty, so it never keeps calling
            // an earlier view model.
            u = new RegionSelectionUpdater(1, editBasicInfoViewModel, EditBasicInfoViewModel.class, "selectRegion", "selectRegion(Lcom/norlanor/dorvalia/data/entity/location/Region;)V", 0);
            composer.updateRememberedValue(u);
        }
        Function1 selectRegion = (Function1) (KFunction) u;
        final EditBasicInfoViewModel editBasicInfoViewModel2 = this.viewModel;
        boolean v2 = composer.changedInstance(editBasicInfoViewModel2);
        Object u2 = composer.rememberedValue();
        if (v2 || u2 == Composer.Companion.getEmpty()) {
            // Same pattern, with arity-0 references for enterCurrentLocation here and submit
            // below.
            u2 = new CurrentLocationAction(0, editBasicInfoViewModel2, EditBasicInfoViewModel.class, "enterCurrentLocation", "enterCurrentLocation()V", 0);
            composer.updateRememberedValue(u2);
        }
        Function0 enterCurrentLocation = (Function0) (KFunction) u2;
        final EditBasicInfoViewModel editBasicInfoViewModel3 = this.viewModel;
        boolean v3 = composer.changedInstance(editBasicInfoViewModel3);
        Object u3 = composer.rememberedValue();
        if (v3 || u3 == Composer.Companion.getEmpty()) {
            u3 = new SubmitAction(0, editBasicInfoViewModel3, EditBasicInfoViewModel.class, "submit", "submit()V", 0);
            composer.updateRememberedValue(u3);
        }
        // null and false fill the two parameters between the submit action and regionModified,
        // which is read from the state once more here.
        RegionPickerKt.RegionPermissionPicker(str, list, regionTriple, z, selectRegion, enterCurrentLocation, (Function0) ((KFunction) u3), null, false, ((EditBasicInfoUiState) this.stateHolder.getValue()).regionModified, composer, 0, 384);
        return Unit.INSTANCE;
    }
}
