package unnamed;

import androidx.compose.ui.Modifier;

import android.content.Context;


import com.norlanor.dorvalia.data.entity.myprofile.ChipItem;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Navigation content that gets a ChipSelectionViewModel scoped to the current store owner, starts
 * its side effect, and renders the chip selection content from the view model's state.
 */
public final class ChipSectionScreen implements FourArgContent {
    public final boolean editable;
    public final Function0 compose;
    public final NavigationHandler navigator;
    public final Function0 onBack;

    public ChipSectionScreen(boolean editable, Function0 compose, NavigationHandler navigator, Function0 onBack) {
        this.editable = editable;
        this.compose = compose;
        this.navigator = navigator;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object scope, Object bounds, Object composer, Object changed) {
        ContentScope contentScope = (ContentScope) scope;
        NavEntry navEntry = (NavEntry) bounds;
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        contentScope.getClass();
        navEntry.getClass();
        Context context = (Context) composer1.consume(AndroidLocals.LOCAL_CONTEXT);
        StoreOwner owner = StoreOwnerLocal.current(composer1);
        // The view model needs a store owner. Without one, IllegalStateChecks.fail is called and
        // null is returned.
        if (owner != null) {
            OwnerViewModelFactory factory = HiltFactories.create(owner, composer1);
            // Owners that don't provide default creation extras fall back to empty extras.
            CreationExtrasBase extras = owner instanceof DefaultExtrasOwner ? ((DefaultExtrasOwner) owner).getDefaultViewModelCreationExtras() : CreationExtrasBase.Empty.INSTANCE;
            ChipSelectionViewModel viewModel = (ChipSelectionViewModel) ViewModelLookup.get(ReflectionHelper.FACTORY.getKotlinClass(ChipSelectionViewModel.class), owner, factory, extras, composer1);
            ViewModelState stateHolder = FlowStates.collectAsState(viewModel.state, composer1);
            ScreenState screenState = ScreenStates.rememberState(composer1);
            Unit unit = Unit.INSTANCE;
            boolean viewModelChanged = composer1.changedInstance(viewModel);
            boolean editable = this.editable;
            boolean editableChanged = viewModelChanged | composer1.changed(editable);
            Function0 compose = this.compose;
            boolean composeChanged = editableChanged | composer1.changed(compose);
            NavigationHandler navigator = this.navigator;
            // The effect is rebuilt when any captured input changes: view model, editable,
            // compose, navigator, context or screen state. This keeps it from holding stale
            // references.
            boolean anyChanged = composeChanged | composer1.changedInstance(navigator) | composer1.changedInstance(context) | composer1.changed(screenState);
            Object effectValue = composer1.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The slot holds the empty marker only on first use. After that the cached effect is
            // reused until an input changes.
            if (anyChanged || effectValue == empty) {
                ChipScreenEffect effect = new ChipScreenEffect(compose, navigator, viewModel, screenState, context, null, editable);
                composer1.updateRememberedValue(effect);
                effectValue = effect;
            }
            EffectHelper.launch((Function2) effectValue, composer1, unit);
            String title = ((ChipSelectionUiState) stateHolder.getValue()).title;
            List<ChipItem> chips = ((ChipSelectionUiState) stateHolder.getValue()).chips;
            // Each callback is cached in its own slot and recreated only when the view model
            // changes, so the content gets the same function instance across recompositions.
            // Composer slots are positional, so these reads must stay in this order.
            boolean addChanged = composer1.changedInstance(viewModel);
            Object addItemValue = composer1.rememberedValue();
            if (addChanged || addItemValue == empty) {
                AddItemReference addItemRef = new AddItemReference(1, viewModel, ChipSelectionViewModel.class, "addItem", "addItem(Ljava/lang/String;)V", 0);
                composer1.updateRememberedValue(addItemRef);
                addItemValue = addItemRef;
            }
            Function1 addItem = (Function1) (CallbackAdapter) addItemValue;
            boolean clickChanged = composer1.changedInstance(viewModel);
            Object chipClickValue = composer1.rememberedValue();
            if (clickChanged || chipClickValue == empty) {
                ChipClickedReference chipClickRef = new ChipClickedReference(1, viewModel, ChipSelectionViewModel.class, "onChipClicked",
                        "onChipClicked(Lcom/norlanor/dorvalia/data/entity/myprofile/ChipItem;)V", 0);
                composer1.updateRememberedValue(chipClickRef);
                chipClickValue = chipClickRef;
            }
            Function1 onChipClick = (Function1) (CallbackAdapter) chipClickValue;
            boolean submitChanged = composer1.changedInstance(viewModel);
            Object submitValue = composer1.rememberedValue();
            if (submitChanged || submitValue == empty) {
                SubmitReference submitRef = new SubmitReference(0, viewModel, ChipSelectionViewModel.class, "submit", "submit()V", 0);
                composer1.updateRememberedValue(submitRef);
                submitValue = submitRef;
            }
            Function0 submit = (Function0) (CallbackAdapter) submitValue;
            Modifier modifier = ModifierFactory.fill(Modifier.Companion, 1.0F);
            int count = ((ChipSelectionUiState) stateHolder.getValue()).count;
            // Title, chips and count are all read from the same collected state.
            ChipSelectionContent.render(title, chips, addItem, onChipClick, this.onBack, submit, modifier, screenState, 0, count, false, composer1, 1572864, 0, 1280);
            return unit;
        }
        IllegalStateChecks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        return null;
    }
}
