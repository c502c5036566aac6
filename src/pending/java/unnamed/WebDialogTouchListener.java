/*
 * Touch listener that hands each touch event to WebDialog's static helper and returns that
 * helper's result.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.internal.WebDialog;

public final class WebDialogTouchListener implements View.OnTouchListener {

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return WebDialog.a(view, event);
	}
}
