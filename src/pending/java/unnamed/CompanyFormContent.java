/*
 * Composable content for the company input. It reads the company field from the
 * EditBasicInfoUiState currently held in state and renders the company input screen. Two callbacks
 * bound to the view model go with it: updateCompany for edits and submit for confirmation. Each
 * callback is stored in the composer's remembered slots and rebuilt only when the view model
 * instance changes or nothing has been remembered yet.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

public final class CompanyFormContent implements ComposableContent {
    public CompanyFormContent(EditBasicInfoViewModel viewModel, ValueHolder3 state) {
        super();
        this.viewModelCompany = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        ProfileInputField<String> company = ((EditBasicInfoUiState)this.state.getValue()).company;
        EditBasicInfoViewModel viewModel = this.viewModelCompany;
        boolean changed = composer.changed(viewModel);
        Object rememberedValue = composer.rememberedValue();
        Object factory2 = Composer.Companion.getEmpty();
        // Comparing against Composer.Companion.getEmpty() detects a slot with nothing remembered
        // yet. Without the cache, a new function reference would be created on every
        // recomposition.
        if(changed || rememberedValue == factory2) {
            rememberedValue = new CompanyNameUpdater(1, viewModel, EditBasicInfoViewModel.class, "updateCompany", "updateCompany(Ljava/lang/String;)V", 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Object updateCompany = (KFunction)rememberedValue;

        EditBasicInfoViewModel viewModelCompany = this.viewModelCompany;
        boolean update2 = composer.changed(viewModelCompany);
        Object rememberedValue2 = composer.rememberedValue();
        // Both cache checks share the same empty sentinel, factory2, fetched once above.
        if(update2 || rememberedValue2 == factory2) {
            rememberedValue2 = new CompanySubmitAction(0, viewModelCompany, EditBasicInfoViewModel.class, "submit", "submit()V", 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        // The submit reference goes in as a Function0 and the update reference as a Function1,
        // matching their zero- and one-argument signatures.
        ComposeInputCompanyScreenKt.render(0, 24, ((Function0)(KFunction)rememberedValue2), ((Function1)updateCompany), null, company, composer, false);
        return Unit.INSTANCE;
    }

    public final EditBasicInfoViewModel viewModelCompany;
    public final ValueHolder3 state;
}
