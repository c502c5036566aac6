package unnamed;

import android.view.View;

public final class PlayerVisibilityToggle implements View.OnClickListener {
    public final androidx.media3.ui.c controlView;

    public PlayerVisibilityToggle(androidx.media3.ui.c view) {
        this.controlView = view;
    }

    @Override
    public final void onClick(View view) {
        androidx.media3.ui.c controls = this.controlView;
        // Calls o with the inverse of z0 as read at click time.
        controls.o(!controls.z0);
    }
}
