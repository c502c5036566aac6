/*
 * Click listener that passes the clicked view to TnkCpsMyDialogV2.a.
 */
package unnamed;

import android.view.View;

import com.tnkfactory.ad.basic.TnkCpsMyDialogV2;

public final class DialogClickListener6 implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		TnkCpsMyDialogV2.a(view);
	}
}
