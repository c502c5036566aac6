package unnamed;

import android.app.Activity;
import android.view.View;

/** The inquiry form's cancel button (written from its caller): closes the form. */
public final class NegativeClickListener implements View.OnClickListener {
    private final Activity activity;

    public NegativeClickListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
