/*
 * Composable lambda that animates a colour toward the value from color and passes a reader of the
 * animated value to content, returning the Modifier that content builds. Within one replace group
 * it remembers four slots in a fixed order: a derived state of the colour, an animation seeded
 * with the colour's current value, an effect joining the two, and a reader of the animation state.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ColorAnimationComposable implements Function3 {
    public final Function0 color;
    public final Function1 content;

    public ColorAnimationComposable(Function1 content, Function0 color) {
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        // The remembered slots are read in the same order on every call; reordering or skipping a
        // rememberedValue call would hand a slot the wrong object.
        composer.startReplaceGroup(759876635);
        Object rememberedColor = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (rememberedColor == empty) {
            rememberedColor = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(this.color);
            composer.updateRememberedValue(rememberedColor);
        }
        ValueHolder3 colorState = (ValueHolder3) rememberedColor;
        Object rememberedAnimation = composer.rememberedValue();
        if (rememberedAnimation == empty) {
            // The animation is created once, from the colour at first composition; later colour
            // values reach it only through the effect.
            rememberedAnimation = new AnimationUtil(new TimestampEvent(((TimestampEvent) colorState.getValue()).value), ColorAnimationDefaults.CONVERTER, new TimestampEvent(ColorAnimationDefaults.THRESHOLD), 8);
            composer.updateRememberedValue(rememberedAnimation);
        }
        AnimationUtil animationUtil = (AnimationUtil) rememberedAnimation;
        Unit unit = Unit.INSTANCE;
        boolean animationChanged = composer.changedInstance(animationUtil);
        Object rememberedEffect = composer.rememberedValue();
        // The effect object is rebuilt when the animation instance changes, then passed to
        // EffectHelper.launch together with Unit.
        if (animationChanged || rememberedEffect == empty) {
            rememberedEffect = new ColorAnimationEffect(colorState, animationUtil, null);
            composer.updateRememberedValue(rememberedEffect);
        }
        EffectHelper.launch((Function2) rememberedEffect, composer, unit);
        ComposeAnimationState animationState2 = animationUtil.state;
        boolean stateChanged = composer.changed(animationState2);
        Object rememberedReader = composer.rememberedValue();
        // A new reader is made only when the animation state object changes, so content receives
        // the same function across recompositions otherwise.
        if (stateChanged || rememberedReader == empty) {
            rememberedReader = new AnimationValueReader(animationState2, 1);
            composer.updateRememberedValue(rememberedReader);
        }
        Modifier result = (Modifier) this.content.invoke((Function0) rememberedReader);
        composer.endReplaceGroup();
        return result;
    }
}
