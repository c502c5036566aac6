/*
 * Composable content for a navigation destination that shows the smoking picker. It reads the
 * smoking field from the EditBasicInfoUiState held in State. It then renders SmokingSelector with
 * two method references into EditBasicInfoViewModel: updateSmoking and submit. Both references are
 * cached in the composer's remembered slots, so later recompositions reuse them. The changed flags
 * in p3 are unboxed, but no skip check is made on them, so the body runs on every invocation.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

public final class SmokingPickerContent implements Function4 {
    public final EditBasicInfoViewModel smokingState;
    public final State viewModelHolder;

    public SmokingPickerContent(EditBasicInfoViewModel smokingState, State editBasicInfoViewModel) {
        this.smokingState = smokingState;
        this.viewModelHolder = editBasicInfoViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        AnimatedContentScope scope = (AnimatedContentScope) p0;
        NavBackStackEntry it = (NavBackStackEntry) p1;
        Composer composer = (Composer) p2;
        ((Integer) p3).intValue();
        scope.getClass();
        it.getClass();
        // Reading the State value during composition ties this content to it, so a new UI state
        // recomposes the picker.
        ProfileInputField<Integer> smokingInput = ((EditBasicInfoUiState) viewModelHolder.getValue()).smoking;
        EditBasicInfoViewModel viewModel = smokingState;
        boolean viewModelChanged = composer.changedInstance(viewModel);
        // rememberedValue() reads the next slot in call order. The two remember blocks below must
        // therefore keep their order and count on every call.
        Object rememberedUpdate = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The update reference is remembered and rebuilt only when viewModel changes or the slot
        // is empty.
        if (viewModelChanged || rememberedUpdate == empty) {
            EditBasicInfoUpdateRef updateRef = new EditBasicInfoUpdateRef(1, viewModel, EditBasicInfoViewModel.class, "updateSmoking", "updateSmoking(I)V", 0);
            composer.updateRememberedValue(updateRef);
            rememberedUpdate = updateRef;
        }
        Function1 updateSmoking = (Function1) (KFunction) rememberedUpdate;
        // Each remembered value needs its own check of viewModel; the submit reference follows the
        // same rebuild rule.
        boolean submitInputChanged = composer.changedInstance(viewModel);
        Object rememberedSubmit = composer.rememberedValue();
        if (submitInputChanged || rememberedSubmit == empty) {
            // The arity 0 matches submit()V, while the update reference above uses 1 for
            // updateSmoking(I)V.
            RefreshCallbackRef submit = new RefreshCallbackRef(0, viewModel, EditBasicInfoViewModel.class, "submit", "submit()V", 0);
            composer.updateRememberedValue(submit);
            rememberedSubmit = submit;
        }
        // submit is the no-argument callback, and updateSmoking receives the chosen value.
        SmokingSelector.render(0, 24, (Function0) (KFunction) rememberedSubmit, updateSmoking, null, smokingInput, composer, false);
        return Unit.INSTANCE;
    }
}
