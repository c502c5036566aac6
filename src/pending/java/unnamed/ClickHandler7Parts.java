package unnamed;

import android.view.View;

import com.tnkfactory.ad.basic.AdListPopupAdlist;

/**
 * ClickHandler7's mode 0: the TNK ad list popup's click (a library lambda merged into it by the shrinker); nothing
 * in the app creates it, so it stays out of the build.
 */
final class ClickHandler7Parts {
    static void onClick(Object target, View view) {
        AdListPopupAdlist.a((AdListPopupAdlist) target, view);
    }
}
