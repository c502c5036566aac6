/*
 * Reads the platform SDK extension version for the S release code.
 */
package unnamed

import android.os.Build
import android.os.ext.SdkExtensions

object SdkExtensionVersion {
  fun extensionVersion(): Int =
    SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
}
