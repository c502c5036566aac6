/*
 * Composable lambda with two behaviours chosen by the constructor. Built from a
 * TogetherFriendsActivity (kind 0), it renders that activity's screen; built from a Function0
 * (kind 1), it shows the voice player with that function. The screen path collects the view
 * model's UI state and keeps a remembered boolean that gates a dialog. It also launches two
 * effects and wraps the screen content in the app theme.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import com.norlanor.presenter.together.friends.TogetherFriendsActivity;
import com.norlanor.presenter.together.friends.TogetherFriendsActivity$ObserveEffects;
import com.norlanor.presenter.together.friends.TogetherFriendsActivity$TrackTogetherSend;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TogetherFriendsComposable implements Function2 {
    public final int kind;
    public final Object target;

    public TogetherFriendsComposable(int i, Function0 function0) {
        // Always chooses the voice player branch, whatever the int argument.
        this.kind = 1;
        this.target = (Object) function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When the low two changed-flag bits equal 2 and the composer can skip, the body
                // is skipped, and skipToGroupEnd keeps the slot table in step.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TogetherFriendsActivity togetherFriendsActivity = (TogetherFriendsActivity) this.target;
                    int i = TogetherFriendsActivity.DEFAULT_VALUE;
                    ComposeSetter collectAsInitialState = FlowStates.collectAsState(togetherFriendsActivity.getViewModel().uiState, composer);
                    Object u = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (u == empty) {
                        // Created once and kept across recompositions; false keeps the dialog
                        // hidden until the flag is set.
                        u = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(u);
                    }
                    ComposeSetter composeSetter = (ComposeSetter) u;
                    View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
                    Unit unit = Unit.INSTANCE;
                    // The effect block is rebuilt only when the activity or the host view instance
                    // changes; it receives the flag holder.
                    boolean v = composer.changedInstance(togetherFriendsActivity) | composer.changedInstance(view);
                    Object u2 = composer.rememberedValue();
                    if (v || u2 == empty) {
                        u2 = new TogetherFriendsActivity$ObserveEffects(togetherFriendsActivity, view, composeSetter, null);
                        composer.updateRememberedValue(u2);
                    }
                    EffectHelper.launchedEffect((Function2) u2, composer, unit);
                    if (((Boolean) composeSetter.getValue()).booleanValue()) {
                        // Each branch opens its own replace group, so the remembered dismiss
                        // action belongs only to the group where the dialog is shown.
                        composer.startReplaceGroup(-1951164962);
                        Object u3 = composer.rememberedValue();
                        if (u3 == empty) {
                            u3 = new DismissOrResetAction(composeSetter, 1);
                            composer.updateRememberedValue(u3);
                        }
                        BasicDialog.show((Function0) u3, null, ComposableLambdaFactory.create(730413777, new TogetherFriendsDialogContent(composeSetter, togetherFriendsActivity), composer), composer, 390, 2);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1949626401);
                        composer.endReplaceGroup();
                    }
                    Object u4 = composer.rememberedValue();
                    if (u4 == empty) {
                        // Created on first composition only and never rebuilt, unlike the effect
                        // above.
                        u4 = new TogetherFriendsActivity$TrackTogetherSend(2, null);
                        composer.updateRememberedValue(u4);
                    }
                    EffectHelper.launchedEffect((Function2) u4, composer, unit);
                    // The screen content receives the collected UI state and the activity.
                    AppTheme.wrap(ComposableLambdaFactory.create(1147306291, new TogetherFriendsScreen(collectAsInitialState, togetherFriendsActivity), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Passes the stored function to VoicePlayerUi, with changed flags from
                // Compose.updateChangedFlags(7).
                VoicePlayerUi.show(function0, composer2, Compose.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the screen branch for the given activity.
     */
    public TogetherFriendsComposable(TogetherFriendsActivity togetherFriendsActivity) {
        this.kind = 0;
        this.target = togetherFriendsActivity;
    }
}
