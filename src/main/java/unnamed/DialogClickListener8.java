/*
 * Handles a click by letting the user pick a request type from the keys of the activity's
 * request-type code map, with the current request type preselected. The useDialog flag chooses the
 * UI. When it is false, a SingleChoiceDialog is shown, with a PermissionOrResultHandler in mode 3
 * receiving the choice. When it is true, a standard AlertDialog single-choice list is built, and
 * RequestTypeSelectListener receives the choice along with the same option array.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.DorvaLia.R;
import com.mitetix.nstation.ui.activity.RequestActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public final class DialogClickListener8 implements View.OnClickListener {
    public final RequestActivity activity;
    public final boolean useDialog;

    public DialogClickListener8(RequestActivity activity, boolean useDialog) {
        this.activity = activity;
        this.useDialog = useDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = RequestActivity.DEFAULT_VALUE;
        RequestActivity activity = this.activity;
        Collection values = activity.getRequestTypeCodes().keySet();
        values.getClass();
        // The option order follows the key set's iteration order, and the preselected index below
        // is computed against this same array.
        String[] requestTypes = (String[]) values.toArray(new String[0]);
        if (!this.useDialog) {
            Context context = this.activity;
            String text = Objects.requireNonNull(context.getString(R.string.ns_request_type_select));
            new SingleChoiceDialog(activity, text, requestTypes, activity.getRequestType(), new PermissionOrResultHandler(activity, 3)).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.ns_request_type_select));
        // indexOf returns -1 when the current request type is not among the keys, and AlertDialog
        // then shows no item as checked.
        int currentSelection = Arrays.asList(Arrays.copyOf(requestTypes, requestTypes.length)).indexOf(activity.getRequestType());
        builder.setSingleChoiceItems(requestTypes, currentSelection, new RequestTypeSelectListener(activity, requestTypes));
        builder.show();
    }
}
