/*
 * Composable lambda that shows a text context menu. It derives the menu data from the fragment's
 * data() through a remembered derivedStateOf and renders that data with the stored state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContextMenuContent implements Function2 {
    public final BaseFragment dataSource;
    public final Disposable5 state;

    public TextContextMenuContent(BaseFragment dataSource, Disposable5 disposable5) {
        this.dataSource = dataSource;
        this.state = disposable5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            BaseFragment baseFragment = this.dataSource;
            boolean changed = composer.changed(baseFragment);
            Object u = composer.rememberedValue();
            // The derived state is rebuilt on first composition or when dataSource changes;
            // otherwise the remembered one is reused across recompositions.
            if (changed || u == Composer.Companion.getEmpty()) {
                u = SnapshotStateKt.derivedStateOf(new TextContextMenuUi$DataGetter(0, baseFragment, BaseFragment.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0));
                composer.updateRememberedValue(u);
            }
            TextContextMenuUi.render(this.state, (TextContextMenuData) ((ValueHolder3) u).getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
