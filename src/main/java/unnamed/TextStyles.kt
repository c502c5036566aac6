/*
 * Builds one fixed set of text styles for Compose and exposes it through a static composition
 * local whose default is that set. The object's init makes 49 TextStyle values from a four-weight
 * font family and one shared line-height style. It then passes them in order to the typography
 * constructor. Every weight repeats the same twelve-step size ladder, so a given slot has the same
 * size and line height in Bold, SemiBold, Medium and Regular.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import com.DorvaLia.R

import java.util.Arrays

/**
 * As a Kotlin object, init runs once on first access, and every caller shares the same TextStyle
 * instances.
 */
object TextStyles {
    /**
     * The default factory runs only when a composable reads this local with no provider above it,
     * and by then init has assigned textStyles. Being static, a changed provided value recomposes
     * the whole provided subtree rather than only the readers.
     */
    val fontCache = staticCompositionLocalOf { textStyles }

    // Pretendard 폰트 패밀리
    val fontFamily = FontFamily(
        Arrays.asList(
            Font(R.font.pretendard_bold, FontWeight.Bold),
            Font(R.font.pretendard_semibold, FontWeight.SemiBold),
            Font(R.font.pretendard_medium, FontWeight.Medium),
            Font(R.font.pretendard_regular, FontWeight.Normal)
        )
    )

    /**
     * 모든 스타일을 담은 타이포그래피
     */
    val textStyles: DorvaLiaTypography

    /**
     * Centres text in its line box. Trim.None keeps the extra line-height space above the first
     * line and below the last, so a single line fills the full line height.
     */
    init {
        // 스타일 정의를 위한 공통 값
        val sharedStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)

        /** Bold 타입 */
        val titleLBold = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 48.sp, lineHeightStyle = sharedStyle)
        // In each row only the size, weight and line height vary. The other arguments, including
        // the shared line height style, are identical across all styles.
        val titleMBold = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 42.sp, lineHeightStyle = sharedStyle)
        // Titles step 32, 28, 24 sp with line height 1.5 times the size: 24 sp gives 36 sp.
        val titleSBold = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 36.sp, lineHeightStyle = sharedStyle)

        // Main sizes step by 1 sp. 20 × 1.5 = 30 is exact, while 19 × 1.5 = 28.5 is written as 29.
        val mainLBold = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 30.sp, lineHeightStyle = sharedStyle)
        val mainMBold = TextStyle(fontSize = 19.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 29.sp, lineHeightStyle = sharedStyle)
        // 18 × 1.5 = 27, so this slot keeps the exact 1.5 ratio.
        val mainSBold = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 27.sp, lineHeightStyle = sharedStyle)

        // Odd sizes round their half-sp line height up: 17 × 1.5 = 25.5 becomes 26.
        val subLBold = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 26.sp, lineHeightStyle = sharedStyle)
        val subMBold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 24.sp, lineHeightStyle = sharedStyle)
        // 15 × 1.5 = 22.5 becomes 23, following the same round-up rule.
        val subSBold = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 23.sp, lineHeightStyle = sharedStyle)

        // Captions run 14 → 21 and 13 → 20 (19.5 rounded up).
        val captionLBold = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 21.sp, lineHeightStyle = sharedStyle)
        val captionMBold = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 20.sp, lineHeightStyle = sharedStyle)
        // 12 sp on 18 sp is the smallest slot of the regular ladder in every weight.
        val captionSBold = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 18.sp, lineHeightStyle = sharedStyle)

        /** SemiBold 타입 */
        val titleLSemiBold = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 48.sp, lineHeightStyle = sharedStyle)
        // SemiBold repeats the Bold ladder and changes only fontWeight. A size edited in one
        // weight and not the others breaks the slot-for-slot match across weights.
        val titleMSemiBold = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 42.sp, lineHeightStyle = sharedStyle)
        val titleSSemiBold = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 36.sp, lineHeightStyle = sharedStyle)

        // Same 20/19/18 sp main sizes as Bold, with line heights 30, 29 and 27.
        val mainLSemiBold = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 30.sp, lineHeightStyle = sharedStyle)
        val mainMSemiBold = TextStyle(fontSize = 19.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 29.sp, lineHeightStyle = sharedStyle)
        val mainSSemiBold = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 27.sp, lineHeightStyle = sharedStyle)

        // Sub sizes 17/16/15 sp keep line heights 26, 24 and 23.
        val subLSemiBold = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 26.sp, lineHeightStyle = sharedStyle)
        val subMSemiBold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 24.sp, lineHeightStyle = sharedStyle)
        val subSSemiBold = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 23.sp, lineHeightStyle = sharedStyle)

        // Caption slots again use 21, 20 and 18 sp line heights.
        val captionLSemiBold = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 21.sp, lineHeightStyle = sharedStyle)
        val captionMSemiBold = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 20.sp, lineHeightStyle = sharedStyle)
        val captionSSemiBold = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 18.sp, lineHeightStyle = sharedStyle)

        /** Medium 타입 */
        val titleLMedium = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 48.sp, lineHeightStyle = sharedStyle)
        // Medium reuses the same ladder, so switching a slot between weights never changes its
        // layout height.
        val titleMMedium = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 42.sp, lineHeightStyle = sharedStyle)
        val titleSMedium = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 36.sp, lineHeightStyle = sharedStyle)

        // Main Medium: 20/30, 19/29, 18/27 sp.
        val mainLMedium = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 30.sp, lineHeightStyle = sharedStyle)
        val mainMMedium = TextStyle(fontSize = 19.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 29.sp, lineHeightStyle = sharedStyle)
        val mainSMedium = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 27.sp, lineHeightStyle = sharedStyle)

        // Sub Medium: 17/26, 16/24, 15/23 sp.
        val subLMedium = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 26.sp, lineHeightStyle = sharedStyle)
        val subMMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 24.sp, lineHeightStyle = sharedStyle)
        val subSMedium = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 23.sp, lineHeightStyle = sharedStyle)

        // Caption Medium: 14/21, 13/20, 12/18 sp.
        val captionLMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 21.sp, lineHeightStyle = sharedStyle)
        val captionMMedium = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 20.sp, lineHeightStyle = sharedStyle)
        val captionSMedium = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 18.sp, lineHeightStyle = sharedStyle)

        /** Regular 타입 */
        val titleLRegular = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 48.sp, lineHeightStyle = sharedStyle)
        // Regular styles ask for FontWeight.Normal, which the family pairs with the regular font
        // resource.
        val titleMRegular = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 42.sp, lineHeightStyle = sharedStyle)
        val titleSRegular = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 36.sp, lineHeightStyle = sharedStyle)

        // Main Regular keeps the 20/30, 19/29, 18/27 sp pairs.
        val mainLRegular = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 30.sp, lineHeightStyle = sharedStyle)
        val mainMRegular = TextStyle(fontSize = 19.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 29.sp, lineHeightStyle = sharedStyle)
        val mainSRegular = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 27.sp, lineHeightStyle = sharedStyle)

        // Sub Regular keeps the 17/26, 16/24, 15/23 sp pairs.
        val subLRegular = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 26.sp, lineHeightStyle = sharedStyle)
        val subMRegular = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 24.sp, lineHeightStyle = sharedStyle)
        val subSRegular = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 23.sp, lineHeightStyle = sharedStyle)

        // Caption Regular keeps the 14/21, 13/20, 12/18 sp pairs.
        val captionLRegular = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 21.sp, lineHeightStyle = sharedStyle)
        val captionMRegular = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 20.sp, lineHeightStyle = sharedStyle)
        val captionSRegular = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 18.sp, lineHeightStyle = sharedStyle)

        // The only style off the 1.5 ratio: 10 sp text on a 10 sp line, so the line box is no
        // taller than the font size. It has no SemiBold, Medium or Regular counterpart and goes
        // last in the constructor call.
        val captionXSBold = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 10.sp, lineHeightStyle = sharedStyle)

        // AppTypography takes these positionally, so this order must match its parameters: Bold,
        // SemiBold, Medium, Regular, each title→caption and L→S, then captionXSBold. Every
        // argument here is a TextStyle, so a swapped pair would not stand out.
        textStyles = DorvaLiaTypography(
            titleLBold,
            titleMBold,
            titleSBold,
            mainLBold,
            mainMBold,
            mainSBold,
            subLBold,
            subMBold,
            subSBold,
            captionLBold,
            captionMBold,
            captionSBold,

            titleLSemiBold,
            titleMSemiBold,
            titleSSemiBold,
            mainLSemiBold,
            mainMSemiBold,
            mainSSemiBold,
            subLSemiBold,
            subMSemiBold,
            subSSemiBold,
            captionLSemiBold,
            captionMSemiBold,
            captionSSemiBold,

            titleLMedium,
            titleMMedium,
            titleSMedium,
            mainLMedium,
            mainMMedium,
            mainSMedium,
            subLMedium,
            subMMedium,
            subSMedium,
            captionLMedium,
            captionMMedium,
            captionSMedium,

            titleLRegular,
            titleMRegular,
            titleSRegular,
            mainLRegular,
            mainMRegular,
            mainSRegular,
            subLRegular,
            subMRegular,
            subSRegular,
            captionLRegular,
            captionMRegular,
            captionSRegular,

            captionXSBold
        )
    }
}
