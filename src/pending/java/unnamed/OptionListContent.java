/*
 * Composable body that emits one layout node, driven by a remembered swipe measure policy, and
 * fills it with a menu item per string in items. The selected index is read from config.value, and
 * each item gets a remembered click action built from the item and more-click callbacks, the
 * index, the selection holder and hostState.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OptionListContent implements Function3 {
    public final String[] items;
    public final Config config;
    public final Function1 onItemClick;
    public final Function0 onMoreClick;
    public final HostState hostState;

    public OptionListContent(String[] strArr, Config config, Function1 function1, Function0 function0, HostState hostState) {
        this.items = strArr;
        this.config = config;
        this.onItemClick = function1;
        this.onMoreClick = function0;
        this.hostState = hostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        boolean z3 = true;
        // Runs only when the change bits ask for it: a third argument of 17 gives 17 & 17 = 17,
        // not 16, so the body executes; otherwise the previous output is kept.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            ScrollState scrollState = new ScrollState(1);
            Arrangements.ProgressConfig config = new Arrangements.ProgressConfig(8.0f, true, new DefaultAnimation());
            Arrangements.ProgressConfig config2 = new Arrangements.ProgressConfig(8.0f, true, new DefaultAnimation());
            Function2 rememberDragHandler = RememberedDraggableKt.rememberDragHandler(scrollState, config2, composer);
            boolean I = composer.changed(scrollState);
            Object u = composer.rememberedValue();
            // Sentinel for "nothing remembered yet"
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The remembered flag is rewritten when the composer reports scrollState changed or
            // nothing has been stored yet.
            if (I || u == empty) {
                u = Boolean.TRUE;
                composer.updateRememberedValue(u);
            }
            MeasurePolicy rememberSwipeModifier = RememberedDraggableKt.rememberSwipeModifier(rememberDragHandler, (Boolean) u, config2, config, composer);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            LocalValueMap localValues = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifiers.materialize(Modifier.Companion, composer);
            ComposeUi.COMPANION.getClass();
            LayoutNodes.ThemeColor themeColor = ComposeUi.Companion.nodeFactory;
            // Emitting a node needs an applier, so composition stops here when none is attached.
            if (composer.getApplier() == null) {
                ComposablesKt.throwInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created from the factory while inserting; otherwise the node already
            // at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(themeColor);
            } else {
                composer.useNode();
            }
            // Measure policy, local values, key hash, attach effect and modifier are pushed onto
            // the node before its children are emitted.
            Updater.update(ComposeUi.Companion.setMeasurePolicy, composer, rememberSwipeModifier);
            Updater.update(ComposeUi.Companion.setLocalValues, composer, localValues);
            Updater.update(ComposeUi.Companion.setKeyHash, composer, Integer.valueOf(hashCode));
            Updater.effect(composer, ComposeUi.Companion.onAttach);
            Updater.update(ComposeUi.Companion.setModifier, composer, modifier);
            // Items are emitted inside one replace group, closed before the node itself ends.
            composer.startReplaceGroup(271159013);
            String[] strArr = this.items;
            int i4 = 0;
            for (String str : strArr) {
                int i5 = i4 + 1;
                Config selection = this.config;
                Integer num = (Integer) selection.value;
                // A null selection marks no item; with value 2 and items a, b, c only the third
                // item is flagged selected.
                if (num == null || i4 != num.intValue()) {
                    z3 = false;
                }
                PaddingValuesImpl padding = new PaddingValuesImpl(8.0f, 0.0f, 8.0f, 0.0f);
                Function1 onItemClick = this.onItemClick;
                // The click action is rebuilt when the item callback, index, selection holder or
                // more-click callback changes, or when nothing is remembered yet.
                boolean changed = composer.changed(onItemClick) | composer.changed(i4) | composer.changedInstance(selection);
                Function0 onMoreClick = this.onMoreClick;
                boolean z5 = changed | composer.changed(onMoreClick);
                Object u2 = composer.rememberedValue();
                if (z5 || u2 == empty) {
                    u2 = new OptionItemAction(onItemClick, i4, selection, onMoreClick, this.hostState);
                    composer.updateRememberedValue(u2);
                }
                // The remembered action becomes the item's click handler, with the selected flag,
                // 8-unit horizontal padding and the item string as label.
                MenuItemKt.MenuItemWithLabel((Function0) u2, null, false, z3, false, null, null, null, null, null, padding, null, str, 56.0f, false, null, null, 0.0f, 0L, 0L, 0L, 0L, composer, 0, 196656, 0, 16734198);
                i4 = i5;
                // The flag is reset so the next item starts as selected until its own index check
                // fails.
                z3 = true;
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            // Skipping leaves the previously emitted node and items in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
