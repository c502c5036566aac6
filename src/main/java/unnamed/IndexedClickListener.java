package unnamed;

import android.view.View;

/**
 * A tap on a screen's background closes the soft keyboard.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final BaseComponentActivity activity;
    public final int type;

    public IndexedClickListener(BaseComponentActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        activity.hideKeyboard();
    }
}
