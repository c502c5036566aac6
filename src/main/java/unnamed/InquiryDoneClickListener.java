package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** The OK of the notice that the inquiry was sent (written from its caller): closes the form. */
public final class InquiryDoneClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public InquiryDoneClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
