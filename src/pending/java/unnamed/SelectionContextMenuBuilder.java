/*
 * Fills a text context menu for the current selection. It reads the selected text and range from
 * the selection manager and passes them to TextActionMenus.populate, along with the menu state and
 * a callback bound to the manager and the context.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionContextMenuBuilder implements Function2 {

    public final SelectionManager selectionManager;

    public SelectionContextMenuBuilder(SelectionManager selectionManager) {
        this.selectionManager = selectionManager;
    }

    @Override
    public final Object invoke(Object menuScope, Object contextArg) {
        TextMenuScope scope = (TextMenuScope) menuScope;
        Context context = (Context) contextArg;
        SelectionManager selectionManager = this.selectionManager;
        Pair2 pair = selectionManager.currentSelection();
        // With no current selection, both the text and the range are passed as null.
        AnnotatedText annotatedText = pair != null ? (AnnotatedText) pair.first : null;
        TextRange textRange = pair != null ? (TextRange) pair.second : null;
        TextActionMenus.populate(scope, context, false, annotatedText, textRange, selectionManager.menuState, new MultiLambda(2, selectionManager, context));
        return Unit.INSTANCE;
    }
}
