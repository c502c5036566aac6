/*
 * Composable lambda that emits a box node aligned top-start with a column node nested inside it.
 * The column has a default-fill rectangular background and holds the stored content slot followed
 * by a spacer with 16 units of vertical padding. Both nodes follow the same composer sequence. The
 * composer checks the applier and starts a reusable node, then creates it when inserting or reuses
 * it otherwise. It sets the measure policy, composition locals, key hash and modifier, and each
 * node is closed with endNode, inner first.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ScreenContentComposable2 implements Function3 {
    public final Function0 content;

    public ScreenContentComposable2(final Function0 content) {
        this.content = content;
    }

    @Override
    public Object invoke(final Object o, final Object o2, final Object o3) {
        final ContentScope scope = (ContentScope) o;
        final Composer composer = (Composer) o2;
        ((Integer) o3).getClass();
        scope.getClass();
        final StateHolder2 boxPolicy = BoxPolicies.forAlignment(Alignment.Companion.topStart, false);
        // Long.hashCode folds the 64-bit composite key into an int by XOR of its upper and lower
        // halves, and this becomes the node's key hash.
        final int key = Long.hashCode(composer.getCompositeKeyHashCode());
        final Density locals = composer.getCurrentCompositionLocalMap();
        final Modifier.Companion modifier = Modifier.Companion;
        final Modifier boxModifier = ThemeProvider.resolve(modifier, composer);
        ComposeUi.companion.getClass();
        final ThemeColor constructor = ComposeUi.Companion.constructor;
        // Without an applier the node cannot be emitted, so this path throws through
        // throwInvalidApplier.
        if (composer.getApplier() == null) {
            ComposablesKt.throwInvalidApplier();
            throw null;
        } else {
            composer.startReusableNode();
            // When inserting, a new node is built with the shared constructor; otherwise the
            // existing node is reused and only the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeUi.Companion.setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(ComposeUi.Companion.setLocals, composer, locals);
            NodeUpdater.set(ComposeUi.Companion.setKeyHash, composer, key);
            NodeUpdater.apply(composer, ComposeUi.Companion.initKeyHash);
            NodeUpdater.set(ComposeUi.Companion.setModifier, composer, boxModifier);
            final Modifier columnModifier = BackgroundKt.background(modifier, ColorValue.defaultFill, ShapeDefaults.rectangle);
            final layout columnPolicy = ColumnPolicies.create(Arrangements.top, Alignment.Companion.start, composer, 0);
            final int key2 = Long.hashCode(composer.getCompositeKeyHashCode());
            final Density locals2 = composer.getCurrentCompositionLocalMap();
            final Modifier resolvedColumnModifier = ThemeProvider.resolve(columnModifier, composer);
            if (composer.getApplier() == null) {
                ComposablesKt.throwInvalidApplier();
                throw null;
            } else {
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(ComposeUi.Companion.setMeasurePolicy, composer, columnPolicy);
                NodeUpdater.set(ComposeUi.Companion.setLocals, composer, locals2);
                // The column's key hash goes through KeyHashHelper.update instead of the separate
                // set and apply calls used for the box.
                KeyHashHelper.update(key2, composer, ComposeUi.Companion.setKeyHash, composer, ComposeUi.Companion.initKeyHash);
                NodeUpdater.set(ComposeUi.Companion.setModifier, composer, resolvedColumnModifier);
                final Function0 content = this.content;
                ContentSlot.render(0, content, null, composer);
                // The spacer follows the content, so its 16-unit vertical padding sits below the
                // content within the column.
                Spacers.spacer(FillModifiers.paddingVertical(modifier, 16.0f), composer);
                // The first endNode closes the column and the second the box, matching the two
                // startReusableNode calls.
                composer.endNode();
                composer.endNode();
                return Unit.INSTANCE;
            }
        }
    }
}
