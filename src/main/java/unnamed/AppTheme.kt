/*
 * Exposes one colour set and one text-style set as singletons. colors() and typography() return
 * those same instances whatever composer is passed, so a screen gets identical values either way.
 * Many colour roles are assigned from five private base colours, so roles that share a base always
 * match.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's Compose theme: the colours and text styles its screens draw with. */
object AppTheme {
    val colors = AppThemeColors()
    val typography = AppThemeTypography()

    /** The same colours, for callers that hold the composer. */
    @JvmStatic
    fun colors(composer: Composer? = null) = colors

    @JvmStatic
    fun typography(composer: Composer? = null) = typography
}

/**
 * These base colours are shared by several roles below. Changing one changes every role assigned
 * from it, such as primary, accent, highlight and cursor for this one.
 */
private val Accent = Color(0xFFFF5A78)
private val Black = Color(0xFF1A1A1A)
private val Gray = Color(0xFF8C8C8C)
private val LightGray = Color(0xFFB3B3B3)
private val Pale = Color(0xFFF2F2F2)

@Immutable
class AppThemeColors {
    val primary = Accent
    val accent = Accent
    val highlight = Accent
    val cursor = Accent
    val progressColor = Accent
    val textEmphasis = Accent
    val secondary = Color(0xFF6C7BFF)
    val secondaryContainer = Color(0xFFE9EBFF)
    val textLink = Color(0xFF3D7BFF)
    val onPrimary = Color.White
    val onAccent = Color.White
    val white = Color.White
    val background = Color.White
    val backgroundColor = Color.White
    val surface = Color.White
    val barBackground = Color.White
    val containerColor = Color.White
    val playerBackground = Pale
    val surfaceVariant = Pale
    val inputBackground = Pale
    val iconButtonBackground = Pale
    val secondaryIconButtonBackground = Pale
    val bubbleBackground = Pale
    val imageBackground = Pale
    // Roles not drawn from a base colour carry their own literal, so pairs such as divider and
    // dividerColor match only because both literals are equal.
    val imagePlaceholder = Color(0xFFE0E0E0)
    val placeholder = Color(0xFFE0E0E0)
    val playButtonBackground = Accent
    val playIconTint = Color.White
    val text = Black
    val textPrimary = Black
    val onBackground = Black
    val inputText = Black
    val barContent = Black
    val contentColor = Black
    val iconTint = Black
    val arrowTint = Gray
    val textSecondary = Gray
    val subText = Gray
    val iconSecondary = Gray
    val timeTextColor = Gray
    val neutral = Gray
    val textTertiary = LightGray
    val inactive = LightGray
    val outline = LightGray
    val divider = Color(0xFFEAEAEA)
    val dividerColor = Color(0xFFEAEAEA)
    val error = Color(0xFFFF3B30)
    val warning = Color(0xFFFFA000)
    val scrim = Color.Black
    val dim = Color(0x99000000)
    val shadowColor = Color(0x1A000000)
}

/**
 * Sizes are in sp, so text follows the user's font scale. The styles set only size and weight,
 * leaving font family and colour to the defaults or to the caller.
 */
@Immutable
class AppThemeTypography {
    val title = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    val sectionTitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val subtitle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium)
    val body = TextStyle(fontSize = 14.sp)
    val input = TextStyle(fontSize = 14.sp)
    val button = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold)
    val label = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
    val actionLabel = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
    val countLabel = TextStyle(fontSize = 13.sp)
    val caption = TextStyle(fontSize = 12.sp)
    val timeLabel = TextStyle(fontSize = 11.sp)
    val badge = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold)
}
