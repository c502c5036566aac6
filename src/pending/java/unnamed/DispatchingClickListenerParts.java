package unnamed;

import android.widget.PopupWindow;

/** DispatchingClickListener's last kind (the liked-live tooltip), which nothing in the app creates. Kept out of the build. */
final class DispatchingClickListenerParts {
    static void onClick(Object target) {
        LikedLiveViewHolder likedLiveViewHolder = (LikedLiveViewHolder) target;
        PopupWindow popupWindow = likedLiveViewHolder.tooltip;
        // Without a tooltip the click does nothing. The popup sits 16dp right of the
        // anchor.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(likedLiveViewHolder.binding.anchorView, TypeSafetyChecks.dpToPx(16), 0);
            return;
        }
    }
}
