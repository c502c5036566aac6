package unnamed;

import android.content.DialogInterface;

import com.mitetix.nstation.ui.activity.RequestActivity;

/** The system dialog's pick of a request type in the inquiry form (written from its caller). */
public final class RequestTypeSelectListener implements DialogInterface.OnClickListener {
    private final RequestActivity activity;
    private final String[] requestTypes;

    public RequestTypeSelectListener(RequestActivity activity, String[] requestTypes) {
        this.activity = activity;
        this.requestTypes = requestTypes;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.updateRequestType(requestTypes[which]);
        dialog.dismiss();
    }
}
