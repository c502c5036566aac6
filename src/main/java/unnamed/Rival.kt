/*
 * Holds two photo URLs, a candy count, and confirmed and winner flags.
 */
package unnamed

data class Rival(
    val myPhotoUrl: String,
    val otherPhotoUrl: String,
    val candy: Int,
    val isConfirmed: Boolean,
    val isWinnerMe: Boolean,
)
