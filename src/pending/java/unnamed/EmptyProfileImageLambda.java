/*
 * Composable content for the state where no profile images exist. It emits one full-width layout
 * node whose children are centred horizontally and vertically: an album icon, a spacer 16 units
 * high, and the empty-profile-images string in the theme's body text style. When the changed flags
 * allow skipping, the whole group is skipped.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyProfileImageLambda implements Function2 {
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int changed = (Integer) changedObject;
        // Runs unless the low two flag bits equal 2 and bit 0 does not force execution.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier fillModifier = FillModifiers.fillMaxWidth(Modifier.Companion, 1.0f);
            Alignments.Vertical verticalAlignment = AlignmentValues.Companion.CENTER_VERTICALLY;
            // The measure policy gets centred horizontal arrangement and centred vertical
            // alignment.
            RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(ArrangementValues.CENTER, verticalAlignment, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            LocalValueMap localValues = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ThemeProvider.materialize(fillModifier, composer);
            ComposeUi.COMPANION.getClass();
            LayoutNodes.Factory nodeFactory = ComposeUi.Companion.CONSTRUCTOR;
            // A layout node needs an applier. Without one, invalidApplier reports the error, and
            // the throw stops control from reaching node creation.
            if (composer.getApplier() == null) {
                ApplierChecks.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is built from the factory; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Pushes the measure policy, composition locals and key hash onto the node, registers
            // the on-deactivated effect, then sets the materialized modifier.
            PrefsEditorHolder.rememberAndUpdate(ComposeUi.Companion.SET_MEASURE_POLICY, composer, measurePolicy);
            PrefsEditorHolder.rememberAndUpdate(ComposeUi.Companion.SET_RESOLVED_LOCALS, composer, localValues);
            PrefsEditorHolder.rememberAndUpdate(ComposeUi.Companion.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(hashCode));
            PrefsEditorHolder.effect(composer, ComposeUi.Companion.APPLY_ON_DEACTIVATED);
            PrefsEditorHolder.rememberAndUpdate(ComposeUi.Companion.SET_MODIFIER, composer, materializedModifier);
            // The icon's content description is the fixed string profile_image_empty, and its tint
            // comes from the theme's icon colour.
            IconKt.Icon(PainterResources.painterResource(com.DorvaLia.R.drawable.ic_album, 6, composer), "profile_image_empty", null, MaterialTheme.colors(composer).iconColor, composer, 56, 4);
            float height = 16;
            SpacerKt.Spacer(null, 0.0f, height, composer, 384, 3);
            StyledTextKt.StyledText(AndroidUtils.stringResource(composer, com.DorvaLia.R.string.my_profile_images_is_empty), null, MaterialTheme.colors(composer).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.typography(composer).bodyText, composer, 0, 0, 131066);
            // Closes the node opened by startReusableNode. The icon, spacer and text emitted in
            // between become its children.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
