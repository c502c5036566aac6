/*
 * Click handler chosen by kind. Kind 0 passes the click and its view to the static FilterItem.a
 * together with the ad-library item. Any other kind opens the sologram store activity through the
 * target fragment's launcher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norlanor.presenter.sologram.store.SologramStoreActivity;
import com.tnkfactory.ad.basic.FilterItem;

public final class FilterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FilterClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FilterItem.a((FilterItem) this.target, view);
                return;
            default:
                SologramStoreFragment fragment = (SologramStoreFragment) this.target;
                int marker = SologramStoreActivity.initMarker;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a click after detaching fails instead of launching the store.
                Context context = fragment.requireContext();
                context.getClass();
                fragment.launcher.launch(new Intent(context, (Class<?>) SologramStoreActivity.class));
                return;
        }
    }
}
