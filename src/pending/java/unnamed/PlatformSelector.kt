/*
 * Chooses the typeface helper once per instance: API 28 (P) and above get ModernPlatformHelper.
 */
package unnamed

import android.os.Build

class PlatformSelector {
    val helper: PlatformTypefaces = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ModernPlatformHelper()
    } else {
        AndroidFontResolver()
    }
}
