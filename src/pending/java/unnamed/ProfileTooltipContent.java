/*
 * Composable body that lays out three tooltip text lines, taken from string resources, in a
 * vertical layout node with spacing 8 and start alignment. Each line has a drawBehind decoration
 * built from the current content color. Each decoration is kept across recompositions in the
 * composer's slot table and rebuilt only when that color changes. The node is emitted by hand:
 * start a reusable node, create or reuse it, set its measure policy, composition locals, key hash
 * and modifier, emit the three texts as children, then end the node.
 */
package unnamed;


import com.DorvaLia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileTooltipContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        // Passes true unless the low two bits of changed are exactly 2; for changed = 6, 6 & 3 = 2
        // gives false. When shouldExecute returns false, skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Reads the Color from LocalContentColor, so all three decorations follow the
            // surrounding content color.
            long color = ((androidx.compose.ui.graphics.Color) composer.consume(androidx.compose.material3.ContentColorKt.getLocalContentColor())).a;
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier columnModifier = ns4.f(ns4.j(modifierCompanion, 0.0f, 9.0f, 0.0f, 0.0f, 13), 16.0f);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(new androidx.compose.foundation.layout.Arrangement.SpacedAligned(8.0f, true, new w4(), null), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier. Without one, invalidApplier is called and the
            // throw ends the body.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // While the composer is inserting, a new node is built from the ComposeUiNode
            // constructor. Otherwise the node already at this position is reused, and the setters
            // below update it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            i39.e(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            i39.e(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHashValue = keyHash;
            i39.e(androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            i39.d(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            i39.e(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer, materializedModifier);
            String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.my_profile_tooltip_1, composer, 0);
            // Each changed(color) and rememberedValue pair must keep this order on every pass,
            // because slots are matched by position. A decoration is rebuilt when the color
            // changed or the slot still holds the empty marker.
            boolean colorChanged = composer.changed(color);
            Object firstDecoration = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (colorChanged || firstDecoration == empty) {
                firstDecoration = new FirstTooltipLineDecoration(color);
                composer.updateRememberedValue(firstDecoration);
            }
            trd.b(text, ns4.j(androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifierCompanion, (Function1) firstDecoration), 20.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, cd2.b(composer).H, composer, 0, 0, 131068);
            String text2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.my_profile_tooltip_2, composer, 0);
            boolean colorChanged2 = composer.changed(color);
            Object secondDecoration = composer.rememberedValue();
            if (colorChanged2 || secondDecoration == empty) {
                secondDecoration = new SecondTooltipLineDecoration(color);
                composer.updateRememberedValue(secondDecoration);
            }
            trd.b(text2, ns4.j(androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifierCompanion, (Function1) secondDecoration), 20.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, cd2.b(composer).H, composer, 0, 0, 131068);
            String text3 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.my_profile_tooltip_3, composer, 0);
            boolean colorChanged3 = composer.changed(color);
            Object thirdDecoration = composer.rememberedValue();
            if (colorChanged3 || thirdDecoration == empty) {
                thirdDecoration = new ThirdTooltipLineDecoration(color);
                composer.updateRememberedValue(thirdDecoration);
            }
            trd.b(text3, ns4.j(androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifierCompanion, (Function1) thirdDecoration), 20.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, cd2.b(composer).H, composer, 0, 0, 131068);
            // Closes the node opened by startReusableNode; the three texts emitted in between
            // become its children.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
