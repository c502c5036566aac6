package unnamed

/*
    TextMeasurer는 텍스트 레이아웃 측정 유틸리티를 제공하는 object입니다.
    텍스트 렌더링 시 필요한 크기를 미리 계산하기 위해 사용되며,
    기본 텍스트("H" 10개)의 크기를 측정하는 데 활용됩니다.
*/
internal object TextMeasurer {
    /**
     * Ten capital H characters, measured on a single line by measureSampleText.
     */
    val sampleText = "H".repeat(10)

    /*
        TextStyle과 기타 파라미터를 사용해 실제 레이아웃을 구성하고 측정합니다.
        너비와 높이를 정수 픽셀 값으로 변환하여 패킹된 Long 값으로 반환합니다.
        이 값은 width를 상위 32비트, height를 하위 32비트에 담습니다.
    */
    fun measureText(
        textStyle: TextRangeValue,
        constraints: Constraints,
        measurer: ParagraphIterator,
        text: String,
        maxLines: Int,
    ): Long {
        val layout =
            TextLayouts.createParagraph(
                text,
                textStyle,
                DefaultConstraints.create(0, 0, 0, 0, 15),
                constraints,
                measurer,
                maxLines,
                64,
            )
        // Width goes in the high 32 bits and height in the low 32. The mask stops a negative
        // height from filling the high bits. Width 120 and height 20 pack to (120 shl 32) or 20.
        return (PixelRounding.toIntPx(layout.intrinsics.width()).toLong() shl 32) or
            (PixelRounding.toIntPx(layout.height()).toLong() and 0xffffffffL)
    }

    /*
       기본 sampleText 를 한 줄로 측정합니다.
       measureText 함수를 내부적으로 호출합니다.
    */
    fun measureSampleText(
        textStyle: TextRangeValue,
        constraints: Constraints,
        measurer: ParagraphIterator,
    ): Long = measureText(textStyle, constraints, measurer, sampleText, 1)
}
