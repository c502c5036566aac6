package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.DorvaLia.R;
import com.mitetix.nstation.ui.activity.RequestActivity;
import com.norlanor.presenter.loginhome.LoginHomeActivity;

/** ClickRouter's kind 0 (login home's sheet closer), which nothing in the app creates, and its kinds other than 0 and 1: RequestActivity's attach button (RequestActivity is not built). */
final class ClickRouterParts {
    static void onClick(Object target, int kind) {
        switch (kind) {
            case 0:
                ((LoginHomeActivity) target).getBottomSheetDialog().hide();
                break;
            default: {
                RequestActivity activity = (RequestActivity) target;
                // The picker opens only while fewer than maxCount images are attached. Otherwise a
                // toast is shown.
                if (!(activity.items.size() >= activity.maxCount)) {

                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setType("image/*");
                    // Multiple selection is allowed, limited to the JPEG and PNG types listed
                    // below.
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    String[] extraValues = new String[]{"image/jpeg", "image/png"};
                    intent.putExtra("android.intent.extra.MIME_TYPES", extraValues);
                    activity.attachLauncher.launch(intent);

                } else {
                    // 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity, R.string.ns_max_image_5, 1).show();
                }
            }
        }
    }
}
