/*
 * Wraps the inflated fragment_voice_listen layout so the listen tab reaches its views through
 * typed final fields instead of repeated id lookups. inflate builds the view tree without
 * attaching it to parent. The private constructor then resolves every child once from that root,
 * so the fields stay fixed for the binding's lifetime.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.DorvaLia.R;

/** The views of fragment_voice_listen (VoiceListenFragment). */
public final class VoiceListenFragmentBinding {
    /**
     * Root of the inflated layout. inflate casts it to LinearLayout, so a layout whose top element
     * is another view type fails here with ClassCastException.
     */
    public final LinearLayout root;
    public final View card;
    public final ImageView thumbnail;
    public final TextView nickname;
    public final TextView info;
    public final TextView transcriptView;
    /** The play button. */
    public final View actionButton;
    public final View likeButton;
    public final TextView helpButton;
    public final TextView likeCount;
    public final View openProfileButton;
    public final TextView promotion;
    public final View previousButton;
    public final View nextButton;
    public final View progress;

    /**
     * Each findViewById searches only root's subtree. An id missing from the layout leaves its
     * field null rather than failing at construction, and the failure shows up later at first use.
     */
    private VoiceListenFragmentBinding(LinearLayout root) {
        this.root = root;
        card = root.findViewById(R.id.voice_listen_card);
        thumbnail = root.findViewById(R.id.voice_listen_thumbnail);
        nickname = root.findViewById(R.id.voice_listen_nickname);
        info = root.findViewById(R.id.voice_listen_info);
        transcriptView = root.findViewById(R.id.voice_listen_transcript);
        actionButton = root.findViewById(R.id.voice_listen_play);
        likeButton = root.findViewById(R.id.voice_listen_like);
        helpButton = root.findViewById(R.id.voice_listen_help);
        likeCount = root.findViewById(R.id.voice_listen_like_count);
        openProfileButton = root.findViewById(R.id.voice_listen_open_profile);
        promotion = root.findViewById(R.id.voice_listen_promotion);
        previousButton = root.findViewById(R.id.voice_listen_previous);
        nextButton = root.findViewById(R.id.voice_listen_next);
        progress = root.findViewById(R.id.voice_listen_progress);
    }

    /**
     * parent only supplies layout params for the root. With attachToRoot false, the root is not
     * added to parent, so the caller must attach it or return it itself.
     */
    public static VoiceListenFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new VoiceListenFragmentBinding(
                (LinearLayout) inflater.inflate(R.layout.fragment_voice_listen, parent, false));
    }
}
