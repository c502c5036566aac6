/*
 * Composable body that reads gender and bodyType from the current SignUpUiState in the host state
 * and renders SignUpBodyTypeWidget with a horizontal-fill modifier. Two callbacks are kept in the
 * composer's remembered slots. The updateBodyType reference on the sign-up view model is rebuilt
 * when that model changes. The ProfileScreenCallback is rebuilt when either the activity or the
 * model changes. When the composer declines execution, the group is skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity.IntegerFieldUpdater;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

public final class ProfileFormContent implements Function3 {
    public ProfileFormContent(HostState viewModel, NewSignUpProfileActivity activity, NewSignUpProfileViewModel renewalScreen) {
        super();
        this.renewalScreen = renewalScreen;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ComposerScope composerScope = (ComposerScope)scopeArg;
        Composer composer = (Composer)composerArg;
        int num3 = (Integer)changedArg;
        int noValue = NewSignUpProfileActivity.NO_VALUE;
        composerScope.getClass();
        // The first flag is false only when bits 0x11 of changedArg equal exactly 16. For example,
        // changedArg 16 gives false, while 0 or 17 give true.
        if(composer.shouldExecute((num3 & 0x11) != 16, num3 & 1)) {
            final NewSignUpProfileViewModel viewModel = this.renewalScreen;
            ValueHolder3 value2 = this.viewModel;
            // gender is passed as the plain value of its field, while bodyType is passed as the
            // whole input field.
            Gender gender = ((SignUpUiState)value2.getValue()).gender.value;
            ProfileInputField<Integer> bodyType = ((SignUpUiState)value2.getValue()).bodyType;
            boolean changed = composer.changed(viewModel);
            Object update = composer.rememberedValue();
            Object object = Composer.Companion.getEmpty();
            if(changed || update == object) {
                update = new IntegerFieldUpdater(1, viewModel, NewSignUpProfileViewModel.class, "updateBodyType", "updateBodyType(I)V", 0);
                composer.updateRememberedValue(update);
            }
            Object updateBodyType = (KFunction)update;

            Modifier modifier = FillModifiers.horizontalFillSize(Modifier.Companion.INSTANCE, 1f);
            NewSignUpProfileActivity activity = this.activity;
            // The non-short-circuit | makes both changed calls run on every pass, so the composer
            // records both objects even when the first has already changed.
            boolean update2 = composer.changed(activity) | composer.changed(viewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if(update2 || rememberedValue2 == object) {
                rememberedValue2 = new ProfileScreenCallback(activity, viewModel);
                composer.updateRememberedValue(rememberedValue2);
            }
            SignUpBodyTypeWidget.render(gender, bodyType, ((Function1)updateBodyType), modifier, ((Function0)rememberedValue2), false, composer, 3072, 32);
        }
        else {
            // Skipping keeps the previously composed widget without rereading state or rebuilding
            // callbacks.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final NewSignUpProfileViewModel renewalScreen;
    public final NewSignUpProfileActivity activity;
    public final HostState viewModel;
}
