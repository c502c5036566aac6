/*
 * Compose content for a scrollable card. While the text state is empty, it lays out every option
 * string as a selectable menu item in a flow layout; a divider always follows. The flow node is
 * built by hand: a measure policy from the spacing and overflow settings, then createNode or
 * useNode, then the node setters, then the items as children. Each item's click handler is
 * remembered and rebuilt only when one of its inputs changes.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class FlowOptionListContent implements Function3 {

	public final ComposeSetter textState;

	public final String[] items;

	public final Config selectionState;

	public final Function1 onItemSelected;

	public final Tracker itemStyle;

	public final Function0 onClick;

	public final ComposeSetter selectedState;

	public FlowOptionListContent(Tracker tracker, Function0 callback, Function1 action, ComposeSetter textState, ComposeSetter selectedState, Config config, String[] params) {
		this.textState = textState;
		this.items = params;
		this.selectionState = config;
		this.onItemSelected = action;
		this.itemStyle = tracker;
		this.onClick = callback;
		this.selectedState = selectedState;
	}

	@Override
	public final Object invoke(Object object, Object object2, Object object3) {
		ColumnScope $this$ScrollableCard = (ColumnScope) object;
		Composer $composer = (Composer) object2;
		int $changed = (Integer) object3;
		$this$ScrollableCard.getClass();
		int index = 0;
		// The body runs unless the masked change bits show that nothing changed; otherwise
		// skipToGroupEnd keeps the previous output.
		if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
			int length = ((String) this.textState.getValue()).length();
			Modifier.Companion modifier = Modifier.Companion;
			// 입력 텍스트가 비어 있을 때만 선택지 목록을 표시함
			if (length == 0) {
				// The two branches use distinct group keys, so the composer can tell the option
				// list from the empty branch when the text switches between empty and non-empty.
				$composer.startReplaceGroup(-240303465);
				FlowOverflow overflow = new FlowOverflow(2);
				Arrangements.SpacedAligned verticalSpacing = new Arrangements.SpacedAligned(8.0F, true, new DefaultAnimation());
				Arrangements.SpacedAligned horizontalSpacing = new Arrangements.SpacedAligned(8.0F, true, new DefaultAnimation());
				Function2 measureHelper = FlowLayouts.rememberMeasureHelper(overflow, horizontalSpacing, $composer);
				boolean overflowChanged = $composer.changed(overflow);
				Object remembered = $composer.rememberedValue();
				Object empty = Composer.Companion.getEmpty();
				// Stores TRUE on the first run or whenever the overflow object differs. That
				// remembered value is then handed to rememberMeasurePolicy.
				if (overflowChanged || remembered == empty) {
					remembered = Boolean.TRUE;
					$composer.updateRememberedValue(remembered);
				}
				LayoutPolicy policy = FlowLayouts.rememberMeasurePolicy(measureHelper, (Boolean) remembered, horizontalSpacing, verticalSpacing, $composer);
				int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
				LocalMap localMap = $composer.getCurrentCompositionLocalMap();
				Modifier materialized = ModifierMaterializer.materialize(modifier, $composer);
				UiNode.COMPANION.getClass();
				LayoutNodes.Factory constructor = UiNode.Companion.CONSTRUCTOR;
				// No node can be created without an applier. The throw null that follows raises a
				// NullPointerException if invalidApplier returns.
				if ($composer.getApplier() == null) {
					ComposeChecks.invalidApplier();
					throw null;
				}
				$composer.startReusableNode();
				// A node is created on first insertion and reused on later recompositions. The
				// setters and children below must stay between startReusableNode and endNode.
				if ($composer.getInserting()) {
					$composer.createNode(constructor);
				} else {
					$composer.useNode();
				}
				NodeUpdater.set(UiNode.Companion.SET_MEASURE_POLICY, $composer, policy);
				NodeUpdater.set(UiNode.Companion.SET_LOCAL_MAP, $composer, localMap);
				Integer keyHashValue = keyHash;
				NodeUpdater.set(UiNode.Companion.SET_KEY_HASH, $composer, keyHashValue);
				NodeUpdater.init($composer, UiNode.Companion.NODE_INIT);
				NodeUpdater.set(UiNode.Companion.SET_MODIFIER, $composer, materialized);
				$composer.startReplaceGroup(334692789);
				String[] items = this.items;
				int count = items.length;
				for (; index < count; index++) {
					String item = items[index];
					Config selectionState = this.selectionState;
					// Equality is null-tolerant. For example, items A and B with selectedValue B
					// mark only B as selected.
					boolean selected = Intrinsics.areEqual(item, selectionState.selectedValue);
					ItemPadding paddingValues = new ItemPadding(8.0F, 0.0F, 8.0F, 0.0F);
					boolean selectedChanged = $composer.changed(selected);
					Function1 onItemSelected = this.onItemSelected;
					// The changed() results are combined with | rather than ||, so every check
					// runs and reads its slot on every pass and the slot order never shifts.
					boolean changed1 = selectedChanged | $composer.changed(onItemSelected) | $composer.changed(item);
					Tracker style = this.itemStyle;
					boolean changed2 = changed1 | $composer.changedInstance(style) | $composer.changedInstance(selectionState);
					Function0 onClick = this.onClick;
					boolean changed3 = changed2 | $composer.changed(onClick);
					Object content = $composer.rememberedValue();
					// A new ConditionalCallback is stored only when an input changed or the slot
					// is empty; otherwise the remembered one is reused.
					if (changed3 || content == empty) {
						ConditionalCallback callback = new ConditionalCallback(selected, onItemSelected, item, style, selectionState, onClick, selectedState);
						$composer.updateRememberedValue(callback);
						content = callback;
					}
					ListItem.MenuItemWithLabel((Function0) content, null, false, selected, false, null, null, null, null, null, paddingValues, null, item, 56.0F, false, null, null, 0.0F, 0L, 0L, 0L, 0L, $composer, 0, 196656, 0, 16734198);
				}
				$composer.endReplaceGroup();
				$composer.endNode();
				$composer.endReplaceGroup();
			} else {
				// Non-empty text emits an empty group and shows no options.
				$composer.startReplaceGroup(-239224262);
				$composer.endReplaceGroup();
			}
			// The divider is drawn in both branches, with 12 units of vertical padding.
			DividerKt.Divider(ModifierFactory.paddingVertical(modifier, 12.0F), $composer);
		} else {
			$composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
