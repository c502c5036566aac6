/*
 * Compose content lambda that renders a menu item labelled with the common_confirm string. Its
 * click action is a ResetAndLoadAction built from the captured scope, state function, host state
 * and loaded callback. The action is kept in the composer's remembered slot, so recompositions
 * reuse it until one of its keys changes.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent implements Function2 {
    public final CoroutineScope2 scope;
    public final LoadedCallback onLoaded;
    public final Function1 state;
    public final HostState hostState;

    public ConfirmDialogContent(CoroutineScope2 coroutineScope2, Function1 function1, HostState hostState, LoadedCallback loadedCallback) {
        this.scope = coroutineScope2;
        this.onLoaded = loadedCallback;
        this.state = function1;
        this.hostState = hostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // The body runs only when composer.shouldExecute accepts it. The second argument is false only when
        // the two low flag bits equal 2; otherwise composer.skipToGroupEnd() is called.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            CoroutineScope2 coroutineScope2 = this.scope;
            // Scope and callback are compared by instance, the state function with changed(). The
            // three results are OR-ed so that any single change forces a rebuild.
            boolean changed = composer.changedInstance(coroutineScope2);
            LoadedCallback loadedCallback = this.onLoaded;
            boolean changed2 = changed | composer.changedInstance(loadedCallback);
            Function1 function1 = this.state;
            boolean changedInstance = changed2 | composer.changed(function1);
            Object objRememberedValue = composer.rememberedValue();
            // Also rebuilds on first composition, when the slot still holds the Empty sentinel.
            // hostState is not a key, so a new hostState alone keeps the old action.
            if (changedInstance || objRememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                objRememberedValue = new ResetAndLoadAction(coroutineScope2, function1, this.hostState, loadedCallback);
                composer.updateRememberedValue(objRememberedValue);
            }
            // The remembered action is the click handler and the label is resolved through the
            // current composer.
            MenuItemKt.MenuItemWithLabel((Function0) objRememberedValue, null, false, false, false, null, null, null, null, null, null, null, AndroidUtils.stringResource(composer, com.DorvaLia.R.string.common_confirm), 0.0f, false, null, null, 0.0f, 0L, 0L, 0L, 0L, composer, 0, 0, 0, 16769022);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
