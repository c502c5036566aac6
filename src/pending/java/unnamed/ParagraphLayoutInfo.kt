/*
 * Read-only view of a laid-out paragraph: line limits, baselines, overflow, packed size and rects.
 */
package unnamed

interface ParagraphLayoutInfo {
    val textStyle: Orientation
    val maxLines: Int
    val firstBaseline: Int
    val lastBaseline: Int
    val isOverflowed: Boolean
    val layoutDirection: PressOutcome
    val packedSize: Long
    val lineCount: Int
    val rects: List<OffsetIndex>
}
