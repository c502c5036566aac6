package unnamed;

import com.norlanor.dorvalia.data.entity.myprofile.ChipItem;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Compose screen body for chip selection. It resolves the view model, launches the screen effect,
 * and renders the chip list with remembered callbacks bound to that view model.
 */
public final class ChipSelectionScreen implements Function4 {

    public final boolean isEditing;

    public final Function0 onComplete;

    public final ScreenNavigator navigator;

    public final Function0 onBack;

    public ChipSelectionScreen(boolean isEditing, Function0 onComplete, ScreenNavigator navigator, Function0 onBack) {
        this.isEditing = isEditing;
        this.onComplete = onComplete;
        this.navigator = navigator;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object composerArg, Object flags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ViewModelOwner owner = LocalViewModelOwner.current(composer);
        // A view model can only be resolved through an owner, so composing this screen with none
        // provided ends in Checks.fail.
        if (owner != null) {
            ViewModelFactory factory = ViewModelFactories.create(owner, composer);
            ViewModelExtras extras = owner instanceof DefaultExtrasProvider
                    ? ((DefaultExtrasProvider) owner).getDefaultViewModelCreationExtras()
                    : ViewModelExtras.Empty.INSTANCE;
            ChipSelectionViewModel viewModel = (ChipSelectionViewModel) ViewModelResolver.resolve(
                    ReflectionHelper.INSTANCE.kotlinClass(ChipSelectionViewModel.class), owner, factory, extras, composer);
            ComposeState uiState = FlowStateCollector.collect(viewModel.uiState, composer);
            InputController inputController = InputControllers.current(composer);
            Unit unit = Unit.INSTANCE;
            // Every value captured by the effect is listed here, so a change to any of them gives
            // a fresh effect object with current values.
            boolean changed = composer.changedInstance(viewModel);
            boolean isEditing = this.isEditing;
            boolean dirty = changed | composer.changed(isEditing);
            Function0 onComplete = this.onComplete;
            boolean dirty1 = dirty | composer.changed(onComplete);
            ScreenNavigator navigator = this.navigator;
            boolean dirty2 = dirty1 | composer.changedInstance(navigator) | composer.changed(inputController);
            Object effect = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The effect block is remembered and only rebuilt when one of its inputs changed.
            if (dirty2 || effect == empty) {
                ChipScreenEffect created = new ChipScreenEffect(viewModel, isEditing, onComplete, navigator, inputController, null);
                composer.updateRememberedValue(created);
                effect = created;
            }
            // The key passed is the constant Unit.
            Effects.launched((Function2) effect, composer, unit);
            // Reading the state value inside composition ties this body to later uiState
            // emissions.
            List<ChipItem> items = ((ChipSelectionUiState) uiState.getValue()).items;
            // The three blocks below follow the effect's pattern, but each method reference is
            // keyed only on the view model instance.
            boolean addItemChanged = composer.changedInstance(viewModel);
            Object addItem = composer.rememberedValue();
            if (addItemChanged || addItem == empty) {
                addItem = new AddItemReference(1, viewModel, ChipSelectionViewModel.class, "addItem", "addItem(Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(addItem);
            }
            Function1 onAddItem = (Function1) (CallableReference) addItem;
            boolean chipClickChanged = composer.changedInstance(viewModel);
            Object chipClick = composer.rememberedValue();
            if (chipClickChanged || chipClick == empty) {
                ChipClickReference reference = new ChipClickReference(1, viewModel, ChipSelectionViewModel.class, "onChipClicked",
                        "onChipClicked(Lcom/norlanor/dorvalia/data/entity/myprofile/ChipItem;)V", 0);
                composer.updateRememberedValue(reference);
                chipClick = reference;
            }
            Function1 onChipClicked = (Function1) (CallableReference) chipClick;
            boolean submitChanged = composer.changedInstance(viewModel);
            Object submit = composer.rememberedValue();
            if (submitChanged || submit == empty) {
                SubmitReference reference = new SubmitReference(0, viewModel, ChipSelectionViewModel.class, "submit", "submit()V", 0);
                composer.updateRememberedValue(reference);
                submit = reference;
            }
            Function0 onSubmit = (Function0) (CallableReference) submit;
            // Fill fraction 1.0 means the content takes the full available size.
            UiModifier modifier = SizeModifiers.fill(UiModifier.Companion.INSTANCE, 1.0F);
            ChipSelectionContent.show(items, onAddItem, onChipClicked, onBack, onSubmit, modifier, inputController, isEditing, composer, 196608);
            return unit;
        }
        Checks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        return null;
    }
}
