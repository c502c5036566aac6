/*
 * Compose content lambda for a signup text field. It reads the current text from valueState,
 * builds the field's modifier and callbacks, renders a LabeledTextField with an optional length
 * helper, and adds a spacer below. The three callbacks are remembered in the composer, so
 * recompositions reuse them until the lambda they wrap changes. Each of the three rememberedValue
 * reads takes the next remembered slot, so their order must stay the same across compositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SignupFieldContent implements Function3 {
            public final Function1 onValueChange;
            public final Function0 onDismiss;
            public final boolean showHelper;
            public final HostState valueState;
            public final HostState selectedCountryState;
            public final HostState messageState;

            public SignupFieldContent(Function1 onValueChange, Function0 onDismiss, boolean showHelper, HostState valueState, HostState selectedCountryState, HostState messageState) {
                this.onValueChange = onValueChange;
                this.onDismiss = onDismiss;
                this.showHelper = showHelper;
                this.valueState = valueState;
                this.selectedCountryState = selectedCountryState;
                this.messageState = messageState;
            }

            @Override
            public final Object invoke(Object scope, Object composerArg, Object changedArg) {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Work is skipped only when shouldExecute allows it; e.g. changed 16 gives 16 & 17
                // = 16 and passes false, while changed 0 or 17 passes true.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    String dateFormattedForInput = (String) this.valueState.getValue();
                    String stringResource = AndroidUtils.stringResource(composer, com.DorvaLia.R.string.signup_profile_enter_manually);
                    // The helper text is built on every pass but dropped when showHelper is false,
                    // so the field then gets a null helper.
                    String stringResourceFormatted = AndroidUtils.stringResourceFormatted(com.DorvaLia.R.string.invalid_length_msg, new Object[]{15}, composer);
                    if (!this.showHelper) {
                        stringResourceFormatted = null;
                    }
                    ModifierChain.Companion companion = ModifierChain.Companion.INSTANCE;
                    ModifierChain scrollableModifier = ModifierExtensions.scrollableModifier(companion, (GestureState) this.selectedCountryState.getValue());
                    Function1 valueChange = this.onValueChange;
                    HostState hostState = this.valueState;
                    boolean valueChangeChanged = composer.changed(valueChange);
                    Object valueCallback = composer.rememberedValue();
                    // A new StateCaseCallback is made only when onValueChange has changed or the
                    // slot is still empty; otherwise the remembered one is reused.
                    if (valueChangeChanged || valueCallback == Composer.Companion.getEmpty()) {
                        valueCallback = new StateCaseCallback(1, valueChange, hostState);
                        composer.updateRememberedValue(valueCallback);
                    }
                    ModifierChain callbackModifier = ModifierCallbacks.withCallback(scrollableModifier, (Function1) valueCallback);
                    Function0 dismiss = this.onDismiss;
                    boolean dismissChanged = composer.changed(dismiss);
                    Object dismissCallback = composer.rememberedValue();
                    if (dismissChanged || dismissCallback == Composer.Companion.getEmpty()) {
                        dismissCallback = new SupplierCaseCallback(dismiss, 1);
                        composer.updateRememberedValue(dismissCallback);
                    }
                    Function1 imeCallback = (Function1) dismissCallback;
                    // The same dismiss callback handles all six IME actions.
                    ImeActionHandlers imeActions = new ImeActionHandlers(imeCallback, imeCallback, imeCallback, imeCallback, imeCallback, imeCallback);
                    Function1 valueChange2 = this.onValueChange;
                    HostState messageHostState = this.messageState;
                    HostState valueHostState = this.valueState;
                    boolean valueChange2Changed = composer.changed(valueChange2);
                    Object changeCallback = composer.rememberedValue();
                    if (valueChange2Changed || changeCallback == Composer.Companion.getEmpty()) {
                        // This callback receives both the message and value states alongside
                        // onValueChange, yet it is rebuilt only when onValueChange changes.
                        changeCallback = new FieldValueChangeCallback(valueChange2, messageHostState, valueHostState);
                        composer.updateRememberedValue(changeCallback);
                    }
                    // Passes in the remembered change callback, the modifier built above, the
                    // label text, showHelper, the IME handlers and the possibly null helper text.
                    // The other arguments stay at the fixed values shown.
                    LabeledTextField.render(dateFormattedForInput, (Function1) changeCallback, callbackModifier, false, null, stringResource, null, this.showHelper, false, null, null, imeActions, false, 0, 0, null, null, stringResourceFormatted, false, composer, 0, 0, 0, 29290424);
                    Spacers.spacer(ModifierFactory.paddingVertical(companion, 24.0F), composer);
                } else {
                    // When skipping, the composer keeps the output of the last composition for
                    // this group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
