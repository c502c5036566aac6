/*
 * Emits the Compose content of the location button as one row node: a map icon, the label text and
 * a small down arrow, each tinted with the theme's accent color and separated by 4-unit spacers.
 * It is called with the row scope, the composer and an int of change flags, and it returns Unit on
 * every normal path.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.DorvaLia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Row content of the location button: a map icon, the label and a down arrow.
 */
public final class LocationButtonContent implements Function3 {
    public final String label;

    public LocationButtonContent(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowContentScope rowScope = (RowContentScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = (Integer) obj3;
        rowScope.getClass();
        // When shouldExecute returns false, nothing is emitted and skipToGroupEnd keeps the
        // content composed earlier.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            Modifier.Companion modifier = Modifier.Companion;
            // A symmetric padding of 12 and 6 wraps the whole row, and the row measure policy lays
            // out the children with the default arrangement and vertical alignment.
            Modifier padding = ModifierExtensions.paddingSymmetricImpl(modifier, 12.0f, 6.0f);
            RowMeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.DEFAULT, Alignment.Companion.verticalAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ThemeProvider.materialize(padding, composer);
            LayoutNodeFactory factory = ComposeUi.Companion.constructor;
            // A null applier cannot take nodes, so the invalid-applier error is thrown instead of
            // composing.
            if (composer.getApplier() != null) {
                composer.startReusableNode();
                // A new node is created only while inserting; on recomposition the existing node
                // is reused.
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                // The measure policy, composition locals, key hash and modifier are set on the
                // node before any child is emitted.
                PrefsEditorHolder.rememberAndUpdate(ComposeUi.Companion.setMeasurePolicy, composer, measurePolicy);
                PrefsEditorHolder.rememberAndUpdate(ComposeUi.Companion.setLocalMap, composer, localMap);
                PrefsEditorHolder.rememberAndUpdate(ComposeUi.Companion.setCompositeKeyHash, composer, Integer.valueOf(hashCode));
                PrefsEditorHolder.effect(composer, ComposeUi.Companion.applyAction);
                PrefsEditorHolder.rememberAndUpdate(ComposeUi.Companion.setModifier, composer, modifier2);
                IconComposable.icon(PainterResources.painterResource(R.drawable.ic_neigbor_map, 6, composer), "location button icon", ModifierExtensions.paddingSymmetricImpl(ModifierFactory.padding(modifier, 20.0f), 4.0f, 2.0f), MaterialTheme.colors(composer).accent, composer, 440, 0);
                SpacerComposable.spacer(ModifierFactory.paddingHorizontal(modifier, 4.0f), composer);
                Constraints3 constraints3 = MaterialTheme.typography(composer).labelStyle;
                long textColor = MaterialTheme.colors(composer).accent;
                TextView.StyledText(label, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, constraints3, composer, 0, 0, 131066);
                SpacerComposable.spacer(ModifierFactory.paddingHorizontal(modifier, 4.0f), composer);
                ImageComposable.image(PainterResources.painterResource(R.drawable.ic_small_down, 6, composer), "location button icon", ModifierExtensions.paddingAll(ModifierFactory.padding(modifier, 20.0f), 5.0f), null, null, 0.0f, new TintColorFilter(MaterialTheme.colors(composer).accent, 5), composer, 440, 56);
                // Closes the node opened by startReusableNode, so the children emitted between the
                // two calls become the row's children.
                composer.endNode();
                return Unit.INSTANCE;
            }
            ComposableUtils.throwInvalidApplier();
            throw null;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
