package unnamed

/**
 * Holds a slide-offset function and its animation spec. Equality compares both fields, so
 * instances built from different lambda objects are unequal unless the function objects themselves
 * compare equal.
 */
class SlideParams(val slideOffset: (PackedSize) -> SlideAnimation, val animationSpec: AnimationSpec<SlideAnimation>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SlideParams) {
            return false
        }
        return slideOffset == other.slideOffset && animationSpec == other.animationSpec
    }

    override fun hashCode(): Int {
        // Combines the two field hashes with the usual multiplier of 31, which agrees with equals.
        return slideOffset.hashCode() * 31 + animationSpec.hashCode()
    }

    override fun toString(): String {
        return "Slide(slideOffset=$slideOffset, animationSpec=$animationSpec)"
    }
}
