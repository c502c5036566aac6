/*
 * Compose content lambda for picking a four-letter personality type. It draws four groups in turn,
 * each a text label made of two string resources joined by "/", then a node holding two equally
 * weighted letter buttons: E/I, N/S, T/F and J/P. A button is marked selected when the String in
 * selectedType contains its letter, and its click action is built once and kept in the composer's
 * slot table with both HostState objects. Groups are separated by spacers with a vertical padding
 * of 24, and the composer's skip check can bypass the whole body.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * invoke receives the column scope, the composer and an int of change flags, in that order, as
 * untyped arguments and casts each one, so the wrong type in any position throws
 * ClassCastException.
 */
public final class MbtiTypePicker implements Function3 {
    /**
     * Must hold a String; each invocation reads it eight times, once per letter, and passes the
     * state object itself to every toggle action.
     */
    public final HostState selectedType;
    /**
     * Passed together with selectedType to every toggle action; the lambda body never reads its
     * value.
     */
    public final HostState selectedTypeState;

    public MbtiTypePicker(HostState hostState, HostState hostState2) {
        this.selectedType = hostState;
        this.selectedTypeState = hostState2;
    }

    @Override
    public final Object invoke(Object scannerException, Object obj, Object obj2) {
        ColumnScope columnScope = (ColumnScope) scannerException;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Unboxing throws NullPointerException if the flags argument is null.
        int intValue = ((Integer) obj2).intValue();
        // Throws NullPointerException if the scope argument is null.
        columnScope.getClass();
        // The mask 17 keeps bits 1 and 16: flags 16 give 16 and a false first argument, while
        // flags 0 or 17 give true. When the composer declines to execute, skipToGroupEnd keeps the
        // output of the previous composition for this group.
        if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            // Label for the first pair, drawn in the theme's body style and content color; the
            // other three groups build their labels the same way from their own two resources.
            String string = FeatureCallback2.concatThree(AndroidUtils.stringResource(composer, com.DorvaLia.R.string.mbti_extraversion), "/", AndroidUtils.stringResource(composer, com.DorvaLia.R.string.mbti_introversion));
            Constraints3 constraints3 = MaterialTheme.typography(composer).bodyStyle;
            TextLayoutConfig textLayoutConfig = new TextLayoutConfig(1);
            // Only the text, color, layout config and style are given here; the remaining
            // positions hold null, zero or false.
            StyledText.text(string, null, MaterialTheme.colors(composer).contentColor, 0L, null, null, 0L, null, textLayoutConfig, 0L, 0, false, 0, 0, null, constraints3, composer, 0, 0, 130042);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier2 = FillModifiers.paddingVertical(modifierCompanion, 8.0f);
            SpacerKt.Spacer(modifier2, composer);
            // The arrangement and the shared vertical alignment go to ColumnKt.measure, which
            // gives the measure policy for this pair's node.
            Arrangements.ProgressConfig progressConfig = new Arrangements.ProgressConfig(9.0f, true, new DefaultAnimation());
            BiasAlignment.Vertical vertical = Alignment.Companion.verticalAlignment;
            MeasurePolicy colMeasurePolicy = ColumnKt.measure(progressConfig, vertical, composer, 6);
            // The key hash, composition locals and materialized modifier are read before the node
            // is opened, then written into it by the setters below.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            Density currentDensity = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ThemeProvider.materialize(modifierCompanion, composer);
            ComposeUi.COMPANION.getClass();
            // Fetched once here and used to create the node for all four pairs.
            ThemeColor nodeFactory = ComposeUi.Companion.constructor;
            // With no applier there is no tree to attach nodes to, and composition stops here
            // through invalidApplier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the pair's node: while the composer is inserting, a new node is built from
            // nodeFactory; otherwise the node already in this slot is reused. The endNode after
            // the pair's second button closes it, and both buttons are emitted inside it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setters write the measure policy, composition locals, key hash, reuse action and
            // modifier into the node in this fixed order, and groups two to four repeat that
            // order.
            ComposeUi.Companion.MeasurePolicySetter underConstruction = ComposeUi.Companion.setMeasurePolicy;
            PrefsEditorHolder.rememberAndUpdate(underConstruction, composer, colMeasurePolicy);
            ComposeUi.Companion.LocalsSetter setColor = ComposeUi.Companion.setLocals;
            PrefsEditorHolder.rememberAndUpdate(setColor, composer, currentDensity);
            // Boxed because the setter takes the key hash as an object.
            Integer keyHash = hashCode;
            ComposeUi.Companion.KeyHashSetter setOnTouchListener = ComposeUi.Companion.setKeyHash;
            PrefsEditorHolder.rememberAndUpdate(setOnTouchListener, composer, keyHash);
            ComposeUi.Companion.ReuseAction reuse = ComposeUi.Companion.applyReuse;
            PrefsEditorHolder.effect(composer, reuse);
            ComposeUi.Companion.ModifierSetter setBackgroundColor = ComposeUi.Companion.setModifier;
            PrefsEditorHolder.rememberAndUpdate(setBackgroundColor, composer, materialized);
            // Weight 1 on each of the two buttons splits the node's space evenly between them.
            Modifier modifier22 = ComposeWeight.weight(modifierCompanion, 1.0f);
            HostState selectedType = this.selectedType;
            // For a held value of "ENTP", the E, N, T and P buttons are marked selected and I, S,
            // F and J are not. A non-String value throws ClassCastException.
            boolean contains = StringUtils3.contains((String) selectedType.getValue(), "E", false);
            PaddingValuesImpl paddingValuesImpl = new PaddingValuesImpl(8.0f, 0.0f, 8.0f, 0.0f);
            // A new ToggleEAction is built and handed to p only when u() returns the a_2.a marker.
            // Any other object from u() is used as is and must be a Function0, or the cast below
            // throws ClassCastException.
            Object value = composer.rememberedValue();
            // The same two state objects go to all eight actions, so every button updates the same
            // pair of states.
            HostState hostState = this.selectedTypeState;
            // The composer's Empty marker means this slot was never filled; only then is an action
            // built and stored, so later compositions reuse the same object.
            Object selectedEIB = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (value == selectedEIB) {
                // The action receives the HostState objects themselves, not the values they hold
                // at this moment.
                value = new ToggleEAction(hostState, selectedType);
                composer.updateRememberedValue(value);
            }
            // All eight button calls have the same shape; only the action, modifier, selected
            // flag, padding object and letter differ.
            MenuItemKt.MenuItemWithLabel((Function0) value, modifier22, false, contains, false, null, null, null, null, null, paddingValuesImpl, null, "E", 56.0f, false, null, null, 0.0f, 0L, 0L, 0L, 0L, composer, 6, 199728, 0, 16734196);
            Modifier modifier23 = ComposeWeight.weight(modifierCompanion, 1.0f);
            boolean contains2 = StringUtils3.contains((String) selectedType.getValue(), "I", false);
            PaddingValuesImpl paddingValuesImpl2 = new PaddingValuesImpl(8.0f, 0.0f, 8.0f, 0.0f);
            // Remembered values are matched by position, so the actions must be read in the same
            // order on every composition; adding a remembered value between buttons would shift
            // every later slot.
            Object value2 = composer.rememberedValue();
            if (value2 == selectedEIB) {
                value2 = new ToggleIAction(hostState, selectedType);
                composer.updateRememberedValue(value2);
            }
            MenuItemKt.MenuItemWithLabel((Function0) value2, modifier23, false, contains2, false, null, null, null, null, null, paddingValuesImpl2, null, "I", 56.0f, false, null, null, 0.0f, 0L, 0L, 0L, 0L, composer, 6, 199728, 0, 16734196);
            // Closes the E/I node.
            composer.endNode();
            // An empty spacer with a vertical padding of 24 separates groups, three times the 8
            // used between a label and its buttons.
            SpacerKt.Spacer(FillModifiers.paddingVertical(modifierCompanion, 24.0f), composer);
            String string2 = FeatureCallback2.concatThree(AndroidUtils.stringResource(composer, com.DorvaLia.R.string.mbti_intuition), "/", AndroidUtils.stringResource(composer, com.DorvaLia.R.string.mbti_sensing));
            Constraints3 constraints32 = MaterialTheme.typography(composer).bodyStyle;
            TextLayoutConfig textLayoutConfig2 = new TextLayoutConfig(1);
            StyledText.text(string2, null, MaterialTheme.colors(composer).contentColor, 0L, null, null, 0L, null, textLayoutConfig2, 0L, 0, false, 0, 0, null, constraints32, composer, 0, 0, 130042);
            Modifier modifier24 = FillModifiers.paddingVertical(modifierCompanion, 8.0f);
            SpacerKt.Spacer(modifier24, composer);
            // Each group builds a new arrangement and measure policy but reuses the vertical
            // alignment and nodeFactory fetched in the first group.
            Arrangements.ProgressConfig progressConfig2 = new Arrangements.ProgressConfig(9.0f, true, new DefaultAnimation());
            MeasurePolicy colMeasurePolicy2 = ColumnKt.measure(progressConfig2, vertical, composer, 6);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            Density currentDensity2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ThemeProvider.materialize(modifierCompanion, composer);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            PrefsEditorHolder.rememberAndUpdate(underConstruction, composer, colMeasurePolicy2);
            PrefsEditorHolder.rememberAndUpdate(setColor, composer, currentDensity2);
            // In groups two to four, one HashUpdater.update call takes the key hash and the reuse
            // action, in place of the separate rememberAndUpdate and effect calls in the first
            // group; the setters around it keep the same order.
            HashUpdater.update(hashCode2, composer, setOnTouchListener, composer, reuse);
            PrefsEditorHolder.rememberAndUpdate(setBackgroundColor, composer, materialized2);
            Modifier modifier25 = ComposeWeight.weight(modifierCompanion, 1.0f);
            // selectedType is read again here, so each letter reflects the value held when its
            // button is drawn.
            boolean contains3 = StringUtils3.contains((String) selectedType.getValue(), "N", false);
            PaddingValuesImpl paddingValuesImpl3 = new PaddingValuesImpl(8.0f, 0.0f, 8.0f, 0.0f);
            Object value3 = composer.rememberedValue();
            if (value3 == selectedEIB) {
                value3 = new ToggleSecondCharAction(hostState, selectedType);
                composer.updateRememberedValue(value3);
            }
            MenuItemKt.MenuItemWithLabel((Function0) value3, modifier25, false, contains3, false, null, null, null, null, null, paddingValuesImpl3, null, "N", 56.0f, false, null, null, 0.0f, 0L, 0L, 0L, 0L, composer, 6, 199728, 0, 16734196);
            Modifier modifier26 = ComposeWeight.weight(modifierCompanion, 1.0f);
            boolean contains4 = StringUtils3.contains((String) selectedType.getValue(), "S", false);
            PaddingValuesImpl paddingValuesImpl4 = new PaddingValuesImpl(8.0f, 0.0f, 8.0f, 0.0f);
            Object value4 = composer.rememberedValue();
            if (value4 == selectedEIB) {
                value4 = new ToggleSAction(1, hostState, selectedType);
                composer.updateRememberedValue(value4);
            }
            MenuItemKt.MenuItemWithLabel((Function0) value4, modifier26, false, contains4, false, null, null, null, null, null, paddingValuesImpl4, null, "S", 56.0f, false, null, null, 0.0f, 0L, 0L, 0L, 0L, composer, 6, 199728, 0, 16734196);
            composer.endNode();
            SpacerKt.Spacer(FillModifiers.paddingVertical(modifierCompanion, 24.0f), composer);
            String string3 = FeatureCallback2.concatThree(AndroidUtils.stringResource(composer, com.DorvaLia.R.string.mbti_thinking), "/", AndroidUtils.stringResource(composer, com.DorvaLia.R.string.mbti_feeling));
            Constraints3 constraints33 = MaterialTheme.typography(composer).bodyStyle;
            TextLayoutConfig textLayoutConfig3 = new TextLayoutConfig(1);
            StyledText.text(string3, null, MaterialTheme.colors(composer).contentColor, 0L, null, null, 0L, null, textLayoutConfig3, 0L, 0, false, 0, 0, null, constraints33, composer, 0, 0, 130042);
            Modifier modifier27 = FillModifiers.paddingVertical(modifierCompanion, 8.0f);
            SpacerKt.Spacer(modifier27, composer);
            Arrangements.ProgressConfig progressConfig3 = new Arrangements.ProgressConfig(9.0f, true, new DefaultAnimation());
            MeasurePolicy colMeasurePolicy3 = ColumnKt.measure(progressConfig3, vertical, composer, 6);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            Density currentDensity3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ThemeProvider.materialize(modifierCompanion, composer);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            PrefsEditorHolder.rememberAndUpdate(underConstruction, composer, colMeasurePolicy3);
            PrefsEditorHolder.rememberAndUpdate(setColor, composer, currentDensity3);
            HashUpdater.update(hashCode3, composer, setOnTouchListener, composer, reuse);
            PrefsEditorHolder.rememberAndUpdate(setBackgroundColor, composer, materialized3);
            Modifier modifier28 = ComposeWeight.weight(modifierCompanion, 1.0f);
            boolean contains5 = StringUtils3.contains((String) selectedType.getValue(), "T", false);
            PaddingValuesImpl paddingValuesImpl5 = new PaddingValuesImpl(8.0f, 0.0f, 8.0f, 0.0f);
            Object value5 = composer.rememberedValue();
            if (value5 == selectedEIB) {
                value5 = new ToggleTAction(0, hostState, selectedType);
                composer.updateRememberedValue(value5);
            }
            MenuItemKt.MenuItemWithLabel((Function0) value5, modifier28, false, contains5, false, null, null, null, null, null, paddingValuesImpl5, null, "T", 56.0f, false, null, null, 0.0f, 0L, 0L, 0L, 0L, composer, 6, 199728, 0, 16734196);
            Modifier modifier29 = ComposeWeight.weight(modifierCompanion, 1.0f);
            boolean contains6 = StringUtils3.contains((String) selectedType.getValue(), "F", false);
            PaddingValuesImpl paddingValuesImpl6 = new PaddingValuesImpl(8.0f, 0.0f, 8.0f, 0.0f);
            Object value6 = composer.rememberedValue();
            if (value6 == selectedEIB) {
                value6 = new ToggleFAction(1, hostState, selectedType);
                composer.updateRememberedValue(value6);
            }
            MenuItemKt.MenuItemWithLabel((Function0) value6, modifier29, false, contains6, false, null, null, null, null, null, paddingValuesImpl6, null, "F", 56.0f, false, null, null, 0.0f, 0L, 0L, 0L, 0L, composer, 6, 199728, 0, 16734196);
            composer.endNode();
            SpacerKt.Spacer(FillModifiers.paddingVertical(modifierCompanion, 24.0f), composer);
            String string4 = FeatureCallback2.concatThree(AndroidUtils.stringResource(composer, com.DorvaLia.R.string.mbti_judging), "/", AndroidUtils.stringResource(composer, com.DorvaLia.R.string.mbti_perceiving));
            Constraints3 constraints34 = MaterialTheme.typography(composer).bodyStyle;
            TextLayoutConfig textLayoutConfig4 = new TextLayoutConfig(1);
            StyledText.text(string4, null, MaterialTheme.colors(composer).contentColor, 0L, null, null, 0L, null, textLayoutConfig4, 0L, 0, false, 0, 0, null, constraints34, composer, 0, 0, 130042);
            Modifier modifier210 = FillModifiers.paddingVertical(modifierCompanion, 8.0f);
            SpacerKt.Spacer(modifier210, composer);
            Arrangements.ProgressConfig progressConfig4 = new Arrangements.ProgressConfig(9.0f, true, new DefaultAnimation());
            MeasurePolicy colMeasurePolicy4 = ColumnKt.measure(progressConfig4, vertical, composer, 6);
            int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
            Density currentDensity4 = composer.getCurrentCompositionLocalMap();
            Modifier materialized4 = ThemeProvider.materialize(modifierCompanion, composer);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            PrefsEditorHolder.rememberAndUpdate(underConstruction, composer, colMeasurePolicy4);
            PrefsEditorHolder.rememberAndUpdate(setColor, composer, currentDensity4);
            HashUpdater.update(hashCode4, composer, setOnTouchListener, composer, reuse);
            PrefsEditorHolder.rememberAndUpdate(setBackgroundColor, composer, materialized4);
            Modifier modifier211 = ComposeWeight.weight(modifierCompanion, 1.0f);
            boolean contains7 = StringUtils3.contains((String) selectedType.getValue(), "J", false);
            PaddingValuesImpl paddingValuesImpl7 = new PaddingValuesImpl(8.0f, 0.0f, 8.0f, 0.0f);
            Object value7 = composer.rememberedValue();
            if (value7 == selectedEIB) {
                value7 = new ToggleJAction(1, hostState, selectedType);
                composer.updateRememberedValue(value7);
            }
            MenuItemKt.MenuItemWithLabel((Function0) value7, modifier211, false, contains7, false, null, null, null, null, null, paddingValuesImpl7, null, "J", 56.0f, false, null, null, 0.0f, 0L, 0L, 0L, 0L, composer, 6, 199728, 0, 16734196);
            Modifier modifier212 = ComposeWeight.weight(modifierCompanion, 1.0f);
            boolean contains8 = StringUtils3.contains((String) selectedType.getValue(), "P", false);
            PaddingValuesImpl paddingValuesImpl8 = new PaddingValuesImpl(8.0f, 0.0f, 8.0f, 0.0f);
            Object value8 = composer.rememberedValue();
            if (value8 == selectedEIB) {
                value8 = new ToggleAndStatusAction(0, hostState, selectedType);
                composer.updateRememberedValue(value8);
            }
            MenuItemKt.MenuItemWithLabel((Function0) value8, modifier212, false, contains8, false, null, null, null, null, null, paddingValuesImpl8, null, "P", 56.0f, false, null, null, 0.0f, 0L, 0L, 0L, 0L, composer, 6, 199728, 0, 16734196);
            // Closes the J/P node; no spacer follows the last group.
            composer.endNode();
        }
        // Unit is returned whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
