/*
 * Renders the style step of the sign-up profile screen as a three-argument Compose function. It
 * reads the style Config from the host state and remembers a SelectionListUpdater bound to the
 * view model's updateStyle. It also remembers a StyleNextAction built from the activity and the
 * view model. Both are passed, with the screen config and a full-width modifier, to
 * SelectStyleScreen. Each remembered object is rebuilt only when an instance it captures changes,
 * so recompositions reuse the same callbacks.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity.SelectionListUpdater;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileViewModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SignUpStyleComposable implements Function3 {
    public final NewSignUpProfileViewModel viewModel;
    public final StyleScreenConfig screenConfig;
    public final NewSignUpProfileActivity activity;
    public final HostState uiState;

    public SignUpStyleComposable(HostState hostState, StyleScreenConfig styleScreenConfig, NewSignUpProfileActivity newSignUpProfileActivity, NewSignUpProfileViewModel newSignUpProfileViewModel) {
        this.viewModel = newSignUpProfileViewModel;
        this.screenConfig = styleScreenConfig;
        this.activity = newSignUpProfileActivity;
        this.uiState = hostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposerScope cs = (ComposerScope) obj;
        Composer c = (Composer) obj2;
        int g = (Integer) obj3;

        int i = NewSignUpProfileActivity.NO_VALUE;
        cs.getClass();
        // The second argument is true unless g & 0x11 equals 16. For example, g = 0x10 gives false
        // and g = 0x11 gives true. When c.shouldExecute returns false, c.skipToGroupEnd() runs instead of the body.
        boolean shouldExecute = c.shouldExecute((g & 0x11) != 16, g & 1);
        if (shouldExecute) {
            // The host state's value is cast to SignUpUiState, and its style Config becomes the
            // first argument of SelectStyleScreen.
            Config<List<Integer>> style = ((SignUpUiState) uiState.getValue()).style;
            NewSignUpProfileViewModel newSignUpProfileViewModel = this.viewModel;
            boolean invalid = c.changedInstance(newSignUpProfileViewModel);
            Object rememberedObject = c.rememberedValue();
            Object empty = Composer.Companion.a;
            // The slot is rebuilt when the view model instance changed or the slot still holds
            // Composer.Companion.a; otherwise the earlier SelectionListUpdater is reused.
            if (invalid || rememberedObject == empty) {
                // The string arguments name updateStyle and give its JVM signature, which takes a
                // List and returns void.
                rememberedObject = new SelectionListUpdater(1, newSignUpProfileViewModel, NewSignUpProfileViewModel.class, "updateStyle", "updateStyle(Ljava/util/List;)V", 0);
                c.updateRememberedValue(rememberedObject);
            }
            CallbackAdapter callbackAdapter = (CallbackAdapter) rememberedObject;
            Modifier horizontalFillSize = FillModifiers.horizontalFillSize(Modifier.Companion, 1.0f);
            NewSignUpProfileActivity ac = this.activity;
            // The non-short-circuit | makes sure both c.changedInstance calls always run. A change in either one
            // rebuilds StyleNextAction.
            boolean changed = c.changedInstance(ac) | c.changedInstance(newSignUpProfileViewModel);
            // rememberedValue() is read again; Compose hands out remembered slots in call order,
            // so this read reaches the slot after the one used above.
            rememberedObject = c.rememberedValue();
            if (changed || rememberedObject == empty) {
                rememberedObject = new StyleNextAction(ac, newSignUpProfileViewModel);
                c.updateRememberedValue(rememberedObject);
            }
            Function0 function0Var = (Function0) rememberedObject;
            SelectStyleScreenKt.SelectStyleScreen(style, callbackAdapter, this.screenConfig, horizontalFillSize, function0Var, false, c, 3072, 32);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
