/*
 * Immutable record pairing a label and location with question metadata.
 */
package unnamed

data class LandingInfo(
    val label: String,
    val location: String,
    val requiresReviewCheck: Boolean,
    val categoryLabel: String,
    val questionTitle: String,
    val answerType: String,
)
