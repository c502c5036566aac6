package unnamed;
import androidx.media3.common.Player;

public final class ResultCallback5 implements h97.a {
    public final yt9 owner;
    public final int index;

    public ResultCallback5(yt9 owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override // unnamed.h97.a
    public final void invoke(Object listener) {
        Player.Listener listener2 = (Player.Listener) listener;
        cvd timeline = this.owner.a;
        // Notifies the listener through z with the index captured at construction.
        listener2.z(this.index);
    }
}
