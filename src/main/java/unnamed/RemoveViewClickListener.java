/*
 * Click handler that deletes one row view from its container and drops the matching entry, by key,
 * from the activity's items.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitetix.nstation.ui.activity.RequestActivity;

public final class RemoveViewClickListener implements View.OnClickListener {

	public final LinearLayout container;

	public final ConstraintLayout rowLayout;

	public final RequestActivity activity;

	public final String key;

	public RemoveViewClickListener(LinearLayout linearlayout, ConstraintLayout constraintlayout, RequestActivity requestactivity, String s) {
		this.container = linearlayout;
		this.rowLayout = constraintlayout;
		this.activity = requestactivity;
		this.key = s;
	}

	@Override
	public final void onClick(View v) {
		int state = RequestActivity.DEFAULT_VALUE;
		// The view and the data entry are both removed, so the visible rows and getItems() stay in
		// step. removeView does nothing if the row is no longer a child.
		container.removeView(rowLayout);
		activity.getItems().remove(key);
	}
}
