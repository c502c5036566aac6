/*
 * Column-scope composable body that emits one layout node and, inside it, one menu item per option
 * string, marking as selected each item whose id matches the selection field. The options,
 * selection field, onSelect, onComplete and host state are fixed at construction. Each item's
 * click lambda is remembered and rebuilt only when its inputs change. The node's measure policy
 * comes from a remembered drag and swipe setup that uses 8-spaced arrangements.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MembershipItemsContent implements Function3 {
    public final String[] options;
    public final ProfileInputField selection;
    public final Function1 onSelect;
    public final Function0 onComplete;
    public final HostState state;

    public MembershipItemsContent(String[] strArr, ProfileInputField profileInputField, Function1 function1, Function0 supplier2, HostState hostState) {
        this.options = strArr;
        this.selection = profileInputField;
        this.onSelect = function1;
        this.onComplete = supplier2;
        this.state = hostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        p02 columnScope = (p02) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        columnScope.getClass();
        // Bit 0 and bit 4 of the changed mask (mask 17) are passed to shouldExecute; when it
        // declines, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            adc scrollState = new adc(2);
            SpacingRules.Spaced progressConfig = new SpacingRules.Spaced(8.0f, true, new DefaultAlignment());
            SpacingRules.Spaced rememberedDraggableValues = new SpacingRules.Spaced(8.0f, true, new DefaultAlignment());
            Function2 rememberDragHandler = RememberedDraggableKt.rememberDragHandler(scrollState, rememberedDraggableValues, composer);
            boolean changed = composer.changed(scrollState);
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The flag is stored on first composition, or when composer.changed reports a
            // different scroll state; either way the stored value is TRUE.
            if (changed || remembered == empty) {
                remembered = Boolean.TRUE;
                composer.updateRememberedValue(remembered);
            }
            androidx.compose.ui.layout.MeasurePolicy rememberSwipeModifier = RememberedDraggableKt.rememberSwipeModifier(rememberDragHandler, (Boolean) remembered, rememberedDraggableValues, progressConfig, composer);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap m2 = composer.getCurrentCompositionLocalMap();
            Modifier c = ThemeProvider.resolve(Modifier.Companion, composer);
            ComposeUi.INSTANCE.getClass();
            ThemeColor themeColor = ComposeUi.Companion.nodeFactory;
            // A missing applier is routed to throwInvalidApplier. Otherwise a reusable node is
            // created while inserting or reused on recomposition, and then the measure policy,
            // local map, key hash and modifier are applied to it.
            if (composer.getApplier() != null) {
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(themeColor);
                } else {
                    composer.useNode();
                }
                i39.e(ComposeUi.Companion.setMeasurePolicy, composer, rememberSwipeModifier);
                i39.e(ComposeUi.Companion.setLocalMap, composer, m2);
                Integer valueOf2 = Integer.valueOf(hashCode);
                i39.e(ComposeUi.Companion.setKeyHash, composer, valueOf2);
                i39.d(composer, ComposeUi.Companion.updateKeyHash);
                i39.e(ComposeUi.Companion.setModifier, composer, c);
                composer.startReplaceGroup(-1105921420);
                // each option is "label,id"
                for (String str : this.options) {
                    // Example: "Gold,3" gives the label "Gold" and the id 3; parseInt throws
                    // NumberFormatException when the second part is not an integer.
                    String label = (String) StringUtils3.split(str, 0, 6, new String[]{","}).get(0);
                    int parseInt2 = Integer.parseInt((String) StringUtils3.split(str, 0, 6, new String[]{","}).get(1));
                    ProfileInputField profileInputField = this.selection;
                    Integer num = (Integer) profileInputField.value;

                    boolean z2;
                    // A null selection value leaves every item unselected; otherwise each item
                    // whose id equals it is selected, so duplicate ids would mark several items.
                    if (num != null && parseInt2 == num.intValue()) {
                        z2 = true;
                    }
                    else {
                        z2 = false;
                    }

                    ItemPadding padding = new ItemPadding(8.0f, 0.0f, 8.0f, 0.0f);
                    boolean b = composer.changed(z2);
                    Function1 function13 = this.onSelect;
                    // The remembered lambda is rebuilt when the selected flag, onSelect, the id,
                    // the selection field instance or onComplete changes, or when nothing has been
                    // stored yet.
                    boolean d = b | composer.changed(function13) | composer.changed(parseInt2) | composer.changedInstance(profileInputField);
                    Function0 supplier2 = this.onComplete;
                    boolean changed2 = d | composer.changed(supplier2);
                    Object u = composer.rememberedValue();
                    if (changed2 || u == empty) {
                        u = new ConditionalInvokeLambda(z2, function13, parseInt2, profileInputField, supplier2, this.state);
                        composer.updateRememberedValue(u);
                    }
                    // Each item is rendered with its remembered click lambda, its selected flag
                    // and its label.
                    MenuItemKt.render((Function0) u, null, false, z2, false, null, null, null, null, null, padding, null, label, 56.0f, false, null, null, 0.0f, 0L, 0L, 0L, 0L, composer, 0, 196656, 0, 16734198);
                }
                composer.endReplaceGroup();
                // endNode closes the node opened by startReusableNode and must come after
                // endReplaceGroup so that the ends mirror the starts.
                composer.endNode();
            } else {
                ComposablesKt.throwInvalidApplier();
                throw null;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
