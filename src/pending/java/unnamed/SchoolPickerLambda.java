/*
 * Composable content lambda for the school input step of profile sign-up. It reads the school
 * field from the UiState in stateHolder, remembers a function reference to the view model's
 * updateSchool as the text callback and a SchoolPickerCallback built from the activity and view
 * model as a no-argument action, and passes both to InputSchoolScreen with a full-width modifier.
 * Each remembered object is rebuilt only when an instance it captures changes or its slot is
 * empty.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

public final class SchoolPickerLambda implements Function3 {

    public final NewSignUpProfileViewModel presenter;
    public final NewSignUpProfileActivity activity;
    public final HostState stateHolder;

    /**
     * The constructor takes stateHolder first while the fields are declared in another order, so
     * call sites must follow this parameter list.
     */
    public SchoolPickerLambda(final HostState stateHolder, final NewSignUpProfileActivity activity, final NewSignUpProfileViewModel presenter) {
        this.presenter = presenter;
        this.activity = activity;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final ComposerScope composerScope = (ComposerScope) o;
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        final int integer0 = (Integer) o3;
        int stable = NewSignUpProfileActivity.$stable;
        composerScope.getClass();

        // Runs unless the bits under 0x11 are exactly 16; flags 16 skip to the group end and flags
        // 17 run the body.
        if (composer.shouldExecute((integer0 & 0x11) != 16, integer0 & 1)) {
            final ProfileInputField<String> school = ((UiState) this.stateHolder.getValue()).school;
            final NewSignUpProfileViewModel presenter = this.presenter;
            final boolean school2 = composer.changedInstance(presenter);
            Object rememberedValue = composer.rememberedValue();
            final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // changedInstance compares by identity, so a different view model object produces a
            // new updater bound to it.
            if (school2 || rememberedValue == empty) {
                // The updater is a function reference to updateSchool(String) on this view model;
                // the name and JVM signature strings identify that target for Kotlin reflection.
                final NewSignUpProfileActivity.NicknameUpdater updater = new NewSignUpProfileActivity.NicknameUpdater(1, presenter,
                        NewSignUpProfileViewModel.class, "updateSchool",
                        "updateSchool(Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(updater);
                rememberedValue = updater;
            }
            final KFunction function = (KFunction) rememberedValue;
            final Modifier horizontalFillSize = FillModifiers.horizontalFillSize(Modifier.Companion, 1.0F);
            final Function1 callback = (Function1) function;
            final NewSignUpProfileActivity activity = this.activity;
            // The two checks are joined with a plain |, so both changedInstance calls always run
            // and each records its instance in the composer.
            final boolean b = composer.changedInstance(activity) | composer.changedInstance(presenter);
            Object rememberedValue2 = composer.rememberedValue();
            if (b || rememberedValue2 == empty) {
                rememberedValue2 = new SchoolPickerCallback(activity, presenter);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The current school field, both remembered callbacks and the full-width modifier are
            // handed to InputSchoolScreen together with the literal flags shown.
            InputSchoolScreenKt.InputSchoolScreen(3072, 16, (Function0) rememberedValue2, callback, horizontalFillSize, school, composer, false);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
