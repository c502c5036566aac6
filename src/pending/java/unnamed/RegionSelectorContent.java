/*
 * Builds a region-selection block inside a composable content scope: an optional current-location
 * row, a first-level region picker, and then second and third pickers chosen by the selected first
 * region's depth. Each invoke receives the scope, the composer and an int of change flags, and it
 * reads only the eight final values captured at construction. Every picker is wired to the same
 * onSelect callback. Layout nodes are built by hand through the composer: start a reusable node,
 * create or reuse it, set its measure policy, local map, composite key hash and modifier, emit its
 * children, then end it. Group start and end calls must stay balanced on every branch.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.norlanor.dorvalia.data.entity.location.FirstRegion;
import com.norlanor.dorvalia.data.entity.location.SecondRegion;
import com.norlanor.dorvalia.data.entity.location.ThirdRegion;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.collections.EmptyList;

public final class RegionSelectorContent implements Function3 {
    public final boolean $showCurrent;
    public final FirstRegion $firstRegion;
    /**
     * Read only as a remember key for the locate action and handed to that action together with
     * onLocate.
     */
    public final PermissionsState $selectedRegion;
    public final Function0 onLocate;
    public final List $firstRegions;
    public final Function1 onSelect;
    public final SecondRegion $secondRegion;
    public final ThirdRegion $thirdRegion;

    /**
     * firstRegion and secondRegion may be null, and invoke handles both; the lists and callbacks
     * are passed on to the pickers as they are.
     */
    public RegionSelectorContent(boolean z, FirstRegion firstRegion, PermissionsState itemSource2, Function0 function0, List list, Function1 function1, SecondRegion secondRegion, ThirdRegion thirdRegion) {
        this.$showCurrent = z;
        this.$firstRegion = firstRegion;
        this.$selectedRegion = itemSource2;
        this.onLocate = function0;
        this.$firstRegions = list;
        this.onSelect = function1;
        this.$secondRegion = secondRegion;
        this.$thirdRegion = thirdRegion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // The third argument must be a non-null Integer, because unboxing null throws
        // NullPointerException.
        int intValue = (Integer) obj3;
        // When this returns false the body is skipped and B is called instead.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            boolean showCurrent = this.$showCurrent;
            FirstRegion firstRegion = this.$firstRegion;
            // The current-location row appears only when showCurrent is set and the first region's
            // id is exactly 0. A null id does not show it.
            if (showCurrent && firstRegion != null) {
                Integer id = firstRegion.getId();
                if (id != null && id.intValue() == 0) {
                    // Every branch, including the empty ones, calls J with its own value and then
                    // D, so the calls stay paired on each path.
                    composer.startReplaceGroup(1115708507);
                    // The row fills the full width, gets 24 of padding on one side and is clipped
                    // to a 12-rounded shape, and the click handler is attached after that.
                    Modifier clipped = TransferFunctions.clip(ModifierExtensions.padding(ModifierFactory.horizontalFillSize(companion, 1.0F), 0.0F, 0.0F, 0.0F, 24.0F, 7), ShapeFactory.rounded(12.0F));
                    PermissionsState itemSource2 = this.$selectedRegion;
                    boolean changed = composer.changed(itemSource2);
                    Function0 onLocate = this.onLocate;
                    boolean anyChanged = changed | composer.changed(onLocate);
                    Object rememberedValue = composer.rememberedValue();
                    // The locate action is rebuilt only when the selected-region state or onLocate
                    // has changed, or when nothing has been remembered yet; otherwise the stored
                    // instance is reused across recompositions.
                    if (anyChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new ToggleAndStatusAction(1, itemSource2, onLocate);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Modifiers apply in order: clickable on the clipped area, a border 1 wide in
                    // the theme border color with the same 12-rounded shape, the theme background,
                    // then 16 of inner padding around the icon and label.
                    Modifier padding = ModifierExtensions.padding(Backgrounds.background(Borders.border(Clickables.clickable(clipped, false, null, (Function0) rememberedValue, 15), 1.0F, AppTheme.colors(composer).border, ShapeFactory.rounded(12.0F)),
                            AppTheme.colors(composer).background, RectShapes.RECTANGLE), 16.0F);
                    BiasAlign.Vertical vertical = Alignments.Defaults.centerVertically;
                    // Children are placed from the start edge and centered vertically in the row.
                    RowPolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.start, vertical, composer, 54);
                    // Long.hashCode folds the two halves with XOR. For example, 0x1_0000_0002
                    // gives 1 ^ 2 = 3.
                    int hashCodeOf = Long.hashCode(composer.getCompositeKeyHashCode());
                    LocalValueMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier update = ModifierMaterializer.materialize(padding, composer);
                    ThemeColor nodeFactory = ComposeUi.Updaters.constructor;
                    // Node building needs an applier; throwInvalidApplier throws, so the throw
                    // null after it is never reached.
                    if (composer.getApplier() == null) {
                        ComposablesKt.throwInvalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // On first composition a new node comes from the factory; on recomposition the
                    // existing node is reused and only its properties are set again.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(ComposeUi.Updaters.setMeasurePolicy, composer, rowPolicy);
                    NodeUpdater.set(ComposeUi.Updaters.setLocalMap, composer, localMap);
                    Integer hash = hashCodeOf;
                    NodeUpdater.set(ComposeUi.Updaters.setCompositeKeyHash, composer, hash);
                    NodeUpdater.apply(composer, ComposeUi.Updaters.applyCompositeKey);
                    NodeUpdater.set(ComposeUi.Updaters.setModifier, composer, update);
                    // Only one side of the icon is padded, by 8, and this padding separates it
                    // from the label.
                    Modifier padding2 = ModifierExtensions.padding(companion, 0.0F, 0.0F, 8.0F, 0.0F, 11);
                    // The icon and label take the onSurface color, so they follow the theme.
                    IconViews.icon(PainterResources.painterResource(com.DorvaLia.R.drawable.ic_location_line, 0, composer), "Current Location", padding2, AppTheme.colors(composer).onSurface,
                            composer, 440, 0);
                    String stringResource = AndroidUtils.stringResource(composer, com.DorvaLia.R.string.enter_current_location);
                    Constraints3 constraints3 = AppTheme.typography(composer).body1;
                    StyledTexts.StyledText(stringResource, null, AppTheme.colors(composer).onSurface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, constraints3, composer, 0,
                            0, 131066);
                    // endNode closes the row that startReusableNode opened, and it has to come
                    // before endReplaceGroup so the node sits inside the group.
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    // Both branches without a row use the same group key, so they share one group
                    // identity, distinct from the key used for the row.
                    composer.startReplaceGroup(228356448);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(228356448);
                composer.endReplaceGroup();
            }
            String stringResource2 = AndroidUtils.stringResource(composer, com.DorvaLia.R.string.region_depth_1);
            List list = this.$firstRegions;
            Function1 function1 = this.onSelect;
            // The first picker is always shown, even when no first region is selected.
            RegionPickerKt.RegionPicker(firstRegion, stringResource2, list, function1, null, composer, 0, 16);
            // With no first region selected, no deeper pickers are shown.
            if (firstRegion == null) {
                return Unit.INSTANCE;
            }
            // Depth is read once here for the first test; the depth 2 test reads it again from the
            // region.
            int depth = firstRegion.getDepth();
            SecondRegion secondRegion = this.$secondRegion;
            // Depth 3 or more shows the second and third pickers side by side. Both have weight 1,
            // so they split the row evenly with 8 of spacing between them.
            if (depth >= 3) {
                composer.startReplaceGroup(228649460);
                Modifier padding3 = ModifierExtensions.padding(companion, 0.0F, 8.0F, 0.0F, 0.0F, 13);
                // The row spaces its children 8 apart and aligns them to the top.
                RowPolicy rowPolicy2 = RowPolicies.measurePolicy(new Arrangements.ProgressConfig(8.0F, true, new DefaultAnimation()), Alignments.Defaults.top, composer, 6);
                int hashCodeOf2 = Long.hashCode(composer.getCompositeKeyHashCode());
                LocalValueMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier update2 = ModifierMaterializer.materialize(padding3, composer);
                ThemeColor nodeFactory2 = ComposeUi.Updaters.constructor;
                if (composer.getApplier() == null) {
                    ComposablesKt.throwInvalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory2);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(ComposeUi.Updaters.setMeasurePolicy, composer, rowPolicy2);
                NodeUpdater.set(ComposeUi.Updaters.setLocalMap, composer, localMap2);
                Integer hash2 = hashCodeOf2;
                NodeUpdater.set(ComposeUi.Updaters.setCompositeKeyHash, composer, hash2);
                NodeUpdater.apply(composer, ComposeUi.Updaters.applyCompositeKey);
                NodeUpdater.set(ComposeUi.Updaters.setModifier, composer, update2);
                Modifier weight = ComposeWeight.weight(companion, 1.0F);
                // The second picker offers the first region's children, and selecting one reports
                // through the same onSelect callback.
                RegionPickerKt.RegionPicker(secondRegion, AndroidUtils.stringResource(composer, com.DorvaLia.R.string.region_depth_2), firstRegion.getChildren(), function1, weight, composer, 0, 0);
                Modifier weight2 = ComposeWeight.weight(companion, 1.0F);
                String stringResource3 = AndroidUtils.stringResource(composer, com.DorvaLia.R.string.region_depth_3);
                List children;
                // Until a second region is chosen, the third picker gets an empty list.
                if (secondRegion == null || (children = secondRegion.getChildren()) == null) {
                    children = EmptyList.INSTANCE;
                }
                // The third picker shows $thirdRegion as its selection, chosen from the second
                // region's children.
                RegionPickerKt.RegionPicker(this.$thirdRegion, stringResource3, children, function1, weight2, composer, 0, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else if (firstRegion.getDepth() == 2) {
                composer.startReplaceGroup(229480260);
                Modifier padding4 = ModifierExtensions.padding(companion, 0.0F, 8.0F, 0.0F, 0.0F, 13);
                // At depth 2 a single picker is shown, with 8 of top padding and the signup
                // location label instead of the region_depth_2 label.
                RegionPickerKt.RegionPicker(secondRegion, AndroidUtils.stringResource(composer, com.DorvaLia.R.string.signup_profile_location), firstRegion.getChildren(), function1, padding4, composer, 24576,
                        0);
                composer.endReplaceGroup();
            } else {
                // Depth 1 or less adds nothing below the first picker.
                composer.startReplaceGroup(229763104);
                composer.endReplaceGroup();
            }
        } else {
            // When the flags say nothing changed, the composer skips to the end of this group and
            // keeps the content it already emitted.
            composer.skipToGroupEnd();
        }
        // Unit is returned on every path, including the early return when no first region is
        // selected.
        return Unit.INSTANCE;
    }
}
