/*
 * Data record pairing ParagraphIntrinsics with a start and end index.
 */
package unnamed

internal data class ParagraphIntrinsicInfo(
    val intrinsics: ParagraphIntrinsics,
    val startIndex: Int,
    val endIndex: Int
)
