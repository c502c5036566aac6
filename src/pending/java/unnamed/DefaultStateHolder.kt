package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

object DefaultStateHolder {
    /**
     * Shared default holding no platform text style and a paragraph style built with 0.
     */
    @JvmField
    val DEFAULT = PlatformTextStyle2(null, PlatformParagraphStyle2(0))

    /**
     * A single instance, false unless provided: the profile input screens read it as their edit
     * mode, and EditBasicInfoActivity provides true.
     */
    @JvmField
    val LocalIsEdit = staticCompositionLocalOf { false }
}
