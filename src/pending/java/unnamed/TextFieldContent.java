/*
 * Restart callback for a composable: it stores every argument of one
 * FieldComposables.IntelligentEmptyVisualWarningLine call, and when invoked with a Composer it
 * calls that function again with the same values. The three change masks go through
 * SharedUtils.updateChangedFlags before the call, with the lowest bit forced on in the first, and
 * the default mask is passed unchanged. The re-run therefore knows which arguments the caller left
 * at their defaults.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TextFieldContent implements Function2 {

    /**
     * The Function0 is forwarded without being called; invoke never evaluates it.
     */
    public final Function0 value;

    public final Modifier textStyle;

    public final boolean enabled;

    public final boolean readOnly;

    public final boolean singleLine;

    public final String label;

    public final Function1 onValueChange;

    public final TimedJobStarter keyboardOptions;

    public final ItemColors keyboardActions;

    public final ItemPadding visualTransformation;

    public final ItemSpacing interactionSource;

    public final ItemState shape;

    public final String placeholder;

    public final float alpha;

    public final boolean fillMaxWidth;

    public final ItemAlignment colors;

    /**
     * maxLines may be null, and null is forwarded as is.
     */
    public final Integer maxLines;

    public final float lineHeight;

    /**
     * The four colors are stored as packed long values and forwarded without conversion.
     */
    public final long startColor;

    public final long endColor;

    public final long backgroundColor;

    public final long borderColor;

    /**
     * The three change masks exist because an int holds change bits for only a limited number of
     * parameters, and this call takes 22 value parameters.
     */
    public final int $$changed;

    public final int $$changed1;

    public final int $$changed2;

    /**
     * Bit mask of the parameters the caller left at their default values; it is forwarded
     * unchanged.
     */
    public final int $$default;

    public TextFieldContent(Function0 value, Modifier textStyle, boolean enabled, boolean readOnly, boolean singleLine,
            String label, Function1 onValueChange, TimedJobStarter keyboardOptions, ItemColors keyboardActions,
            ItemPadding visualTransformation, ItemSpacing interactionSource, ItemState shape, String placeholder,
            float alpha, boolean fillMaxWidth, ItemAlignment colors, Integer maxLines, float lineHeight,
            long startColor, long endColor, long backgroundColor, long borderColor, int $$changed, int $$changed1,
            int $$changed2, int $$default) {
        this.value = value;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.label = label;
        this.onValueChange = onValueChange;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.placeholder = placeholder;
        this.alpha = alpha;
        this.fillMaxWidth = fillMaxWidth;
        this.colors = colors;
        this.maxLines = maxLines;
        this.lineHeight = lineHeight;
        this.startColor = startColor;
        this.endColor = endColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$changed2 = $$changed2;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // ORing in 1 sets the lowest bit of the first mask, which Compose treats as forcing this
        // restarted call to recompose; the other two masks are only passed through
        // updateChangedFlags.
        int changedFlags = SharedUtils.updateChangedFlags($$changed | 1);
        int changedFlags1 = SharedUtils.updateChangedFlags($$changed1);
        int changedFlags2 = SharedUtils.updateChangedFlags($$changed2);
        FieldComposables.IntelligentEmptyVisualWarningLine(value, textStyle, this.enabled, readOnly, singleLine, label,
                this.onValueChange, keyboardOptions, keyboardActions, visualTransformation, interactionSource, shape,
                placeholder, alpha, this.fillMaxWidth, colors, maxLines, lineHeight, startColor, endColor,
                backgroundColor, borderColor, composer, changedFlags, changedFlags1, changedFlags2, $$default);
        // Unit is the result expected of a Kotlin Function2 lambda.
        return Unit.INSTANCE;
    }

}
