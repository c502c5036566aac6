/*
 * Composable content for a padded area that shows one text button whose label and content depend
 * on sign-up state. It collects the view model's state stream from the lifecycle owner while the
 * lifecycle is at least started, starting from -1. It also remembers a flag that starts false and
 * derives a condition from the flag and the collected value. The label reads
 * sign_up_finish_start_dorvalia when the condition is true and signup_profile_skip otherwise, and
 * clicks go to a ViewModelActions built for the view model.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.content.Context;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SignUpSkipComposable implements Function3 {
    public final AcquaintanceViewModel viewModel;
    public final Context context;

    public SignUpSkipComposable(AcquaintanceViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        paddingValues.getClass();
        if ((changed & 6) == 0) {
            // When the caller's bits don't yet say whether paddingValues changed, bit 4 marks it
            // changed and bit 2 marks it unchanged.
            changed |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Example: changed 16 with unchanged padding becomes 18, and 18 & 19 equals 18, so
        // shouldExecute is passed false; changed 0 becomes 2 and passes true.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            AcquaintanceViewModel viewModel = this.viewModel;
            StateStream state = viewModel.state;
            Integer initial = -1;
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LifecycleLocals.LOCAL_OWNER);
            LifecycleEvent.State minState = LifecycleEvent.State.STARTED;
            HostState collectedState = FlowStateCollector.collect(state, initial, lifecycleOwner.getLifecycle(), minState, EmptyCoroutineContext.INSTANCE, composer, 48);
            Object rememberedFlag = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedFlag == empty) {
                rememberedFlag = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedFlag);
            }
            HostState flagState = (HostState) rememberedFlag;
            Object rememberedCondition = composer.rememberedValue();
            if (rememberedCondition == empty) {
                rememberedCondition = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new EitherFlagCondition(flagState, collectedState));
                composer.updateRememberedValue(rememberedCondition);
            }
            ValueHolder3 conditionState = (ValueHolder3) rememberedCondition;
            String title = AndroidUtils.stringResource(composer, com.DorvaLia.R.string.block_acquaintance_title);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object rememberedAction = composer.rememberedValue();
            // The action is rebuilt only when a different view model instance arrives; otherwise
            // the button keeps the same callback.
            if (viewModelChanged || rememberedAction == empty) {
                rememberedAction = new ViewModelActions(viewModel, 1);
                composer.updateRememberedValue(rememberedAction);
            }
            // The content lambda receives the context, the derived condition, the collected state
            // and the flag, so it reads the same state the label uses.
            SoftKeyboardViewHolder.DorvaLiaTextButton(title, (Function0) rememberedAction, ModifierExtensions.paddingWithDefaults(ModifierExtensions.padding(Modifier.Companion, paddingValues), 0.0f, 16.0f, 0.0f, 0.0f, 13), null, false, false, true, AndroidUtils.stringResource(composer, ((Boolean) conditionState.getValue()).booleanValue() ? com.DorvaLia.R.string.sign_up_finish_start_dorvalia : com.DorvaLia.R.string.signup_profile_skip), null, false, 0.0f, null, ComposableLambdaFactory.create(-743197709, new SignUpButtonContent(this.context, conditionState, collectedState, flagState), composer), composer, 1572864, 384, 3896);
        } else {
            // Nothing relevant changed, so the previous output of this group is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
