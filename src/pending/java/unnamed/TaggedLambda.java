/*
 * Kotlin one-argument function that does one of three things, chosen by tag. Tag 0 invalidates the
 * content rect of the holder's action mode, if there is one. Tag 1 toggles playback on a voice
 * detail view holder's presenter: it stops while playing and plays otherwise. Any other tag treats
 * the argument as text for the profile search activity: it fills the search input, hides the
 * keyboard and clears the input's focus.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;
import android.widget.EditText;

import com.norlanor.presenter.profile.search.ProfileSearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaggedLambda implements Function1 {
    public final int tag;
    public final Object target;

    public TaggedLambda(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public Object invoke(Object p) {
        switch (tag) {
            case 0: {
                ActionHolder holder = (ActionHolder) target;
                ActionMode mode = holder.actionMode;
                if (mode != null) {
                    mode.invalidateContentRect();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MyVoiceDetailViewHolder view = (MyVoiceDetailViewHolder) target;
                ((View) p).getClass();
                // Tag 1 needs a non-null View argument, which is checked but not otherwise used.
                boolean playing = view.presenter.isPlaying();
                if (playing) {
                    view.presenter.stop();
                } else {
                    view.presenter.play();
                }
                return Unit.INSTANCE;
            }
            default: {
                ProfileSearchActivity activity = (ProfileSearchActivity) target;
                String text = (String) p;
                ProfileSearchBinding binding = activity.binding;
                // binding is checked again before each use. A null binding throws
                // UninitializedPropertyAccessException naming "binding" before any text is set.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) binding.searchInput).setText(text);
                activity.hideKeyboard();
                ProfileSearchBinding currentBinding = activity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) currentBinding.searchInput).clearFocus();
                return Unit.INSTANCE;
            }
        }
    }
}
