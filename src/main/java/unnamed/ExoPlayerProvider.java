/*
 * Supplies a new ExoPlayer built with the login home activity as its context; each call builds
 * another player and nothing here keeps or releases it.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.norlanor.presenter.loginhome.LoginHomeActivity;
import kotlin.jvm.functions.Function0;

public final class ExoPlayerProvider implements Function0 {
    public final LoginHomeActivity activity;

    public ExoPlayerProvider(LoginHomeActivity loginHomeActivity) {
        this.activity = loginHomeActivity;
    }

    @Override
    public final Object invoke() {
        return new ExoPlayer.Builder(this.activity).build();
    }
}
