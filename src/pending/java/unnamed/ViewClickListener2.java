package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity;

/**
 * selector 0 toggles a popup menu; any other value finishes the voice chat intro activity.
 */
public final class ViewClickListener2 implements
        View.OnClickListener {

    public final int selector;
    public final Object target;

    public ViewClickListener2(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 0:
                PopupMenuView popupMenuView = (PopupMenuView) obj;
                PopupWindow popupWindow = popupMenuView.popupWindow;
                // popupWindow must be initialized before any click, or each branch throws. A
                // showing popup is dismissed; a hidden one drops down from binding.anchor.
                if (popupWindow == null) {
                    NullCheck.throwUninitialized("popupWindow");
                    throw null;
                } else if (popupWindow.isShowing()) {
                    PopupWindow popupWindow2 = popupMenuView.popupWindow;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    } else {
                        NullCheck.throwUninitialized("popupWindow");
                        throw null;
                    }
                } else {
                    PopupWindow popupWindow3 = popupMenuView.popupWindow;
                    if (popupWindow3 != null) {
                        popupWindow3.showAsDropDown(popupMenuView.binding.anchor);
                    } else {
                        NullCheck.throwUninitialized("popupWindow");
                        throw null;
                    }
                }
                return;
            default:
                VoiceChatIntroActivity voiceChatIntroActivity = (VoiceChatIntroActivity) obj;
                int i2 = VoiceChatIntroActivity.DEFAULT_STATE;
                voiceChatIntroActivity.finish();
                return;
        }
    }
}
