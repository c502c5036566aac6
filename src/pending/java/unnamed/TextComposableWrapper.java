/*
 * Captures the arguments of one TextInputField.Content call and replays it as a two-argument
 * function of a Composer and an Integer. invoke forwards the fields in declaration order together
 * with the caller's composer. The changed flags get bit 0 set, and both flag words pass through
 * Compose.updateChangedFlags. The Integer argument is only type-checked.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextComposableWrapper implements Function2 {
    public final InputState state;
    public final CharSequence id;
    public final Function2 leadingIcon;
    public final OverlayState.Attached colors;
    public final Function3 textStyle;
    public final Function2 placeholder;
    public final Function2 trailingIcon;
    public final boolean singleLine;
    public final boolean enabled;
    public final boolean readOnly;
    public final ItemState keyboardOptions;
    public final androidx.compose.foundation.layout.PaddingValues interaction;
    public final TextTransform visualTransformation;
    public final ComposableLambdaImpl contentPadding;
    /**
     * Changed bits from the original call; bit 0 is set on replay, so 4 becomes 5.
     */
    public final int changedFlags;
    /**
     * Default bits, which go through Compose.updateChangedFlags without bit 0 being forced.
     */
    public final int defaultFlags;

    /**
     * Parameters are stored by position, not by matching name: id goes to state, leadingIcon to
     * id, textStyle to leadingIcon, placeholder to textStyle, trailingIcon to placeholder and
     * modifier to trailingIcon, so callers must pass values in Content's order.
     */
    public TextComposableWrapper(InputState id, CharSequence leadingIcon, Function2 textStyle, OverlayState.Attached colors, Function3 placeholder, Function2 trailingIcon, Function2 modifier, boolean singleLine, boolean enabled,
                                 boolean readOnly, ItemState keyboardOptions, androidx.compose.foundation.layout.PaddingValues interaction, TextTransform visualTransformation, ComposableLambdaImpl contentPadding, int changedFlags, int defaultFlags) {
        this.state = id;
        this.id = leadingIcon;
        this.leadingIcon = textStyle;
        this.colors = colors;
        this.textStyle = placeholder;
        this.placeholder = trailingIcon;
        this.trailingIcon = modifier;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.keyboardOptions = keyboardOptions;
        this.interaction = interaction;
        this.visualTransformation = visualTransformation;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int adjusted, defaultParameters;

        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        adjusted = Compose.updateChangedFlags(this.changedFlags | 1);
        defaultParameters = Compose.updateChangedFlags(this.defaultFlags);
        // Every value is passed positionally, and leadingIcon, placeholder and trailingIcon share
        // the Function2 type, so a swapped argument here would still compile.
        TextInputField.Content(this.state, this.id, this.leadingIcon, this.colors,
                this.textStyle, this.placeholder, this.trailingIcon, this.singleLine, this.enabled,
                this.readOnly, this.keyboardOptions, this.interaction, this.visualTransformation,
                this.contentPadding, currentComposer, adjusted, defaultParameters
        );

        return Unit.INSTANCE;
    }
}
