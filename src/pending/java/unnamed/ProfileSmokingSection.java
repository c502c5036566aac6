/*
 * Composable content lambda for the smoking question of a profile form. It emits one layout node
 * holding two equally weighted menu items, smoker and non-smoker. Each item's selected state comes
 * from the Integer in selection.value: 1 selects smoker, 0 selects non-smoker, and null selects
 * neither. The click actions are remembered in the composition and rebuilt only when onSelect,
 * onChange or the selection instance changes; each action receives all four constructor values.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ProfileSmokingSection implements Function3 {
    public final ProfileInputField selection;
    public final Function1 onSelect;
    public final Function0 onChange;
    public final HostState hostState;

    public ProfileSmokingSection(Function0 onChange, Function1 onSelect, HostState hostState, ProfileInputField selection) {
        this.selection = selection;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.hostState = hostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        Composer it = (Composer) obj2;
        int changed = (Integer) obj3;
        boolean smokerSelected = true;
        // shouldExecute decides from the changed bits whether this body must run; when it returns
        // false, skipToGroupEnd keeps the previous output.
        if (it.shouldExecute((changed & 17) != 16, changed & 1)) {
            ProgressIndicator indicator = ProgressIndicatorKt.create(new Spacing.ProgressConfig(9.0f, true, new DefaultAnimation()), Alignment.Companion.rowAlignment, it, 6);
            int keyHash = Long.hashCode(it.getCompositeKeyHashCode());
            Density other = it.getCurrentCompositionLocalMap();
            Modifier.Companion aVar = Modifier.Companion;
            Modifier attachChild = ThemeProvider.materialize(aVar, it);
            NodeConstructor.Factory create = ComposeUi.Companion.nodeFactory;
            // A node can be emitted only when an applier is present; without one, composition
            // fails here.
            if (it.getApplier() == null) {
                ComposablesKt.throwInvalidApplier();
                throw null;
            }
            it.startReusableNode();
            // A new node is created on first composition (inserting) and the existing one is
            // reused on recomposition; the calls that follow update its measure policy, locals,
            // key hash and modifier.
            if (it.getInserting()) {
                it.createNode(create);
            } else {
                it.useNode();
            }
            PrefsEditorHolder.rememberAndUpdate(ComposeUi.Companion.setMeasurePolicy, it, indicator);
            PrefsEditorHolder.rememberAndUpdate(ComposeUi.Companion.setLocalMap, it, other);
            Integer valueOf = keyHash;
            PrefsEditorHolder.rememberAndUpdate(ComposeUi.Companion.setKeyHash, it, valueOf);
            PrefsEditorHolder.effect(it, ComposeUi.Companion.onUpdate);
            PrefsEditorHolder.rememberAndUpdate(ComposeUi.Companion.setModifier, it, attachChild);
            // Both items get weight 1, so they split the parent's width equally.
            Modifier smokerModifier = ComposeWeight.weight(aVar, 1.0f);
            ProfileInputField selection = this.selection;
            Integer current = (Integer) selection.value;
            // Only a stored 1 selects the smoker item; null or any other value leaves it
            // unselected.
            if (current == null || current.intValue() != 1) {
                smokerSelected = false;
            }
            String smokerLabel = AndroidUtils.stringResource(it, com.DorvaLia.R.string.signup_profile_smoke_smoker);
            PaddingSpec smokerPadding = new PaddingSpec(8.0F, 0.0F, 8.0F, 0.0F);
            Function1 onSelect = this.onSelect;
            // Non-short-circuit | makes every changed call run and use its slot, which keeps the
            // composer's slot order the same on every pass.
            boolean selectChanged = it.changed(onSelect) | it.changedInstance(selection);
            Function0 onChange = this.onChange;
            boolean smokerChanged = selectChanged | it.changed(onChange);
            Object smokerAction = it.rememberedValue();
            HostState hostState = this.hostState;
            Object empty = Composer.Companion.getEmpty();
            // The action is rebuilt when an input changed or when nothing has been remembered yet
            // (the empty sentinel), so unchanged inputs keep the same lambda instance across
            // recompositions.
            if (smokerChanged || smokerAction == empty) {
                smokerAction = new SmokerClickAction(onChange, onSelect, hostState, selection);
                it.updateRememberedValue(smokerAction);
            }
            SmokingCheckSectionKt.SmokingMenuItem((Function0) smokerAction, smokerModifier, false, smokerSelected, false, null, null, null, null, null, smokerPadding, null, smokerLabel, 56.0F, false, null, null,
                    0.0F, 0L, 0L, 0L, 0L, it, 0, 196656, 0, 16734196);
            Modifier nonSmokerModifier = ComposeWeight.weight(aVar, 1.0f);
            Integer currentValue = (Integer) selection.value;
            boolean nonSmokerSelected = currentValue != null && currentValue.intValue() == 0;
            String nonSmokerLabel = AndroidUtils.stringResource(it, com.DorvaLia.R.string.signup_profile_smoke_non_smoker);
            PaddingSpec nonSmokerPadding = new PaddingSpec(8.0F, 0.0F, 8.0F, 0.0F);
            boolean nonSmokerChanged = it.changed(onSelect) | it.changedInstance(selection) | it.changed(onChange);
            // rememberedValue reads the next slot, so the non-smoker action is kept apart from the
            // smoker action.
            Object nonSmokerAction = it.rememberedValue();
            if (nonSmokerChanged || nonSmokerAction == empty) {
                nonSmokerAction = new NonSmokerClickAction(onChange, onSelect, hostState, selection);
                it.updateRememberedValue(nonSmokerAction);
            }
            SmokingCheckSectionKt.SmokingMenuItem((Function0) nonSmokerAction, nonSmokerModifier, false, nonSmokerSelected, false, null, null, null, null, null, nonSmokerPadding, null, nonSmokerLabel, 56.0F, false, null, null,
                    0.0F, 0L, 0L, 0L, 0L, it, 0, 196656, 0, 16734196);
            // endNode closes the node opened by startReusableNode, making the two items above its
            // children.
            it.endNode();
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
