/*
 * Compose content that draws a profile list section from the list passed in as its second
 * argument. An empty list emits only an empty group. A non-empty list emits a full-width column
 * holding a title, taken from the host state's sectionTitle, above a snapping lazy row of the
 * items. The row's item content is remembered and rebuilt only when the list or the navigator
 * instance changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListContent implements ComposableContent {
    public ListContent(ProfileViewModel2 profileViewModel, HostState hostState) {
        this.navigator = profileViewModel;
        this.state = hostState;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object value) {
        List list = (List) object2;
        Composer composer = (Composer) object3;
        // The two branches use different group keys, so switching between an empty and a non-empty
        // list replaces the group rather than reusing its slots.
        if (!list.isEmpty()) {
            composer.startReplaceGroup(-1173433396);
            // The row's scroll state is remembered across recompositions, so the scroll position
            // survives updates to the list.
            ListState listState = ListStates.remember(0, composer, 0, 3);
            UiModifier.Companion modifier = UiModifier.Companion.INSTANCE;
            UiModifier columnModifier = Paddings.paddingEdges(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 24.0F, 0.0F, 0.0F, 13);
            ColumnPolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.Presets.start, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            LocalsMap locals = composer.getCurrentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(columnModifier, composer);
            NodeFactories.Factory constructor = UiNode.Setters.constructor;
            // A node can only be emitted when the composer has an applier; without one,
            // composition fails at this point.
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            // Emit the column node, creating it on first composition and reusing it afterwards.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The column's measure policy, composition locals, key hash and modifier are all
            // written onto the node emitted just above.
            NodeUpdater.set(UiNode.Setters.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(UiNode.Setters.setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(UiNode.Setters.setKeyHash, composer, boxedKeyHash);
            NodeUpdater.reconcile(composer, UiNode.Setters.nodeReconciler);
            NodeUpdater.set(UiNode.Setters.setModifier, composer, materialized);
            UiModifier titleModifier = Paddings.paddingSymmetric(modifier, 16.0F, 0.0F, 2);
            String title = ((ProfileUiState) this.state.getValue()).sectionTitle;
            TypeStyle titleStyle = AppTheme.typography(composer).titleStyle;
            TextComponent.text(title, titleModifier, AppTheme.colors(composer).textColor, 0L, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0,
                    130040);
            // The row has 16 of content padding and 16 of spacing between items, and flinging
            // snaps through the remembered list state.
            UiModifier rowModifier = Paddings.paddingEdges(modifier, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            PaddingSpec contentPadding = Paddings.values(16.0F, 0.0F, 2);
            Arrangements.SpacedBy arrangement = new Arrangements.SpacedBy(16.0F, true, new SpacingAlignment());
            SnapBehavior flingBehavior = SnapBehaviors.remember(listState, composer);
            boolean changed = composer.changedInstance(list);
            ProfileViewModel2 navigator = this.navigator;
            // The bitwise | makes both changedInstance checks run every time, which keeps the
            // composer's recorded list and navigator values in step.
            boolean invalid = changed | composer.changedInstance(navigator);
            Object content = composer.rememberedValue();
            // The item content is rebuilt when either instance changed, or when the remembered
            // slot still holds Composer.Companion.a. Otherwise the stored content is reused.
            if (invalid || content == Composer.Companion.a) {
                content = new ListItemsContent(0, list, navigator);
                composer.updateRememberedValue(content);
            }
            LazyRows.lazyRow(rowModifier, listState, contentPadding, arrangement, null, flingBehavior, false, null, (Function1) content, composer, 24966);
            // The node is closed before the replace group, mirroring the order in which they were
            // started.
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1171664195);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    public final ProfileViewModel2 navigator;
    public final HostState state;
}
