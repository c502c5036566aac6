/*
 * Answers Android version questions: an Android 12 check that also accepts preview builds on 11,
 * and a codename comparison. Loading the object runs init, which probes SDK extension versions
 * from R onward.
 */
package unnamed

import android.os.Build
import android.os.ext.SdkExtensions

object SdkVersionUtils {
    @JvmStatic
    @PrereleaseSdkApi
    fun isAtLeastAndroid12(): Boolean {
        // Below S, a preview build at R whose codename compares at least "S" still counts; e.g.
        // SDK_INT 30 with codename "S" returns true.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isCodenameAtLeast("S")
        } else {
            true
        }
    }

    @JvmStatic
    fun isCodenameAtLeast(codename: String): Boolean {
        val buildCodename = Build.VERSION.CODENAME
        // Release builds report "REL", so the comparison is skipped and the result is false.
        if ("REL" == buildCodename) {
            return false
        }

        val version = buildCodename.uppercase()
        val releaseLevel: Int? = if (version == "BAKLAVA") 0 else null
        val codenameLevel = if (codename.uppercase() == "BAKLAVA") 0 else null

        // Only "BAKLAVA" gets a level, which ranks it above every other codename instead of going
        // by letter order.
        return if (releaseLevel != null && codenameLevel != null) {
            releaseLevel >= codenameLevel
        } else if (releaseLevel != null || codenameLevel != null) {
            releaseLevel != null
        } else {
            // Other codenames compare alphabetically after upper-casing; e.g. a "TIRAMISU" build
            // against "s" gives true.
            version.compareTo(codename.uppercase()) >= 0
        }
    }

    @JvmField
    val UNSET = 0

    object ExtensionsProbe {
        @JvmStatic
        fun probeExtension(n: Int) {
            SdkExtensions.getExtensionVersion(n)
        }
    }

    // Queries the SDK extension versions on devices that provide them
    init {
        // SdkExtensions is available from R, so each probe is guarded by that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionsProbe.probeExtension(Build.VERSION_CODES.R)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionsProbe.probeExtension(Build.VERSION_CODES.S)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionsProbe.probeExtension(Build.VERSION_CODES.TIRAMISU)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionsProbe.probeExtension(1000000)
        }
    }
}
