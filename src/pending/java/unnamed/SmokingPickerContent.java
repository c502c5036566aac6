package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SmokingPickerContent implements m05 {
    public final EditBasicInfoViewModel smokingState;
    public final cyc viewModelHolder;

    public SmokingPickerContent(EditBasicInfoViewModel smokingState, cyc editBasicInfoViewModel) {
        this.smokingState = smokingState;
        this.viewModelHolder = editBasicInfoViewModel;
    }

    @Override
    public final Object b(Object p0, Object p1, Object p2, Object p3) {
        ev scope = (ev) p0;
        gm8 it = (gm8) p1;
        Composer composer = (Composer) p2;
        ((Integer) p3).intValue();
        scope.getClass();
        it.getClass();
        ProfileInputField<Integer> smokingInput = ((EditBasicInfoUiState) viewModelHolder.getValue()).smoking;
        EditBasicInfoViewModel viewModel = smokingState;
        boolean viewModelChanged = composer.changedInstance(viewModel);
        Object rememberedUpdate = composer.rememberedValue();
        Composer.Companion.a empty = Composer.Companion.a;
        // The update reference is remembered and rebuilt only when viewModel changes or the slot
        // is empty.
        if (viewModelChanged || rememberedUpdate == empty) {
            EditBasicInfoUpdateRef updateRef = new EditBasicInfoUpdateRef(1, viewModel, EditBasicInfoViewModel.class, "updateSmoking", "updateSmoking(I)V", 0);
            composer.updateRememberedValue(updateRef);
            rememberedUpdate = updateRef;
        }
        Function1 updateSmoking = (Function1) (am6) rememberedUpdate;
        // Each remembered value needs its own check of viewModel; the submit reference follows the
        // same rebuild rule.
        boolean submitInputChanged = composer.changedInstance(viewModel);
        Object rememberedSubmit = composer.rememberedValue();
        if (submitInputChanged || rememberedSubmit == empty) {
            RefreshCallbackRef submit = new RefreshCallbackRef(0, viewModel, EditBasicInfoViewModel.class, "submit", "submit()V", 0);
            composer.updateRememberedValue(submit);
            rememberedSubmit = submit;
        }
        // submit is the no-argument callback, and updateSmoking receives the chosen value.
        SmokingSelector.render(0, 24, (Function0) (am6) rememberedSubmit, updateSmoking, null, smokingInput, composer, false);
        return Unit.INSTANCE;
    }
}
