/*
 * Supplies the body of a three-argument composable lambda whose kind picks one of two layouts.
 * Kind 0 reads the gender field from a sign-up profile state holder and draws GenderSelector. Its
 * changes go to the view model's updateGender, and an info action is built from the activity and
 * the view model. Any other kind lays out a row node holding two equally weighted option buttons,
 * female and male, and marks the field's current value as selected. Both branches skip the group
 * when the composer reports no work, and both cache their callbacks in the composer's remembered
 * slots.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity;
import com.norlanor.presenter.signup.renewal.NewSignUpProfileViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda2 implements Function3 {
    /**
     * Chooses the branch in invoke: 0 draws the gender selector, and every other value draws the
     * two-button row.
     */
    public final int kind;
    /**
     * The meaning of first, second and third depends on kind: for 0 they are the view model, the
     * activity and the state holder; otherwise they are the profile field, the change callback and
     * a Function0 handed to each button's click callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes the first captured value before kind, so the argument order differs from the field
     * order.
     */
    public ComposeLambda2(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier.Companion modifier = Modifier.Companion;
        // The composer's empty marker; a remembered value equal to it means no callback has been
        // cached in that slot yet.
        Object empty = Composer.Companion.getEmpty();
        switch (this.kind) {
            case 0: {
                NewSignUpProfileViewModel viewModel = (NewSignUpProfileViewModel) this.first;
                NewSignUpProfileActivity activity = (NewSignUpProfileActivity) this.second;
                ValueState uiState = (HostState) this.third;
                ComposerScope composerScope = (ComposerScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument is an int flag word whose low bits drive the shouldExecute
                // test below.
                int intValue = (Integer) obj3;
                int stability = NewSignUpProfileActivity.stability;
                // The second argument is false only when bit 4 is set and bit 0 is clear: 16 gives
                // false, while 17 and 0 give true. When the call returns false, composer.skipToGroupEnd() runs
                // instead.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // Gender is read from the state holder's current value each time this branch
                    // runs.
                    ProfileInputField<Gender> genderField = ((SignUpProfileUiState) uiState.getValue()).gender;
                    boolean changed = composer.changedInstance(viewModel);
                    Object remembered = composer.rememberedValue();
                    // A new reference is built only when composer.changedInstance reports viewModel as changed
                    // or composer.rememberedValue() returned empty. Otherwise the object from composer.rememberedValue() is
                    // reused.
                    if (changed || remembered == empty) {
                        // Arity 1 reference bound to viewModel, so invoking it with a gender calls
                        // the view model's updateGender.
                        NewSignUpProfileActivity.UpdateGenderReference reference = new NewSignUpProfileActivity.UpdateGenderReference(1, viewModel,
                                NewSignUpProfileViewModel.class, "updateGender",
                                "updateGender(Lcom/norlanor/presenter/profileinput/model/ProfileGender;)V", 0);
                        composer.updateRememberedValue(reference);
                        remembered = reference;
                    }
                    Function1 onGenderChange = (Function1) (CallableReference) remembered;
                    Modifier fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    // The single | runs composer.changedInstance for both activity and viewModel on every pass,
                    // where || would skip the second check.
                    boolean changed2 = composer.changedInstance(activity) | composer.changedInstance(viewModel);
                    Object onInfoClick = composer.rememberedValue();
                    if (changed2 || onInfoClick == empty) {
                        // Rebuilt whenever activity or viewModel changes, or when the slot is
                        // still empty, and then cached for later runs.
                        onInfoClick = new GenderFieldAction(activity, viewModel);
                        composer.updateRememberedValue(onInfoClick);
                    }
                    GenderSelector.compose(genderField, onGenderChange, fillWidth, (Function0) onInfoClick, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ProfileInputField profileInputField = (ProfileInputField) this.first;
                Function1 function1 = (Function1) this.second;
                Function0 supplier0 = (Function0) this.third;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                // This uses the same bit test as the kind 0 branch, and composer2.skipToGroupEnd() is the only
                // work done when it is false.
                if (composer2.shouldExecute((intValue2 & 0x11) != 16, intValue2 & 1)) {
                    // Horizontal row layout with a spacing of 9.0 between children, built before
                    // the node so that it can be set on the node below.
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new Arrangements.SpacedAligned(9.0F, true, new AlignmentLambda()),
                            Alignments.Companion.rowAlignment, composer2, 6);
                    // The key hash, the composition locals and the materialized modifier are
                    // gathered first and written onto the node once it is created or reused.
                    int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    LocalValueMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(modifier, composer2);
                    ComposeUi.COMPANION.getClass();
                    LayoutNodeType.Factory nodeFactory = ComposeUi.Companion.nodeFactory;
                    if (composer2.getApplier() == null) {
                        ComposerChecks.invalidApplier();
                        throw null;
                    }
                    // Opens the row node; it must stay paired with composer2.endNode() after both
                    // buttons, or the node tree would be unbalanced.
                    composer2.startReusableNode();
                    // While inserting, a fresh node comes from nodeFactory; otherwise the node
                    // from the earlier composition is reused.
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // These setters copy the measure policy, the locals, the key hash and the
                    // modifier onto the current node, and nodeUpdater is applied between the key
                    // hash and the modifier.
                    NodeUpdates.set(ComposeUi.Companion.measurePolicySetter, composer2, rowPolicy);
                    NodeUpdates.set(ComposeUi.Companion.localMapSetter, composer2, localMap);
                    Integer keyHashValue = keyHash;
                    NodeUpdates.set(ComposeUi.Companion.keyHashSetter, composer2, keyHashValue);
                    NodeUpdates.apply(composer2, ComposeUi.Companion.nodeUpdater);
                    NodeUpdates.set(ComposeUi.Companion.modifierSetter, composer2, materialized);
                    // Both buttons get weight 1.0, so they split the row's width equally.
                    Modifier f = RowWeights.weight(modifier, 1.0F);
                    // The female button shows as selected only when the field's value is FEMALE;
                    // z2 below does the same for MALE.
                    boolean z = profileInputField.value == Gender.FEMALE;
                    // Horizontal padding of 8 on each side and no vertical padding.
                    PaddingValuesImpl paddingValuesImpl = new PaddingValuesImpl(8.0F, 0.0F, 8.0F, 0.0F);
                    // The female click callback is rebuilt when the change callback, the field or
                    // supplier0 changes; otherwise it comes from the remembered slot.
                    boolean changed = composer2.changed(function1) | composer2.changedInstance(profileInputField) | composer2.changed(supplier0);
                    Object onFemaleClick = composer2.rememberedValue();
                    if (changed || onFemaleClick == empty) {
                        onFemaleClick = new GenderOptionClick(function1, profileInputField, supplier0);
                        composer2.updateRememberedValue(onFemaleClick);
                    }
                    OptionButton.compose((Function0) onFemaleClick, f, false, z, false, null, null, null, null, null, paddingValuesImpl, null, GenderLabels.FEMALE_LABEL, null, 56.0F, false, null, null, 0.0F, 0L, 0L, 0L, 0L, composer2, 0, 199728, 0, 16734196);
                    Modifier f2 = RowWeights.weight(modifier, 1.0F);
                    boolean z2 = profileInputField.value == Gender.MALE;
                    PaddingValuesImpl paddingValuesImpl2 = new PaddingValuesImpl(8.0F, 0.0F, 8.0F, 0.0F);
                    boolean changed2 = composer2.changed(function1) | composer2.changedInstance(profileInputField) | composer2.changed(supplier0);
                    Object onMaleClick = composer2.rememberedValue();
                    if (changed2 || onMaleClick == empty) {
                        // Built from the same inputs as the female callback, but held in a
                        // SelectionLambda of kind 1.
                        onMaleClick = new SelectionLambda(function1, 1, profileInputField, supplier0);
                        composer2.updateRememberedValue(onMaleClick);
                    }
                    OptionButton.compose((Function0) onMaleClick, f2, false, z2, false, null, null, null, null, null, paddingValuesImpl2, null, GenderLabels.MALE_LABEL, null, 56.0F, false, null, null, 0.0F, 0L, 0L, 0L, 0L, composer2, 0, 199728, 0, 16734196);
                    // Closes the row node opened by startReusableNode.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
