package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity;
import com.tnkfactory.ad.basic.AdListPopupAdlist;

/**
 * ClickDispatcher6's types other than 1: the TNK ad list popup's click (the SDK's own lambda) and a bottom
 * sheet's dismiss, merged into the login screen's listener by the shrinker; nothing in the app creates them, so
 * they stay out of the build.
 */
final class ClickDispatcher6Parts {
    static void onClick(Object target, View view, int type) {
        switch (type) {
            case 0:
                AdListPopupAdlist.c((AdListPopupAdlist) target, view);
                return;
            default:
                AppCompatDialog dialog = (BottomSheetDialog) target;
                int i2 = ProfileActivity.DEFAULT_REQUEST_CODE;
                dialog.dismiss();
                return;
        }
    }
}
