package unnamed

import com.DorvaLia.R

/**
 * The art of a letter skin: the background layer's resource, optional top and bottom images and
 * animation, and the foreground layer's optional bottom image and animation.
 */
data class InterestSkinData(
    val background: Int,
    val backgroundBottom: Int? = null,
    val backgroundTop: Int? = null,
    val backgroundLottie: Int? = null,
    val foregroundB: Int? = null,
    val foregroundLottie: Int? = null
) {
    companion object {
        /** Letters are written with the "basic" skin (WriteInterestMessageActivity); the tree holds no other skin's art. */
        fun of(skin: String): InterestSkinData = InterestSkinData(R.drawable.bg_interest_skin_basic)
    }
}
