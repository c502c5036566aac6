/*
 * Holds the views of an already inflated voice chat call screen. bind takes the root, and the
 * private constructor looks each view up by id once and keeps it in a final field. Callers then
 * read the fields directly, and nothing is looked up again, so the binding stays tied to that one
 * root.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.DorvaLia.R;

/** The views of fragment_voice_chat_call (VoiceChatCallFragment). */
public final class FragmentVoiceChatCallBinding {
    /**
     * The same view that bind received, kept so the caller can return it or attach it.
     */
    public final View root;
    public final View voiceChatBackButton;
    public final TextView voiceChatTitle;
    public final ViewGroup voiceChatCallSnackbar;
    public final ImageView voiceChatCallBackgroundProfile;
    public final ImageView voiceChatCallProfile;
    public final View voiceChatCallOtherProfile;
    public final View voiceChatCallProfileOpenCandy;
    public final TextView voiceChatCallOpenProfileCandyCount;
    public final TextView voiceChatCallSubtitle;
    public final TextView voiceChatCallRemainTimeTitle;
    public final TextView voiceChatCallRemainTime;
    public final TextView voiceChatCallSameInterestTitle;
    public final ViewGroup flexBoxLayout;
    public final View voiceChatCallIsSpeaker;
    public final View voiceChatCallQuitCall;
    public final View screenControlView;

    /**
     * The lookups are unchecked, so an id the layout lacks leaves its field null instead of
     * failing. A view whose type differs from its field's type fails here with a
     * ClassCastException.
     */
    private FragmentVoiceChatCallBinding(View root) {
        this.root = root;
        voiceChatBackButton = root.findViewById(R.id.voice_chat_back_button);
        voiceChatTitle = root.findViewById(R.id.voice_chat_title);
        voiceChatCallSnackbar = root.findViewById(R.id.voice_chat_call_snackbar);
        voiceChatCallBackgroundProfile = root.findViewById(R.id.voice_chat_call_background_profile);
        voiceChatCallProfile = root.findViewById(R.id.voice_chat_call_profile);
        voiceChatCallOtherProfile = root.findViewById(R.id.voice_chat_call_other_profile);
        voiceChatCallProfileOpenCandy = root.findViewById(R.id.voice_chat_call_profile_open_candy);
        voiceChatCallOpenProfileCandyCount = root.findViewById(R.id.voice_chat_call_open_profile_candy_count);
        voiceChatCallSubtitle = root.findViewById(R.id.voice_chat_call_subtitle);
        voiceChatCallRemainTimeTitle = root.findViewById(R.id.voice_chat_call_remain_time_title);
        voiceChatCallRemainTime = root.findViewById(R.id.voice_chat_call_remain_time);
        voiceChatCallSameInterestTitle = root.findViewById(R.id.voice_chat_call_same_interest_title);
        flexBoxLayout = root.findViewById(R.id.flex_box_layout);
        voiceChatCallIsSpeaker = root.findViewById(R.id.voice_chat_call_is_speaker);
        voiceChatCallQuitCall = root.findViewById(R.id.voice_chat_call_quit_call);
        screenControlView = root.findViewById(R.id.screen_control_view);
    }

    /**
     * bind does no inflating: the caller owns the root, and each call builds a fresh binding over
     * it.
     */
    public static FragmentVoiceChatCallBinding bind(View root) {
        return new FragmentVoiceChatCallBinding(root);
    }
}
