package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.base.Preconditions;
import com.norlanor.presenter.loginhome.LoginHomeActivity;
import kotlin.jvm.functions.Function0;

public final class ExoPlayerProvider implements Function0 {
    public final LoginHomeActivity activity;

    public ExoPlayerProvider(LoginHomeActivity loginHomeActivity) {
        this.activity = loginHomeActivity;
    }

    @Override
    public final Object invoke() {
        int i = LoginHomeActivity.DEFAULT_VALUE;
        ExoPlayer.b builder = new ExoPlayer.b(this.activity);
        // checkState throws if builder.C is already true. Setting it before construction means
        // this builder cannot pass the check again.
        Preconditions.checkState(!builder.C);
        builder.C = true;
        return new androidx.media3.exoplayer.d(builder);
    }
}
