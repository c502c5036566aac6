/*
 * Stores sixteen constructor arguments in final fields and, when invoked with a Composer and an
 * Integer, forwards them with that Composer to TextInputFieldKt.TextInputField. The Integer is
 * unboxed but its value is not used, so every replay depends only on the captured values and the
 * Composer it is given.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * This captures every argument of one TextInputField call, so it can be invoked again with a
 * Composer.
 */
public final class TextInputFieldRestart implements Function2 {
    public final float weight;
    public final Function3 content;
    /**
     * Holds the ComposableLambdaImpl argument, which is passed just before the Composer.
     */
    public final ComposableLambdaImpl modifier;
    public final int flags;
    public final int changedFlags;
    public final int extraFlags;
    public final String label;
    public final Function0 onAction;
    /**
     * Holds the Modifier argument, which the constructor takes third.
     */
    public final Modifier style;
    public final String hint;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final String supportingText;
    public final ProgressScrollState visualTransformation;
    public final boolean isError;

    /**
     * The parameters are stored by position: str, str2 and str3 go to label, hint and
     * supportingText, and z to z4 go to enabled, readOnly, singleLine and isError.
     */
    public TextInputFieldRestart(String str, Function0 supplier2, Modifier modifier2, String str2, boolean z, boolean z2, boolean z3, String str3, ProgressScrollState progressScrollState, boolean z4, float f, Function3 triFunction, ComposableLambdaImpl composableLambdaImpl, int i, int i2, int i3) {
        this.label = str;
        this.onAction = supplier2;
        this.style = modifier2;
        this.hint = str2;
        this.enabled = z;
        this.readOnly = z2;
        this.singleLine = z3;
        this.supportingText = str3;
        this.visualTransformation = progressScrollState;
        this.isError = z4;
        this.weight = f;
        this.content = triFunction;
        this.modifier = composableLambdaImpl;
        this.flags = i;
        this.changedFlags = i2;
        this.extraFlags = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a Composer throws ClassCastException here, before any field
        // is read.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Fields are copied into locals in the order TextInputField takes them; weight,
        // changedFlags and extraFlags are read directly in the call.
        String str = this.label;
        Function0 supplier2 = this.onAction;
        Modifier modifier2 = this.style;
        String str2 = this.hint;
        boolean z = this.enabled;
        boolean z2 = this.readOnly;
        boolean z3 = this.singleLine;
        String str3 = this.supportingText;
        ProgressScrollState progressScrollState = this. visualTransformation;
        boolean z4 = this.isError;
        Function3 triFunction = this.content;
        ComposableLambdaImpl composableLambdaImpl = this.modifier;
        // For example, flags 4 becomes 5 before updateChangedFlags, while changedFlags 4 goes into
        // updateChangedFlags as 4.
        int i = this.flags;
        // Arguments go in constructor order. flags is ORed with 1 before updateChangedFlags,
        // changedFlags goes through updateChangedFlags unchanged, and extraFlags is passed raw.
        // Reordering the fields or constructor parameters would silently swap same-typed values
        // such as the strings and booleans.
        TextInputFieldKt.TextInputField(str, supplier2, modifier2, str2, z, z2, z3, str3, progressScrollState, z4, this.weight, triFunction, composableLambdaImpl, composer, Compose.updateChangedFlags(i | 1), Compose.updateChangedFlags(this.changedFlags), this.extraFlags);
        return Unit.INSTANCE;
    }
}
