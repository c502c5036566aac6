package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.tnkfactory.ad.basic.TnkAdCpsFilterDialog;

/** DispatchingClickListener's kind 1 (the TNK offerwall's filter dialog, not built) and its last kind (the liked-live tooltip), which nothing in the app creates. Kept out of the build. */
final class DispatchingClickListenerParts {
    static void onTnkFilterClick(Object target, View clickedView) {
        TnkAdCpsFilterDialog.b((TnkAdCpsFilterDialog) target, clickedView);
    }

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
