/*
 * Compose content lambda that emits one layout node with an 8-unit progress arrangement centred on
 * both axes. The node holds a voice icon followed by the my_profile_voice_message text in the
 * theme's typography. When the composer declines to run the body, the whole group is skipped.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class MyVoiceMessageContent implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Boolean) obj).getClass();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        // Runs unless bits 0 and 4 of the flags equal exactly 16. For example, flags 16 give
        // 16&17=16 and the body is skipped, while flags 0 or 17 run it.
        if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
            Progress progressRememberProgress = ProgressKt.rememberProgress(new Arrangements.ProgressConfig(8.0f, true, new SpacingAlignment()), AlignmentValues.Companion.Center, composer, 54);
            // The long composite key hash is folded to an int with Long.hashCode before it is
            // stored on the node.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocals compositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifiers.materialize(Modifier.Companion, composer);
            ComposeUi.Companion.getClass();
            ThemeColor constructorRef = ComposeUi.Constructor.instance;
            // A node can only be emitted when an applier is attached
            if (composer.getApplier() == null) {
                PropertyChangeListener0.node();
                throw null;
            }
            composer.startReusableNode();
            // composer.getInserting() decides between building the node with constructorRef and calling
            // composer.useNode().
            if (composer.getInserting()) {
                composer.createNode(constructorRef);
            } else {
                composer.useNode();
            }
            // Pushes progress, composition locals, key hash and modifier onto the node just
            // created or reused, with the effect function applied between the hash and the
            // modifier.
            PrefsEditorHolder.rememberAndUpdate(ComposeUi.Constructor.setProgress, composer, progressRememberProgress);
            PrefsEditorHolder.rememberAndUpdate(ComposeUi.Constructor.setDensityValue, composer, compositionLocals);
            Integer integer = hashCode;
            PrefsEditorHolder.rememberAndUpdate(ComposeUi.Constructor.setCompositeKeyHash, composer, integer);
            PrefsEditorHolder.effect(composer, ComposeUi.Constructor.setEffectFunction);
            PrefsEditorHolder.rememberAndUpdate(ComposeUi.Constructor.setModifier, composer, modifier);
            // The icon uses "my_voice_message" as its content description.
            PainterKt.Icon(PainterResources.painterResource(com.DorvaLia.R.drawable.ic_shortcut_voice, 0, composer), "my_voice_message", null, 0L, composer, 56, 12);
            StyledTextKt.StyledText(AndroidUtils.stringResource(composer, com.DorvaLia.R.string.my_profile_voice_message), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.getTheme(composer).typography, composer, 0, 0, 131070);
            // Closes what composer.startReusableNode() opened, after both children have been emitted.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
