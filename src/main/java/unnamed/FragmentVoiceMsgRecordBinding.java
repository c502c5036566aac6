/*
 * Binds the voice message recording layout and keeps each of its views in a final field, looked up
 * once by id. inflate always inflates unattached and, when asked, adds the root to the parent
 * itself. getRoot then returns that FrameLayout to ViewBinding callers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.DorvaLia.R;

/** View binding of layout fragment_voice_msg_record (the voice message recording tab). */
public final class FragmentVoiceMsgRecordBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView voiceMsgRecordTitle;
    public final TextView voiceMsgRecordSubtitle;
    public final TextView voiceMsgRecordTextContent;
    public final TextView voiceMsgRecordTimer;
    public final ProgressBar voiceMsgRecordProgress;
    public final View voiceMsgRecordRipple;
    public final ImageView voiceMsgRecordRecBtn;
    public final TextView voiceMsgRecordReRec;
    public final TextView voiceMsgRecordRegister;
    public final ProgressBar voiceMsgRecordWaiting;

    /**
     * A missing id leaves its field null, since findViewById returns null and nothing here checks
     * it.
     */
    private FragmentVoiceMsgRecordBinding(FrameLayout root) {
        this.rootView = root;
        this.voiceMsgRecordTitle = root.findViewById(R.id.voice_msg_record_title);
        this.voiceMsgRecordSubtitle = root.findViewById(R.id.voice_msg_record_subtitle);
        this.voiceMsgRecordTextContent = root.findViewById(R.id.voice_msg_record_text_content);
        this.voiceMsgRecordTimer = root.findViewById(R.id.voice_msg_record_timer);
        this.voiceMsgRecordProgress = root.findViewById(R.id.voice_msg_record_progress);
        this.voiceMsgRecordRipple = root.findViewById(R.id.voice_msg_record_ripple);
        this.voiceMsgRecordRecBtn = root.findViewById(R.id.voice_msg_record_rec_btn);
        this.voiceMsgRecordReRec = root.findViewById(R.id.voice_msg_record_re_rec);
        this.voiceMsgRecordRegister = root.findViewById(R.id.voice_msg_record_register);
        this.voiceMsgRecordWaiting = root.findViewById(R.id.voice_msg_record_waiting);
    }

    public static FragmentVoiceMsgRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, so the
        // FrameLayout cast and the lookups act on this layout. Attaching afterwards keeps that and
        // still gives the caller an attached view.
        View root = inflater.inflate(R.layout.fragment_voice_msg_record, parent, false);
        if (attachToParent) {
            // Added as the parent's last child, with the layout params that inflation created for
            // that parent.
            parent.addView(root);
        }
        return new FragmentVoiceMsgRecordBinding((FrameLayout) root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
