package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;

/** NStation's single-choice dialog (written from its caller): the choices with the current one checked; a pick goes to the listener and closes the dialog. */
public final class SingleChoiceDialog {
    private final AlertDialog.Builder builder;

    public SingleChoiceDialog(Context context, String title, String[] items, String selected, RequestTypeListener listener) {
        builder = new AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(items, Arrays.asList(items).indexOf(selected), (dialog, which) -> {
            listener.onRequestType(items[which]);
            dialog.dismiss();
        });
    }

    public void show() {
        builder.show();
    }
}
