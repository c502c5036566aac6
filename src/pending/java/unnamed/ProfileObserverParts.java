package unnamed;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * ProfileObserver's type 1: the voice message recorder's timer text, merged into the finish screen's observer by
 * the shrinker, with its constructor; nothing in the app creates it, and it uses classes the tree lacks
 * (VoiceMsgRecordState, TimeUtils, TextViewUtils), so it stays out of the build.
 */
final class ProfileObserverParts {
    final int type;
    final Object fragment;

    /**
     * Type 1 constructor. The observed value must be a Long, which is divided by 1000 before
     * formatting.
     */
    ProfileObserverParts(VoiceMsgRecordFragment voiceMsgRecordFragment, VoiceMsgRecordState state) {
        this.type = 1;
        this.fragment = voiceMsgRecordFragment;
    }

    static void onChanged(Object fragment, Object obj) {
        VoiceMsgRecordFragment voiceMsgRecordFragment = (VoiceMsgRecordFragment) fragment;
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
