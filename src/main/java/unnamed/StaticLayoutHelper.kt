package unnamed

import android.text.StaticLayout

object StaticLayoutHelper {
    /**
     * StaticLayout.Builder offers this setter only from API 28; callers must check the level
     * first.
     */
    @JvmStatic
    fun enableFallbackLineSpacing(builder: StaticLayout.Builder) {
        builder.setUseLineSpacingFromFallbacks(true)
    }
}
