/*
 * On any click, runs the adapter's onViewMore action, read at click time; the clicked view is
 * ignored.
 */
package unnamed;

import android.view.View;

public final class InvokeOnClickListener implements View.OnClickListener {
    public final PhotoListAdapter action;

    public InvokeOnClickListener(PhotoListAdapter action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        action.onViewMore.invoke();
    }
}
