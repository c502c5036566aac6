/*
 * Builds and shows an AlertDialog list whose rows are the dialog items followed by their last
 * item, with click and cancel handlers both bound to the same DialogParams.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowItemsDialogAction implements Function0 {
    public final DialogParams params;

    public ShowItemsDialogAction(DialogParams dialogParams) {
        this.params = dialogParams;
    }

    @Override
    public final Object invoke() {
        DialogParams dialogParams = this.params;
        DialogItems dialogItems = dialogParams.dialogItems;
        List<String> items = dialogItems.getItems();
        // The items are copied before the last item is appended, so the list returned by getItems
        // is not changed.
        ArrayList arrayList = new ArrayList(items);
        arrayList.add(dialogItems.getLastItem());
        String[] strArr = (String[]) arrayList.toArray(new String[0]);
        Dialog dialog = dialogParams.dialog;
        QueryChangeHandler onItemClick = new QueryChangeHandler(dialogParams);
        CancelHandler onCancel = new CancelHandler(dialogParams, 1);
        // The new builder takes its context from the existing dialog held in the params.
        AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getContext());
        if (!(strArr.length == 0)) {
            // The click listener receives the same array that supplies the displayed rows.
            builder.setItems((CharSequence[]) strArr, new DialogItemClickListener(onItemClick, strArr));
            builder.setOnCancelListener(new DialogCancelListener(onCancel));
            builder.show();
        }
        return Unit.INSTANCE;
    }
}
