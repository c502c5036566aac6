package unnamed;

import android.view.View;

import com.google.common.base.Preconditions;

/**
 * ClickDispatcher3's kinds from 1 up: media3 PlayerControlView's settings list click (a library lambda merged into
 * the home tab listener by the shrinker, under shrunk names); nothing in the app creates the listener with those
 * kinds, so they stay out of the build.
 */
final class ClickDispatcher3Parts {
    static void onClick(Object target, View view, int kind) {
        switch (kind) {
            default:
                androidx.media3.ui.PlayerControlView.SettingViewHolder inner = (androidx.media3.ui.PlayerControlView.SettingViewHolder) target;
                androidx.media3.ui.PlayerControlView c = inner.this$0;
                int position = inner.getBindingAdapterPosition();
                View anchor = c.settingsButton;
                // Positions 0 and 1 open c.playbackSpeedAdapter or c.audioTrackSelectionAdapter anchored at
                // c.settingsButton, which must be non-null. Any other position dismisses c.settingsWindow.
                if (position == 0) {
                    c.displaySettingsWindow(c.playbackSpeedAdapter, Preconditions.checkNotNull(anchor));
                } else if (position == 1) {
                    c.displaySettingsWindow(c.audioTrackSelectionAdapter, Preconditions.checkNotNull(anchor));
                } else {
                    c.settingsWindow.dismiss();
                }
        }
    }
}
