/*
 * Provides the Compose content for an animated section that shows the nickname input of the
 * sign-up profile screen. Each run reads the nickname and the suggestion flag from the host state,
 * then passes three callbacks to NicknameInput: a view model reference that updates the nickname,
 * one that generates a nickname, and an action object built from the activity and the view model.
 * Each callback sits in its own remembered slot and is rebuilt only when the instances it depends
 * on change. This lets a recomposition hand the same objects to NicknameInput.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

public final class NicknameComposable implements Function3 {
    public final NewSignUpProfileViewModel viewModel;
    public final NewSignUpProfileActivity activity;
    /**
     * Holds the screen's SignUpUiState, read fresh on each run so that the input shows the latest
     * values.
     */
    public final HostState profileState;

    public NicknameComposable(HostState profileState, NewSignUpProfileActivity activity, NewSignUpProfileViewModel viewModel) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.profileState = profileState;
    }

    @Override
    public final Object invoke(Object anim, Object number, Object dirty) {
        ComposerScope AnimatedVisibility = (ComposerScope) anim;
        Composer composer = (Composer) number;
        int flags = (Integer) dirty;
        int noValue = NewSignUpProfileActivity.NO_VALUE;
        // The body runs unless bit 0 is clear and flags & 0x11 equals 16. In that case only
        // composer.skipToGroupEnd() is called.
        if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            ValueHolder3 profileState = this.profileState;
            // getValue is called once per field, and both results are cast to SignUpUiState, so
            // the state must hold that type.
            NicknameValue nickname = ((SignUpUiState) profileState.getValue()).nickname;
            boolean suggestionEnabled = ((SignUpUiState) profileState.getValue()).suggestionEnabled;
            boolean viewModelChanged = composer.changedInstance(this.viewModel);
            Object updateNicknameReference = composer.rememberedValue();
            // A new handler is built only when the view model changed or composer.rememberedValue() returned
            // Composer.Companion.getEmpty(). Otherwise the returned object is reused.
            if (viewModelChanged || updateNicknameReference == Composer.Companion.getEmpty()) {
                // The first argument matches the target's arity: 1 for updateNickname(String) here
                // and 0 for generateNickName() below.
                updateNicknameReference = new NewSignUpProfileActivity.NameInputHandler(
                        1, this.viewModel, NewSignUpProfileViewModel.class,
                        "updateNickname", "updateNickname(Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(updateNicknameReference);
            }
            KFunction updateNicknameFunction = (KFunction) updateNicknameReference;

            // The view model check is repeated for the second slot. The rememberedValue calls read
            // successive slots in call order, so these three blocks must keep their order between
            // compositions.
            boolean validatorChanged = composer.changedInstance(this.viewModel);
            Object generateNicknameReference = composer.rememberedValue();
            if (validatorChanged || generateNicknameReference == Composer.Companion.getEmpty()) {
                generateNicknameReference = new NewSignUpProfileActivity.ValidationHandler(
                        0, this.viewModel, NewSignUpProfileViewModel.class,
                        "generateNickName", "generateNickName()V", 0);
                composer.updateRememberedValue(generateNicknameReference);
            }
            KFunction generateNicknameFunction = (KFunction) generateNicknameReference;

            Modifier fillModifier = FillModifiers.horizontalFillSize(Modifier.Companion, 1.0F);
            // The cached references are cast to plain Function1 and Function0, so their types must
            // implement these interfaces.
            Function1 updateNicknameLambda = (Function1) updateNicknameFunction;
            Function0 generateNicknameLambda = (Function0) generateNicknameFunction;
            // Uses | rather than || so that both composer.changedInstance calls always run, whatever the first
            // one returns.
            boolean contextChanged = composer.changedInstance(this.activity) | composer.changedInstance(this.viewModel);
            Object interactionHandlers = composer.rememberedValue();

            if (contextChanged || interactionHandlers == Composer.Companion.getEmpty()) {
                // The action captures both the activity and the view model, so a change to either
                // rebuilds it.
                interactionHandlers = new SignUpNicknameAction(this.activity, this.viewModel);
                composer.updateRememberedValue(interactionHandlers);
            }
            // NicknameInput gets the current state values, the three cached callbacks and the
            // full-width modifier.
            NicknameInputKt.NicknameInput(nickname, suggestionEnabled, updateNicknameLambda, generateNicknameLambda, (Function0) interactionHandlers, fillModifier, false, composer, 196616, 64);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
