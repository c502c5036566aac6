/*
 * Wraps an already inflated history screen root and looks up each of its views by id once, in the
 * constructor, so callers reach them as final fields instead of searching again.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.DorvaLia.R;

/**
 * View binding of layout activity_voice_chat_history. The page-loading indicator the scroll
 * listener shows (loading) and the one the view model hides (moreProgress) are the same view.
 */
public final class VoiceChatHistoryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView voiceHistoryTitle;
    public final RecyclerView recyclerView;
    /**
     * Kept as a plain View, so the layout may use any view class under this id.
     */
    public final View noHistoryContainer;
    public final ProgressBar moreProgress;
    public final ProgressBar loading;

    private VoiceChatHistoryBinding(LinearLayout root) {
        this.rootView = root;
        // findViewById searches the root and its descendants and returns null for an id the layout
        // lacks; these fields are not checked, so such a field would stay null.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.voiceHistoryTitle = root.findViewById(R.id.voice_history_title);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.noHistoryContainer = root.findViewById(R.id.no_history_container);
        this.moreProgress = root.findViewById(R.id.more_progress);
        this.loading = this.moreProgress;
    }

    public static VoiceChatHistoryBinding bind(View root) {
        // The cast throws ClassCastException unless the root is a LinearLayout, the only type the
        // constructor takes.
        return new VoiceChatHistoryBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
