/*
 * Value wrapper around a FadeAnimationSpec whose equality, hash and text depend only on that spec,
 * with alpha fixed at zero.
 */
package unnamed

class FadeModifier(
    private val animationSpec: FadeAnimationSpec<Float>
) {

    override fun equals(other: Any?): Boolean =
        this === other || (other is FadeModifier && 0f == 0f && animationSpec == other.animationSpec)

    override fun hashCode(): Int {
        var result = 0f.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun toString(): String = "Fade(alpha=0.0, animationSpec=$animationSpec)"
}
