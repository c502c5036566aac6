package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.DorvaLia.R;
import com.mitetix.nstation.ui.activity.RequestActivity;

/** The inquiry form's ad row (written from its caller): a choice of the user's joined campaigns; the pick goes to AdSelectCallback. */
public final class AdSelectClickListener implements View.OnClickListener {
    private final RequestActivity activity;
    private final boolean useDialog;

    public AdSelectClickListener(RequestActivity activity, boolean useDialog) {
        this.activity = activity;
        this.useDialog = useDialog;
    }

    @Override
    public void onClick(View view) {
        String[] names = activity.getOrderedItems().keySet().toArray(new String[0]);
        AdSelectCallback callback = new AdSelectCallback(activity);
        new AlertDialog.Builder(activity).setTitle(R.string.ns_ad_select).setItems(names, (dialog, which) -> callback.onAdSelected(names[which])).show();
    }
}
