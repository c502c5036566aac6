/*
 * Toggles a PopupMenuView's popup window: it dismisses the popup when it is showing and otherwise
 * shows it as a drop-down under the binding's anchor view.
 */
package unnamed;

import android.widget.PopupWindow;

/** ViewClickListener2's selector 0: a PopupMenuView's popup toggle; PopupMenuView exists nowhere and nothing creates it. */
final class ViewClickListener2Parts {
    static void onClick(Object obj) {
        // The switch always takes case 0.
        switch (0) {
            case 0:
                PopupMenuView popupMenuView = (PopupMenuView) obj;
                PopupWindow popupWindow = popupMenuView.popupWindow;
                // Each read of popupWindow is checked again, and a null value goes to
                // NullCheck.throwUninitialized with the field name.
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
                        // The popup opens as a drop-down anchored to the binding's anchor view.
                        popupWindow3.showAsDropDown(popupMenuView.binding.anchor);
                    } else {
                        NullCheck.throwUninitialized("popupWindow");
                        throw null;
                    }
                }
                break;
        }
    }
}
