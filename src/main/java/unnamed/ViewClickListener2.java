/*
 * Click listener that dispatches on selector: 0 does nothing, and any other value finishes the
 * target VoiceChatIntroActivity.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity;

public final class ViewClickListener2 implements
        View.OnClickListener {

    public final int selector;
    public final Object target;

    public ViewClickListener2(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.selector) {
            case 0:
                // Selector 0 (a PopupMenuView's popup toggle) waits in ViewClickListener2Parts: PopupMenuView
                // exists nowhere and nothing creates it.
                return;
            // target must be a VoiceChatIntroActivity, or the click fails with ClassCastException.
            default:
                VoiceChatIntroActivity voiceChatIntroActivity = (VoiceChatIntroActivity) target;
                voiceChatIntroActivity.finish();
                return;
        }
    }
}
