/*
 * Builds a modifier inside composition, wrapping the incoming modifier so that density and a
 * remembered IntSize state feed the selection-handle offset logic. Three remembered values are
 * read in a fixed slot order. The first is the IntSize state, created once. The second is the
 * offset supplier, rebuilt when the selection manager instance changes. The third is the state
 * callback, rebuilt when density changes. The modifier is returned from inside a replace group.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeStateProvider implements Function3 {
    public final TextFieldSelectionManager viewModel;

    public ComposeStateProvider(TextFieldSelectionManager textFieldSelectionManager) {
        this.viewModel = textFieldSelectionManager;
    }

    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier modifier2 = (Modifier) p1;
        Composer composer2 = (Composer) p2;
        // The replace group brackets the remembered slots. The reads below must stay in this
        // order, or each one would pick up another's stored value.
        composer2.startReplaceGroup(1980580247);
        Density density = (Density) composer2.consume(CompositionLocals.LocalDensity);
        Object object = composer2.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (object == empty) {
            // The state starts at IntSize(0). Under structural equality it only signals a change
            // when a new size differs from the old one.
            object = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new IntSize(0L), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer2.updateRememberedValue(object);
        }
        HostState mutableState = (HostState) object;
        boolean viewModelChanged = composer2.changedInstance(this.viewModel);
        Object object2 = composer2.rememberedValue();
        // The supplier captures viewModel, so it must be rebuilt when a different instance
        // arrives, or it would keep using the old one.
        if (viewModelChanged || object2 == empty) {
            object2 = new SelectionHandleOffset(0, this.viewModel, mutableState);
            composer2.updateRememberedValue(object2);
        }
        Function0 supplier0 = (Function0) object2;
        boolean densityChanged = composer2.changed(density);
        Object object3 = composer2.rememberedValue();
        if (densityChanged || object3 == empty) {
            object3 = new StateCallback(1, density, mutableState);
            composer2.updateRememberedValue(object3);
        }
        Modifier modifier3 = ThemeProvider.provide(modifier2, new ColorAnimationComposable((Function1) object3, supplier0));
        composer2.endReplaceGroup();
        return modifier3;
    }
}
