package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose callback for a voice box. It keeps the label, style, action, modifier and changed flags
 * it was built with. Each time Compose invokes it, it renders the box again with those same
 * arguments, ignoring the incoming flags.
 */
public final class VoiceBoxRenderer implements Function2 {
    public final String label;
    public final VoiceBoxStyle style;
    public final Function0 onAction;
    public final Modifier modifier;
    public final int changedFlags;

    public VoiceBoxRenderer(String str, VoiceBoxStyle voiceBoxStyle, Function0 callback, Modifier modifier, int flags) {
        this.label = str;
        this.style = voiceBoxStyle;
        this.onAction = callback;
        this.modifier = modifier;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return content(((Composer) p1), ((Integer) p2).intValue());
    }

    private Unit content(Composer composer, int i) {
        String str = this.label;
        VoiceBoxStyle voiceBoxStyle = this.style;
        Function0 callback = this.onAction;
        Modifier modifier = this.modifier;

        // Bit 0 is always set on the stored flags before conversion, so for example stored 6
        // becomes 7 before updateChangedFlags.
        int changed = Compose.updateChangedFlags(this.changedFlags | 1);

        VoiceBoxComposables.render(str, voiceBoxStyle, callback, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
