package unnamed

import com.DorvaLia.R

import java.util.Arrays

/**
 * App typography: four weights times twelve sizes, plus captionXSBold, gives 49 styles.
 */
object TextStyles {
    val fontCache = StyleLocal(DefaultValueFactory(4))

    // Pretendard 폰트 패밀리
    val fontFamily = FontSet(
        Arrays.asList(
            FontResources.font(R.font.pretendard_bold, FontWeights.bold),
            FontResources.font(R.font.pretendard_semibold, FontWeights.semiBold),
            FontResources.font(R.font.pretendard_medium, FontWeights.medium),
            FontResources.font(R.font.pretendard_regular, FontWeights.regular)
        )
    )

    /**
     * 모든 스타일을 담은 타이포그래피
     */
    val textStyles: AppTypography

    /**
     * Every style below except captionXSBold uses a line height of 1.5 × font size, with halves
     * rounded up: 32sp→48sp, 19sp→29sp (28.5), 13sp→20sp (19.5). The same twelve size rows (title
     * 32/28/24, main 20/19/18, sub 17/16/15, caption 14/13/12) repeat for each weight, so a size
     * change must be made in all four groups.
     */
    init {
        // 스타일 정의를 위한 공통 값
        val sharedStyle = LineHeightSpec(LineHeightSpec.Alignment.center, 0, 0)

        /** Bold 타입 */
        val titleLBold = TextRangeValue(0L, TextUnits.fromSp(32), FontWeights.bold, fontFamily, 0L, 0, TextUnits.fromSp(48), sharedStyle, 15597529)
        // In each row only the size, weight and line height vary. The other arguments, including
        // the trailing 15597529, are identical across all styles.
        val titleMBold = TextRangeValue(0L, TextUnits.fromSp(28), FontWeights.bold, fontFamily, 0L, 0, TextUnits.fromSp(42), sharedStyle, 15597529)
        val titleSBold = TextRangeValue(0L, TextUnits.fromSp(24), FontWeights.bold, fontFamily, 0L, 0, TextUnits.fromSp(36), sharedStyle, 15597529)

        val mainLBold = TextRangeValue(0L, TextUnits.fromSp(20), FontWeights.bold, fontFamily, 0L, 0, TextUnits.fromSp(30), sharedStyle, 15597529)
        val mainMBold = TextRangeValue(0L, TextUnits.fromSp(19), FontWeights.bold, fontFamily, 0L, 0, TextUnits.fromSp(29), sharedStyle, 15597529)
        val mainSBold = TextRangeValue(0L, TextUnits.fromSp(18), FontWeights.bold, fontFamily, 0L, 0, TextUnits.fromSp(27), sharedStyle, 15597529)

        val subLBold = TextRangeValue(0L, TextUnits.fromSp(17), FontWeights.bold, fontFamily, 0L, 0, TextUnits.fromSp(26), sharedStyle, 15597529)
        val subMBold = TextRangeValue(0L, TextUnits.fromSp(16), FontWeights.bold, fontFamily, 0L, 0, TextUnits.fromSp(24), sharedStyle, 15597529)
        val subSBold = TextRangeValue(0L, TextUnits.fromSp(15), FontWeights.bold, fontFamily, 0L, 0, TextUnits.fromSp(23), sharedStyle, 15597529)

        val captionLBold = TextRangeValue(0L, TextUnits.fromSp(14), FontWeights.bold, fontFamily, 0L, 0, TextUnits.fromSp(21), sharedStyle, 15597529)
        val captionMBold = TextRangeValue(0L, TextUnits.fromSp(13), FontWeights.bold, fontFamily, 0L, 0, TextUnits.fromSp(20), sharedStyle, 15597529)
        val captionSBold = TextRangeValue(0L, TextUnits.fromSp(12), FontWeights.bold, fontFamily, 0L, 0, TextUnits.fromSp(18), sharedStyle, 15597529)

        /** SemiBold 타입 */
        val titleLSemiBold = TextRangeValue(0L, TextUnits.fromSp(32), FontWeights.semiBold, fontFamily, 0L, 0, TextUnits.fromSp(48), sharedStyle, 15597529)
        val titleMSemiBold = TextRangeValue(0L, TextUnits.fromSp(28), FontWeights.semiBold, fontFamily, 0L, 0, TextUnits.fromSp(42), sharedStyle, 15597529)
        val titleSSemiBold = TextRangeValue(0L, TextUnits.fromSp(24), FontWeights.semiBold, fontFamily, 0L, 0, TextUnits.fromSp(36), sharedStyle, 15597529)

        val mainLSemiBold = TextRangeValue(0L, TextUnits.fromSp(20), FontWeights.semiBold, fontFamily, 0L, 0, TextUnits.fromSp(30), sharedStyle, 15597529)
        val mainMSemiBold = TextRangeValue(0L, TextUnits.fromSp(19), FontWeights.semiBold, fontFamily, 0L, 0, TextUnits.fromSp(29), sharedStyle, 15597529)
        val mainSSemiBold = TextRangeValue(0L, TextUnits.fromSp(18), FontWeights.semiBold, fontFamily, 0L, 0, TextUnits.fromSp(27), sharedStyle, 15597529)

        val subLSemiBold = TextRangeValue(0L, TextUnits.fromSp(17), FontWeights.semiBold, fontFamily, 0L, 0, TextUnits.fromSp(26), sharedStyle, 15597529)
        val subMSemiBold = TextRangeValue(0L, TextUnits.fromSp(16), FontWeights.semiBold, fontFamily, 0L, 0, TextUnits.fromSp(24), sharedStyle, 15597529)
        val subSSemiBold = TextRangeValue(0L, TextUnits.fromSp(15), FontWeights.semiBold, fontFamily, 0L, 0, TextUnits.fromSp(23), sharedStyle, 15597529)

        val captionLSemiBold = TextRangeValue(0L, TextUnits.fromSp(14), FontWeights.semiBold, fontFamily, 0L, 0, TextUnits.fromSp(21), sharedStyle, 15597529)
        val captionMSemiBold = TextRangeValue(0L, TextUnits.fromSp(13), FontWeights.semiBold, fontFamily, 0L, 0, TextUnits.fromSp(20), sharedStyle, 15597529)
        val captionSSemiBold = TextRangeValue(0L, TextUnits.fromSp(12), FontWeights.semiBold, fontFamily, 0L, 0, TextUnits.fromSp(18), sharedStyle, 15597529)

        /** Medium 타입 */
        val titleLMedium = TextRangeValue(0L, TextUnits.fromSp(32), FontWeights.medium, fontFamily, 0L, 0, TextUnits.fromSp(48), sharedStyle, 15597529)
        val titleMMedium = TextRangeValue(0L, TextUnits.fromSp(28), FontWeights.medium, fontFamily, 0L, 0, TextUnits.fromSp(42), sharedStyle, 15597529)
        val titleSMedium = TextRangeValue(0L, TextUnits.fromSp(24), FontWeights.medium, fontFamily, 0L, 0, TextUnits.fromSp(36), sharedStyle, 15597529)

        val mainLMedium = TextRangeValue(0L, TextUnits.fromSp(20), FontWeights.medium, fontFamily, 0L, 0, TextUnits.fromSp(30), sharedStyle, 15597529)
        val mainMMedium = TextRangeValue(0L, TextUnits.fromSp(19), FontWeights.medium, fontFamily, 0L, 0, TextUnits.fromSp(29), sharedStyle, 15597529)
        val mainSMedium = TextRangeValue(0L, TextUnits.fromSp(18), FontWeights.medium, fontFamily, 0L, 0, TextUnits.fromSp(27), sharedStyle, 15597529)

        val subLMedium = TextRangeValue(0L, TextUnits.fromSp(17), FontWeights.medium, fontFamily, 0L, 0, TextUnits.fromSp(26), sharedStyle, 15597529)
        val subMMedium = TextRangeValue(0L, TextUnits.fromSp(16), FontWeights.medium, fontFamily, 0L, 0, TextUnits.fromSp(24), sharedStyle, 15597529)
        val subSMedium = TextRangeValue(0L, TextUnits.fromSp(15), FontWeights.medium, fontFamily, 0L, 0, TextUnits.fromSp(23), sharedStyle, 15597529)

        val captionLMedium = TextRangeValue(0L, TextUnits.fromSp(14), FontWeights.medium, fontFamily, 0L, 0, TextUnits.fromSp(21), sharedStyle, 15597529)
        val captionMMedium = TextRangeValue(0L, TextUnits.fromSp(13), FontWeights.medium, fontFamily, 0L, 0, TextUnits.fromSp(20), sharedStyle, 15597529)
        val captionSMedium = TextRangeValue(0L, TextUnits.fromSp(12), FontWeights.medium, fontFamily, 0L, 0, TextUnits.fromSp(18), sharedStyle, 15597529)

        /** Regular 타입 */
        val titleLRegular = TextRangeValue(0L, TextUnits.fromSp(32), FontWeights.regular, fontFamily, 0L, 0, TextUnits.fromSp(48), sharedStyle, 15597529)
        val titleMRegular = TextRangeValue(0L, TextUnits.fromSp(28), FontWeights.regular, fontFamily, 0L, 0, TextUnits.fromSp(42), sharedStyle, 15597529)
        val titleSRegular = TextRangeValue(0L, TextUnits.fromSp(24), FontWeights.regular, fontFamily, 0L, 0, TextUnits.fromSp(36), sharedStyle, 15597529)

        val mainLRegular = TextRangeValue(0L, TextUnits.fromSp(20), FontWeights.regular, fontFamily, 0L, 0, TextUnits.fromSp(30), sharedStyle, 15597529)
        val mainMRegular = TextRangeValue(0L, TextUnits.fromSp(19), FontWeights.regular, fontFamily, 0L, 0, TextUnits.fromSp(29), sharedStyle, 15597529)
        val mainSRegular = TextRangeValue(0L, TextUnits.fromSp(18), FontWeights.regular, fontFamily, 0L, 0, TextUnits.fromSp(27), sharedStyle, 15597529)

        val subLRegular = TextRangeValue(0L, TextUnits.fromSp(17), FontWeights.regular, fontFamily, 0L, 0, TextUnits.fromSp(26), sharedStyle, 15597529)
        val subMRegular = TextRangeValue(0L, TextUnits.fromSp(16), FontWeights.regular, fontFamily, 0L, 0, TextUnits.fromSp(24), sharedStyle, 15597529)
        val subSRegular = TextRangeValue(0L, TextUnits.fromSp(15), FontWeights.regular, fontFamily, 0L, 0, TextUnits.fromSp(23), sharedStyle, 15597529)

        val captionLRegular = TextRangeValue(0L, TextUnits.fromSp(14), FontWeights.regular, fontFamily, 0L, 0, TextUnits.fromSp(21), sharedStyle, 15597529)
        val captionMRegular = TextRangeValue(0L, TextUnits.fromSp(13), FontWeights.regular, fontFamily, 0L, 0, TextUnits.fromSp(20), sharedStyle, 15597529)
        val captionSRegular = TextRangeValue(0L, TextUnits.fromSp(12), FontWeights.regular, fontFamily, 0L, 0, TextUnits.fromSp(18), sharedStyle, 15597529)

        // This is the only exception to the 1.5 ratio: 10sp text with a line height equal to its
        // font size.
        val captionXSBold = TextRangeValue(0L, TextUnits.fromSp(10), FontWeights.bold, fontFamily, 0L, 0, TextUnits.fromSp(10), sharedStyle, 15597529)

        // AppTypography takes these positionally, so this order must match its parameters: Bold,
        // SemiBold, Medium, Regular, each title→caption and L→S, then captionXSBold. Every
        // argument here is a TextRangeValue, so a swapped pair would not stand out.
        textStyles = AppTypography(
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
