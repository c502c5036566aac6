package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSubmitScreen implements ComposableContent {
    public final boolean enabled;
    public final Function0 onSubmit;
    public final NavigationHandler navigator;
    public final Function0 placeholder;

    public ComposableSubmitScreen(boolean enabled, Function0 onSubmit, NavigationHandler navigator, Function0 placeholder) {
        this.enabled = enabled;
        this.onSubmit = onSubmit;
        this.navigator = navigator;
        this.placeholder = placeholder;
    }

    @Override
    public final Object renderScreen(Object host, Object params, Object composerArg, Object changed) {
        ComposeHost composeHost = (ComposeHost) host;
        ComposeHostParams composeHostParams = (ComposeHostParams) params;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // getClass() throws NullPointerException on a null host or params before any composition
        // work starts.
        composeHost.getClass();
        composeHostParams.getClass();
        ViewModelStoreOwner owner = LocalViewModelStoreOwnerKt.current(composer);
        // Without a store owner there is nowhere to keep the view model, so rendering stops here
        // and returns null.
        if (owner == null) {
            IllegalState.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return null;
        }

        ViewModelProviderFactory factory = ViewModelFactoryResolver.resolve(owner, composer);
        CreationExtras creationExtras;
        // Owners without a default factory get empty creation extras instead.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            creationExtras = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }

        SelfIntroductionInputViewModel viewModel = (SelfIntroductionInputViewModel) ViewModelResolver.resolve(ReflectionHelper.INSTANCE.modelClass(SelfIntroductionInputViewModel.class), owner, factory, creationExtras, composer);
        ValueHolder3 state = ViewModelStateHolder.collect(viewModel.stateFlow, composer);
        EventFlowState eventFlow = EventFlowHelper.rememberEventFlow(composer);
        Unit unit = Unit.INSTANCE;
        // The checks on every captured input are ORed together, so any one of them triggering
        // rebuilds the SubmitEffect.
        boolean invalid = composer.changedInstance(viewModel);
        boolean enabled = this.enabled;
        invalid |= composer.changed(enabled);
        Function0 onSubmit = this.onSubmit;
        invalid |= composer.changed(onSubmit);
        NavigationHandler navigator = this.navigator;
        invalid = invalid | composer.changedInstance(navigator) | composer.changed(eventFlow);
        Object value = composer.rememberedValue();
        Object empty = Composer.Companion.a;
        if (invalid || value == empty) {
            value = new SubmitEffect(viewModel, enabled, onSubmit, navigator, eventFlow, null);
            composer.updateRememberedValue(value);
        }

        // The effect is keyed on Unit, so the key itself never changes.
        EffectHelper.launchedEffect((Function2) value, composer, unit);
        String text = ((SelfIntroductionInputState)state.getValue()).text;
        // The submit reference depends only on the view model, so changes to enabled or navigator
        // leave it in place.
        invalid = composer.changedInstance(viewModel);
        Object submitValue = composer.rememberedValue();
        if (invalid || submitValue == empty) {
            // Function reference to SelfIntroductionInputViewModel.submit(String)
            submitValue = new SubmitAdapter(1, viewModel, SelfIntroductionInputViewModel.class, "submit", "submit(Ljava/lang/String;)V", 0);
            composer.updateRememberedValue(submitValue);
        }

        Function1 submitFunction = (Function1)(CallbackAdapter)submitValue;
        Modifier modifier = ModifierFactory.bothFill(Modifier.Companion, 1.0F);
        SearchBarKt.SearchBar(text, placeholder, submitFunction, modifier, eventFlow, enabled, composer, 3072);
        return unit;
    }
}
