/*
 * Runnable that, when run, makes the held view holder's status view visible, and it keeps no other
 * state.
 */
package unnamed;

import android.view.View;

public final class ShowProgressRunnable implements Runnable {
    public final MainLiveUserViewHolder host;

    public ShowProgressRunnable(MainLiveUserViewHolder host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // This shows the card's selection overlay.
        host.binding.statusView.setVisibility(View.VISIBLE);
    }
}
