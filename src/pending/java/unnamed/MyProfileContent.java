/*
 * Draws the profile screen as a composable lambda that takes a composer and a changed-flags
 * integer. When the pass runs, it remembers a coroutine scope, reads the Android context, and
 * launches a remembered collector that links the view state, scope, context and activity. It then
 * lays out a scaffold on the theme's background colour, with a top bar built from the activity, a
 * second slot built from the scope and a body that renders the state.
 */
package unnamed;

import android.content.Context;

import com.norlanor.presenter.myprofile.MyProfileActivity;
import com.norlanor.presenter.myprofile.MyProfileActivity.StateEffectCollector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MyProfileContent implements Function2 {
    public final StateFlowHolder state;
    public final MyProfileActivity activity;

    public MyProfileContent(StateFlowHolder myProfileViewState, MyProfileActivity myProfileActivity) {
        this.state = myProfileViewState;
        this.activity = myProfileActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Unboxing throws NullPointerException if the flags argument is null.
        int intValue = (Integer) obj2;
        int i = MyProfileActivity.NO_REQUEST;
        // The body runs unless the low bits equal 2 (no argument changed) and the composer allows
        // the skip. Otherwise B() is called instead.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The collector and the scaffold's second slot use this same remembered scope, so
            // coroutines started from both run in one scope.
            ComposeCoroutineScope coroutineScope = CoroutineScopes.remember(composer);
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Unit unit = Unit.INSTANCE;
            StateFlowHolder state = this.state;
            // The effect collector is rebuilt on first composition or when the state, scope,
            // context or activity changes.
            boolean validated = composer.changedInstance(state) | composer.changed(coroutineScope) | composer.changedInstance(context);
            MyProfileActivity activity = this.activity;
            boolean validated2 = composer.changedInstance(activity) | validated;
            Object rememberedValue = composer.rememberedValue();
            if (validated2 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                StateEffectCollector myProfileViewEffectCollector = new StateEffectCollector(state, coroutineScope, context, activity, null);
                composer.updateRememberedValue(myProfileViewEffectCollector);
                rememberedValue = myProfileViewEffectCollector;
            }
            // The effect is keyed on Unit, not on the collector instance.
            EffectHelper.launchedEffect((Function2) rememberedValue, composer, unit);
            // Each slot lambda is created with a fixed key, so the composer can match it to the
            // same slot on every recomposition.
            Scaffolds.scaffold(null, ComposableLambdaFactory.create(2121633889, new MyProfileTopBarContent(activity), composer), null, ComposableLambdaFactory.create(1435866271, new ComposeLambda3(coroutineScope, 1), composer), null, 0, AppTheme.colors(composer).background, 0L, null, ComposableLambdaFactory.create(264780534, new MyProfileBodyContent(state), composer), composer, 805309488, 437);
        } else {
            // When skipped, the output from the previous composition is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
