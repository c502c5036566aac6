package unnamed;

import android.view.View;

import com.tnkfactory.ad.rwd.AdWebView;

/**
 * DialogClickListener2's index 0 (the listener's other indexes are the app's): the TNK ad SDK's web view click merged into the app's listener; nothing in the
 * app creates it, so it stays out of the build.
 */
final class DialogClickListener2Parts {
    static void onClick(Object target, View view) {
        AdWebView.a((AdWebView) target, view);
    }
}
