package unnamed;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norlanor.dorvalia.data.entity.voicechat.CheckRateData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer shared by two fragments. The constructor used fixes type, and type picks the onChanged
 * branch and how fragment and the value are cast.
 */
public final class ProfileObserver implements androidx.lifecycle.Observer {
    public final int type;
    public final Fragment fragment;

    /**
     * Type 0 constructor. The observed value must be a CheckRateData.
     */
    public ProfileObserver(VoiceChatFinishFragment voiceChatFinishFragment) {
        this.type = 0;
        this.fragment = voiceChatFinishFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                VoiceChatFinishFragment voiceChatFinishFragment = (VoiceChatFinishFragment) this.fragment;
                CheckRateData checkRateData = (CheckRateData) obj;
                FragmentVoiceChatFinishBinding fragmentVoiceChatFinishBinding = voiceChatFinishFragment.binding;
                // binding is read again before each use. A null binding ends in
                // throwUninitialized, and the throw after it keeps the branch terminating for the
                // compiler.
                if (fragmentVoiceChatFinishBinding != null) {
                    // 4 is View.INVISIBLE, so the rating view is hidden but keeps its layout
                    // space. The feedback text then turns View.VISIBLE (0).
                    fragmentVoiceChatFinishBinding.ratingView.setVisibility(4);
                    FragmentVoiceChatFinishBinding fragmentVoiceChatFinishBinding2 = voiceChatFinishFragment.binding;
                    if (fragmentVoiceChatFinishBinding2 != null) {
                        fragmentVoiceChatFinishBinding2.feedbackText.setVisibility(0);
                        FragmentVoiceChatFinishBinding fragmentVoiceChatFinishBinding3 = voiceChatFinishFragment.binding;
                        if (fragmentVoiceChatFinishBinding3 != null) {
                            fragmentVoiceChatFinishBinding3.feedbackText.setText(checkRateData.getFeedback());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                VoiceMsgRecordFragment voiceMsgRecordFragment = (VoiceMsgRecordFragment) this.fragment;
                Long l2 = (Long) obj;
                FragmentVoiceMsgRecordBinding fragmentVoiceMsgRecordBinding = voiceMsgRecordFragment.binding;
                if (fragmentVoiceMsgRecordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = fragmentVoiceMsgRecordBinding.timerText;
                // Integer division drops the remainder: 65432 becomes 65 before it is split into
                // minutes and seconds.
                TimeUtils.Duration duration = new TimeUtils.Duration(l2.longValue() / 1000);
                // %02d pads each field to two digits, so 1 and 5 print as 01:05.
                TextViewUtils.setFormattedText(new Object[]{duration.minutes, duration.seconds}, 2, "%02d:%02d", textView);
                return;
        }
    }

    /**
     * Type 1 constructor. The observed value must be a Long, which is divided by 1000 before
     * formatting.
     */
    public ProfileObserver(VoiceMsgRecordFragment voiceMsgRecordFragment, VoiceMsgRecordState state) {
        this.type = 1;
        this.fragment = voiceMsgRecordFragment;
    }
}
