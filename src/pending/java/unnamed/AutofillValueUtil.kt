/*
 * Wraps a text AutofillValue in fo on API 26 and above, where AutofillValue exists, and returns
 * null on lower versions.
 */
package unnamed

import android.os.Build
import android.view.autofill.AutofillValue

object AutofillValueUtil {
    @JvmStatic
    fun createAutofillValue(value: CharSequence): fo? {
        return if (Build.VERSION.SDK_INT >= 26) {
            fo(AutofillValue.forText(value)) // forText 사용
        } else {
            null // 26 미만에서는 지원 안 함
        }
    }
}
