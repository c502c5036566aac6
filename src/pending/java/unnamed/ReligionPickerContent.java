/*
 * Compose content lambda that draws the religion picker of the sign-up profile screen inside a Box
 * scope. It reads the current religion field from the UI state in the MutableState and passes it
 * to ReligionSelector.render, together with a full-width modifier and two remembered objects: a
 * method reference to the view model's updateReligion, and a ReligionItemsProvider built from the
 * activity and view model. Remembering them keeps the same instances across recompositions until
 * their inputs change.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

public final class ReligionPickerContent implements Function3 {
    public final NewSignUpProfileViewModel religionState;
    public final NewSignUpProfileActivity activity;
    public final MutableState viewModelHolder;

    public ReligionPickerContent(MutableState viewModelHolder, NewSignUpProfileActivity activity, NewSignUpProfileViewModel religionState) {
        this.religionState = religionState;
        this.activity = activity;
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) p0;
        Composer composer = (Composer) p1;
        // p2 holds Compose change flags, and bits 0 and 4 (mask 17) decide skipping: changed = 16
        // gives (16 & 17) != 16 false, while 0 or 17 give true.
        int changed = (Integer) p2;
        int defaultCode = NewSignUpProfileActivity.DEFAULT_CODE;
        scope.getClass();
        // When the changed flags allow a skip, nothing is emitted and composer.skipToGroupEnd() is called
        // instead.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // The UI state is read on every executing pass, so the selector always gets the
            // holder's current religion field.
            ProfileInputField<Integer> religionInput = ((SignUpUiState) viewModelHolder.getValue()).religion;
            NewSignUpProfileViewModel viewModel = religionState;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object rememberedUpdate = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new reference is built only when the view model instance changed or this slot has
            // nothing stored yet; otherwise the remembered one is reused, keeping the callback
            // identity stable.
            if (viewModelChanged || rememberedUpdate == empty) {
                NewSignUpProfileActivity.UpdateRef updateRef = new NewSignUpProfileActivity.UpdateRef(1, viewModel, NewSignUpProfileViewModel.class, "updateReligion", "updateReligion(Ljava/lang/Integer;)V", 0);
                composer.updateRememberedValue(updateRef);
                rememberedUpdate = updateRef;
            }
            Function1 updateReligion = (Function1) (KFunction) rememberedUpdate;
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            NewSignUpProfileActivity activity = this.activity;
            // The non-short-circuit | makes both composer.changedInstance calls run every time, keeping the
            // recorded inputs in step.
            boolean inputsChanged = composer.changedInstance(activity) | composer.changedInstance(viewModel);
            Object rememberedItems = composer.rememberedValue();
            // Same remember pattern as above, but the provider is rebuilt when either the activity
            // or the view model instance changes.
            if (inputsChanged || rememberedItems == empty) {
                rememberedItems = new ReligionItemsProvider(activity, viewModel);
                composer.updateRememberedValue(rememberedItems);
            }
            Function0 religionItems = (Function0) rememberedItems;
            ReligionSelector.render(384, 16, religionItems, updateReligion, modifier, religionInput, composer, false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
