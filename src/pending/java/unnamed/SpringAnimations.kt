/*
 * Animation set whose every index returns the same damped float spring.
 */
package unnamed

class SpringAnimations(
    dampingRatio: Float,
    stiffness: Float
) : AnimationSet {
    /**
     * Built once with threshold 0.01f and shared by all indices.
     */
    val spring: FloatSpring = FloatSpring(dampingRatio, stiffness, 0.01f)

    override fun get(index: Int): FloatAnimation {
        return spring
    }
}
