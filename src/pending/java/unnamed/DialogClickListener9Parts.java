package unnamed;

import android.content.DialogInterface;

/**
 * DialogClickListener9's types from 1 up: the older developer server switch's confirm (CachedUrlHandler, opened by
 * DialogClickListener4's decompiled form of the switch; the built UrlInputDialog submits through UrlInputPresenter),
 * merged into the dialog helper's listener by the shrinker; nothing in the app creates them, so they stay out of
 * the build.
 */
final class DialogClickListener9Parts {
    static void onClick(Object target, DialogInterface dialogInterface) {
        CachedUrlHandler cachedUrlHandler = (CachedUrlHandler) target;
        dialogInterface.dismiss();
        cachedUrlHandler.invoke(Boolean.TRUE);
    }
}
