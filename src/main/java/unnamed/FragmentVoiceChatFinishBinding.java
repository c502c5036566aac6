/*
 * Inflates the voice chat finish layout and keeps each of its views in a final field, found once
 * by id in the private constructor. inflate is the only way to build one: it builds the tree with
 * no parent and passes the root to the constructor, so the caller decides where the view goes. The
 * fields then stay fixed for the binding's life.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.DorvaLia.R;
import com.norlanor.presenter.profile.views.ProfileEvaluationStarView;

/** The views of fragment_voice_chat_finish (VoiceChatFinishFragment). */
public final class FragmentVoiceChatFinishBinding {
    /**
     * Typed as ConstraintLayout because inflate casts the layout's root to it, and a root of
     * another type would fail that cast.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView voiceChatBackButton;
    public final TextView voiceChatTitle;
    public final TextView voiceChatReport;
    public final TextView countdownView;
    public final AppCompatImageView voiceChatFinishProfile;
    public final View voiceChatFinishProfileOpenCandy;
    public final TextView voiceChatFinishOpenProfileCandyCount;
    public final TextView voiceChatFinishNickname;
    public final TextView voiceChatFinishUserInfo;
    public final View ratingView;
    public final ProfileEvaluationStarView voiceChatFinishStar;
    public final TextView feedbackText;
    public final View voiceChatFinishNextMatchingBtn;
    public final TextView voiceChatFinishNextMatchingBtnText;
    public final View voiceChatFinishFastMatchingBtn;
    public final TextView voiceChatFinishFastBtnText;

    private FragmentVoiceChatFinishBinding(ConstraintLayout root) {
        this.root = root;
        voiceChatBackButton = root.findViewById(R.id.voice_chat_back_button);
        voiceChatTitle = root.findViewById(R.id.voice_chat_title);
        voiceChatReport = root.findViewById(R.id.voice_chat_report);
        // Several fields drop the id's prefix: countdownView, ratingView and feedbackText read
        // voice_chat_finish_countdown, voice_chat_finish_rating and voice_chat_finish_feedback. A
        // search of the layout by field name won't find them.
        countdownView = root.findViewById(R.id.voice_chat_finish_countdown);
        voiceChatFinishProfile = root.findViewById(R.id.voice_chat_finish_profile);
        voiceChatFinishProfileOpenCandy = root.findViewById(R.id.voice_chat_finish_profile_open_candy);
        voiceChatFinishOpenProfileCandyCount = root.findViewById(R.id.voice_chat_finish_open_profile_candy_count);
        voiceChatFinishNickname = root.findViewById(R.id.voice_chat_finish_nickname);
        voiceChatFinishUserInfo = root.findViewById(R.id.voice_chat_finish_user_info);
        ratingView = root.findViewById(R.id.voice_chat_finish_rating);
        voiceChatFinishStar = root.findViewById(R.id.voice_chat_finish_star);
        feedbackText = root.findViewById(R.id.voice_chat_finish_feedback);
        voiceChatFinishNextMatchingBtn = root.findViewById(R.id.voice_chat_finish_next_matching_btn);
        voiceChatFinishNextMatchingBtnText = root.findViewById(R.id.voice_chat_finish_next_matching_btn_text);
        voiceChatFinishFastMatchingBtn = root.findViewById(R.id.voice_chat_finish_fast_matching_btn);
        voiceChatFinishFastBtnText = root.findViewById(R.id.voice_chat_finish_fast_btn_text);
    }

    /**
     * With a null parent and attach false, inflate returns the inflated root itself, which is what
     * makes the ConstraintLayout cast valid. A missing id leaves its field null, because
     * findViewById returns null.
     */
    public static FragmentVoiceChatFinishBinding inflate(LayoutInflater inflater) {
        return new FragmentVoiceChatFinishBinding(
                (ConstraintLayout) inflater.inflate(R.layout.fragment_voice_chat_finish, null, false));
    }
}
