package unnamed;

import android.view.View;

public final class PlayerVisibilityToggle implements View.OnClickListener {
    public final androidx.media3.ui.PlayerControlView controlView;

    public PlayerVisibilityToggle(androidx.media3.ui.PlayerControlView view) {
        this.controlView = view;
    }

    @Override
    public final void onClick(View view) {
        androidx.media3.ui.PlayerControlView controls = this.controlView;
        // Calls updateIsFullscreen with the inverse of isFullscreen as read at click time.
        controls.updateIsFullscreen(!controls.isFullscreen);
    }
}
