/*
 * The composable body of the store screen, called with padding values, a composer and change
 * flags. It reads the current UI state and builds four function references bound to the activity's
 * store view model: onProductClick, onOfferwallClick, onCsCenterClick and loadProducts. It passes
 * these, the state and a padding modifier to StoreContent. Each reference is remembered in the
 * composition and rebuilt only when the view model instance changes or nothing has been remembered
 * yet.
 */
package unnamed;


import com.norlanor.dorvalia.feature.store.StoreActivity;
import com.norlanor.dorvalia.feature.store.StoreActivity$b;
import com.norlanor.dorvalia.feature.store.StoreActivity$c;
import com.norlanor.dorvalia.feature.store.StoreActivity$d;
import com.norlanor.dorvalia.feature.store.StoreActivity$e;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StoreScreenContent implements Callback3 {
    public final StoreActivity $activity;
    public final ReadableState uiState$delegate;

    public StoreScreenContent(StoreActivity storeActivity, HostState hostState) {
        this.$activity = storeActivity;
        this.uiState$delegate = hostState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ContentPadding paddingValues = (ContentPadding) o;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int i = (Integer) o2;
        int stable = StoreActivity.$stable;
        // When bits 2 and 4 are both clear, the composer decides: changed padding sets 4,
        // unchanged sets 2, e.g. i = 1 with changed padding becomes 5.
        if ((i & 6) == 0) {
            i |= composer.changed(paddingValues) ? 4 : 2;
        }
        // The first argument is false only when i & 19 equals 18, e.g. i = 18. shouldExecute also
        // gets bit 1, and when it returns false the group is skipped.
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            StoreUiState uiState = (StoreUiState) this.uiState$delegate.getValue();
            StoreActivity storeActivity = this.$activity;
            StoreViewModel storeViewModel = storeActivity.getStoreViewModel();
            boolean v = composer.changedInstance(storeViewModel);
            // rememberedValue reads slots by position, so the four read/update pairs must keep
            // this order across compositions.
            Object u = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (v || u == empty) {
                StoreActivity$b productClick = new StoreActivity$b(1, storeViewModel, StoreViewModel.class, "onProductClick",
                        "onProductClick(Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(productClick);
                u = productClick;
            }
            // Each remembered value is cast back through FunctionRef to the arity StoreContent
            // expects: one String argument for product clicks, as the descriptor shows, and none
            // for the other three.
            Function1 kFunction = (Function1) (FunctionRef) u;
            StoreViewModel storeViewModel2 = storeActivity.getStoreViewModel();
            boolean v2 = composer.changedInstance(storeViewModel2);
            Object u2 = composer.rememberedValue();
            if (v2 || u2 == empty) {
                StoreActivity$c offerwallClick = new StoreActivity$c(0, storeViewModel2, StoreViewModel.class, "onOfferwallClick", "onOfferwallClick()V",
                        0);
                composer.updateRememberedValue(offerwallClick);
                u2 = offerwallClick;
            }
            Function0 kFunction2 = (Function0) (FunctionRef) u2;
            StoreViewModel storeViewModel3 = storeActivity.getStoreViewModel();
            boolean v3 = composer.changedInstance(storeViewModel3);
            Object u3 = composer.rememberedValue();
            if (v3 || u3 == empty) {
                StoreActivity$d csCenterClick = new StoreActivity$d(0, storeViewModel3, StoreViewModel.class, "onCsCenterClick", "onCsCenterClick()V", 0);
                composer.updateRememberedValue(csCenterClick);
                u3 = csCenterClick;
            }
            Function0 kFunction3 = (Function0) (FunctionRef) u3;
            StoreViewModel storeViewModel4 = storeActivity.getStoreViewModel();
            boolean v4 = composer.changedInstance(storeViewModel4);
            Object u4 = composer.rememberedValue();
            if (v4 || u4 == empty) {
                StoreActivity$e loadProducts = new StoreActivity$e(0, storeViewModel4, StoreViewModel.class, "loadProducts", "loadProducts()V", 0);
                composer.updateRememberedValue(loadProducts);
                u4 = loadProducts;
            }
            // Padding goes in through PaddingModifiers.padding on UiModifier.Companion, and the
            // trailing 0 is StoreContent's changed mask.
            StoreComposablesKt.StoreContent(uiState, kFunction, kFunction2, kFunction3, (Function0) (FunctionRef) u4, PaddingModifiers.padding(UiModifier.Companion.INSTANCE, paddingValues), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
