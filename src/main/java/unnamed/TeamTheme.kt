/*
 * Maps each team to a translucent background tint, an opaque ARGB text color and an icon drawable,
 * with a DEFAULT entry that has no icon.
 */
package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.DorvaLia.R

/**
 * textColor literals have a top byte of 0xFF, which makes them Long literals needing toInt();
 * backgroundTint literals start below 0x80 and fit Int as written.
 */
enum class TeamTheme(val backgroundTint: Int, @ColorInt val textColor: Int, @DrawableRes val icon: Int) {
    /**
     * Icon 0 is the null resource ID, so this entry carries no drawable.
     */
    DEFAULT(
        backgroundTint = 0x33FF70A6,
        textColor = 0xFFFF8EB9.toInt(),
        icon = 0
    ),
    KBO_BEARS(
        backgroundTint = 0x4DFF4848,
        textColor = 0xFFFFD2D2.toInt(),
        icon = R.drawable.ic_kbo_bears
    ),
    /**
     * Tigers and Twins share the same tint and text color and differ only by icon.
     */
    KBO_TIGERS(
        backgroundTint = 0x4DFFFFFF,
        textColor = 0xFFFFFFFF.toInt(),
        icon = R.drawable.ic_kbo_tigers
    ),
    KBO_TWINS(
        backgroundTint = 0x4DFFFFFF,
        textColor = 0xFFFFFFFF.toInt(),
        icon = R.drawable.ic_kbo_twins
    ),
    KBO_LIONS(
        backgroundTint = 0x4D4060FF,
        textColor = 0xFFD2DAFF.toInt(),
        icon = R.drawable.ic_kbo_lions
    ),
    KBO_LANDERS(
        backgroundTint = 0x4DFF4848,
        textColor = 0xFFFF5E5E.toInt(),
        icon = R.drawable.ic_kbo_landers
    ),
    KBO_DINOS(
        backgroundTint = 0x4DC3C8FF,
        textColor = 0xFFD5D8FF.toInt(),
        icon = R.drawable.ic_kbo_dinos
    ),
    KBO_GIANTS(
        backgroundTint = 0x4D68C4FF,
        textColor = 0xFFE2F7FF.toInt(),
        icon = R.drawable.ic_kbo_giants
    ),
    KBO_WIZ(
        backgroundTint = 0x4DFF4848,
        textColor = 0xFFFFA6A6.toInt(),
        icon = R.drawable.ic_kbo_wiz
    ),
    KBO_HEROS(
        backgroundTint = 0x4DFF70A6,
        textColor = 0xFFFF8EB9.toInt(),
        icon = R.drawable.ic_kbo_heros
    ),
    KBO_EAGLES(
        backgroundTint = 0x4DFF8E48,
        textColor = 0xFFFFA03B.toInt(),
        icon = R.drawable.ic_kbo_eagles
    )
    ;
}
