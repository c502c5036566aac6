/*
 * Captures every argument of one SignUpBodyTypeWidget.Content call so that the call can be
 * replayed later as a two-argument function of a Composer and an Integer. invoke passes the stored
 * values positionally, in field order, together with the caller's composer, so the fields must
 * follow Content's parameter order. Only the composer comes from the caller; the Integer argument
 * is unboxed but its value is not used.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {
    public final Gender textStyle;
    public final ProfileInputField fontFamily;
    public final Function1 modifier;
    public final Modifier onClick;
    public final Function0 contentPadding;
    public final boolean enabled;
    /**
     * Changed bits recorded at the original call; invoke sets bit 0 before passing them on.
     */
    public final int changedFlags;
    /**
     * Default-parameter bits, forwarded to Content unchanged.
     */
    public final int defaultFlags;

    public ComposableCallWrapper(Gender textStyle, ProfileInputField fontFamily, Function1 modifier, Modifier onClick, Function0 contentPadding, boolean enabled, int changedFlags, int defaultFlags) {
        this.textStyle = textStyle;
        this.fontFamily = fontFamily;
        this.modifier = modifier;
        this.onClick = onClick;
        this.contentPadding = contentPadding;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before the flags go through Compose.updateChangedFlags, so a stored
        // value of 4 is passed in as 5.
        changedFlags = Compose.updateChangedFlags(this.changedFlags | 1);
        SignUpBodyTypeWidget.Content(textStyle, fontFamily, this.modifier, this.onClick, this.contentPadding, this.enabled, composer,  changedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
