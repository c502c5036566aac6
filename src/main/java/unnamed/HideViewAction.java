package unnamed;

import android.view.View;

/** Hides a view once its slide-away animation has ended (the permission alert's close, TargetClickListener type 1). */
public final class HideViewAction implements Runnable {
    public final View view;

    public HideViewAction(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
    }
}
