/*
 * Compose content lambda that lays out the nickname input row inside a column. It builds a
 * horizontal row whose first child is a weighted box holding the text field, optionally followed
 * by a random-nickname icon button. invoke emits these layout nodes by hand through the Composer
 * and maps the ValidationState to the field's error text and flags. It also remembers three
 * callbacks: two keyed on the nickname state and change handler, one on the validation state and
 * IME action. When shouldExecute returns false, the whole group is skipped.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class NicknameInputRow implements Function3 {
    /**
     * When true, the trailing icon button that calls onRandomClick is added after the field.
     */
    public final boolean showRandomButton;
    public final Function0 onRandomClick;
    public final PaddingSpec padding;
    public final NicknameFieldState nickname;
    public final Function1 onNicknameChange;
    /**
     * Selects the edit-profile placeholder instead of the signup one.
     */
    public final boolean isEditMode;
    /**
     * Sets the error text, the error flag and the available-message flag passed to the field.
     */
    public final ValidationState validationState;
    public final Function0 onImeAction;

    public NicknameInputRow(boolean showRandomButton, Function0 onRandomClick, PaddingSpec padding,
                            NicknameFieldState nickname, Function1 onNicknameChange, boolean isEditMode,
                            ValidationState validationState, Function0 onImeAction) {
        this.showRandomButton = showRandomButton;
        this.onRandomClick = onRandomClick;
        this.padding = padding;
        this.nickname = nickname;
        this.onNicknameChange = onNicknameChange;
        this.isEditMode = isEditMode;
        this.validationState = validationState;
        this.onImeAction = onImeAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        // shouldExecute gets whether the masked change bits differ from 16 and the lowest bit;
        // when it returns false, the else branch skips the group.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            // Row node holding the text field and the optional button
            RowPolicy rowPolicy = RowLayout.rowPolicy(Arrangements.START, Alignments.Companion.centerVertically,
                    composer, 0);
            // Long.hashCode folds the 64-bit composite key into the int passed to the key-hash
            // setter.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            LocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier rowModifier = ModifierMaterializer.materialize(emptyModifier, composer);
            UiNodeOps.COMPANION.getClass();
            NodeConstructor nodeConstructor = UiNodeOps.Setters.constructor;
            // Emitting a node needs an applier; without one, the call fails before any node is
            // started.
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // When composer.getInserting() is true, a new node is built with nodeConstructor. Otherwise n()
            // is called instead. The box below repeats the same sequence.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // Configures the row node in turn: measure policy, composition locals, key hash, node
            // check, then the materialized modifier.
            MeasurePolicySetter setMeasurePolicy = UiNodeOps.Setters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            LocalMapSetter setLocalMap = UiNodeOps.Setters.setLocalMap;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer integer = hashCode;
            KeyHashSetter setKeyHash = UiNodeOps.Setters.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, integer);
            NodeCheck checkNode = UiNodeOps.Setters.checkNode;
            NodeUpdater.check(composer, checkNode);
            ModifierSetter setModifier = UiNodeOps.Setters.setModifier;
            NodeUpdater.set(setModifier, composer, rowModifier);
            // Weighted box node around the text field
            WeightModifier weight = new WeightModifier(1.0F, true);
            BoxPolicy boxPolicy = BoxLayout.boxPolicy(Alignments.Companion.topStart, false);
            int boxHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            LocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(weight, composer);
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(setLocalMap, composer, boxLocalMap);
            // Does the key-hash set and node check in one call; the row node does them as separate
            // calls.
            KeyHashUpdater.update(boxHashCode, composer, setKeyHash, composer, checkNode);
            NodeUpdater.set(setModifier, composer, boxModifier);
            // Padding is applied first, then the focus callback is attached on top of it.
            Modifier paddedModifier = Paddings.padding(emptyModifier, padding);
            NicknameFieldState nickname = this.nickname;
            // Remembered-value pattern: the stored callback is reused unless nickname or
            // onNicknameChange changed or nothing is stored yet, in which case rememberedValue
            // returns the Empty sentinel. The non-short-circuit | makes both changed checks run on
            // every pass, so the composer reads the same slots each time.
            boolean nicknameChanged = composer.changedInstance(nickname);
            Function1 onNicknameChange = this.onNicknameChange;
            boolean changed = nicknameChanged | composer.changed(onNicknameChange);
            Object focusCallback = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (changed || focusCallback == empty) {
                focusCallback = new NicknameFocusCallback(0, onNicknameChange, nickname);
                composer.updateRememberedValue(focusCallback);
            }
            Modifier fieldModifier = ModifierCallbacks.attach(paddedModifier, (Function1) focusCallback);
            String text = nickname.text;
            // The placeholder text depends only on isEditMode.
            String placeholder = StringResources.get(composer,
                    isEditMode ? com.DorvaLia.R.string.edit_basic_info_nickname_placeholder
                    : com.DorvaLia.R.string.signup_profile_nickname_placeholder);
            // Each branch opens its own replace group with a distinct key, so the composer can
            // tell which branch ran last time; branches that read no resource still open and close
            // an empty group.
            composer.startReplaceGroup(1614740039);
            ValidationState.NetworkError networkError = ValidationState.NetworkError.INSTANCE;
            ValidationState state = this.validationState;
            String errorMessage;
            // NetworkError, InvalidRequest and InvalidLength show fixed resource strings; Idle
            // shows an empty string; ErrorMessage and Available show the message they carry.
            if (Equality.areEqual(state, networkError)) {
                composer.startReplaceGroup(-1812741566);
                errorMessage = StringResources.get(composer, com.DorvaLia.R.string.network_error);
                composer.endReplaceGroup();
            } else if (Equality.areEqual(state, ValidationState.InvalidRequest.INSTANCE)) {
                composer.startReplaceGroup(-1812738428);
                errorMessage = StringResources.get(composer, com.DorvaLia.R.string.invalid_request);
                composer.endReplaceGroup();
            } else if (Equality.areEqual(state, ValidationState.Idle.INSTANCE)) {
                composer.startReplaceGroup(-360220537);
                composer.endReplaceGroup();
                errorMessage = "";
            } else if (Equality.areEqual(state, ValidationState.InvalidLength.INSTANCE)) {
                composer.startReplaceGroup(-1812733488);
                errorMessage = StringResources.get(composer, com.DorvaLia.R.string.invalid_nickname_length_msg);
                composer.endReplaceGroup();
            } else if (state instanceof ValidationState.ErrorMessage) {
                composer.startReplaceGroup(-1812729698);
                composer.endReplaceGroup();
                errorMessage = ((ValidationState.ErrorMessage) state).message;
            } else {
                // Any other ValidationState subtype is reported through noBranchMatched, and the
                // method returns null without closing the open groups and nodes.
                if (!(state instanceof ValidationState.Available)) {
                    composer.startReplaceGroup(-1812743339);
                    composer.endReplaceGroup();
                    WhenErrors.noBranchMatched();
                    return null;
                }
                composer.startReplaceGroup(-1812727586);
                composer.endReplaceGroup();
                errorMessage = ((ValidationState.Available) state).message;
            }
            composer.endReplaceGroup();
            // Examples: Available("ok") gives isError false and hasAvailableMessage true;
            // Available("") gives both false; Idle gives both false; every other state gives
            // isError true and hasAvailableMessage false.
            boolean isAvailable = state instanceof ValidationState.Available;
            boolean hasAvailableMessage = isAvailable && ((ValidationState.Available) state).message.length() > 0;
            boolean isError;
            if (!isAvailable && !Equality.areEqual(state, ValidationState.Idle.INSTANCE)) {
                isError = true;
            } else {
                isError = false;
            }
            boolean stateChanged = composer.changedInstance(state);
            Function0 onImeAction = this.onImeAction;
            boolean imeChanged = stateChanged | composer.changed(onImeAction);
            Object imeCallback = composer.rememberedValue();
            // Rebuilt when the validation state or onImeAction changes, so the IME handler always
            // sees the current state.
            if (imeChanged || imeCallback == empty) {
                imeCallback = new ImeActionCallback(0, state, onImeAction);
                composer.updateRememberedValue(imeCallback);
            }
            Function1 imeFunction = (Function1) imeCallback;
            // The same callback fills all six action slots, so every IME action runs one handler.
            ImeActions imeActions = new ImeActions(imeFunction, imeFunction, imeFunction, imeFunction, imeFunction,
                    imeFunction);
            // Third remembered callback, for text edits, keyed on the same inputs as the focus
            // callback. Remembered slots are read by position, so reordering these three blocks
            // would give each callback another callback's slot.
            boolean valueChanged = composer.changedInstance(nickname) | composer.changed(onNicknameChange);
            Object changeCallback = composer.rememberedValue();
            if (valueChanged || changeCallback == empty) {
                changeCallback = new NicknameChangeCallback(0, nickname, onNicknameChange);
                composer.updateRememberedValue(changeCallback);
            }
            // Renders the field with the nickname text, the change callback, the padded modifier
            // with its focus callback, the placeholder, both flags, the IME actions and the error
            // message.
            InputField.render(text, (Function1) changeCallback, fieldModifier, false, null, placeholder, null,
                    isError, hasAvailableMessage, null, null, imeActions, false, 1, 0, null, null, errorMessage,
                    false, composer, 0, 100663296, 0, 29020088);
            // Closes the box node; the row stays open for the optional button.
            composer.endNode();
            // Showing and hiding the button use separate replace-group keys, so toggling
            // showRandomButton swaps the group instead of patching it.
            if (showRandomButton) {
                composer.startReplaceGroup(1840906395);
                // The icon is made clickable with a ripple and calls onRandomClick directly.
                Modifier buttonModifier = Clickables.clickable(
                        Paddings.paddingEach(Paddings.paddingSymmetric(emptyModifier, 0.0F, 16.0F, 1), 12.0F, 0.0F,
                                0.0F, 0.0F, 14),
                        null, Ripples.create(6, false), false, null, this.onRandomClick, 28);
                IconView.draw(Painters.fromResource(com.DorvaLia.R.drawable.ic_change, 0, composer),
                        "Generate Random Nickname", buttonModifier, AppColors.current(composer).iconTint, composer,
                        56, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1841409959);
                composer.endReplaceGroup();
            }
            // Closes the row node opened at the start of the body.
            composer.endNode();
        } else {
            // The composer skips to the end of this group and keeps the nodes it emitted before.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
