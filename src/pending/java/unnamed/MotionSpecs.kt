package unnamed

/**
 * Defines six spring animation specs and a default object that supplies them. In the default
 * object, fastSpec, slowSpec and longSpec use damping ratio 1.0, while defaultSpec, bounceSpec and
 * mediumBounceSpec use 0.9. The stiffness values range from 300 for mediumBounceSpec to 3800 for
 * longSpec, and at equal damping a stiffer spring settles sooner.
 */
interface MotionSpecs {
    object DefaultMotionSpecs : MotionSpecs {
        override val fastSpec: MotionAnimationSpec<Any> = springOf(dampingRatio = 1.0f, stiffness = 800.0f)
        override val slowSpec: MotionAnimationSpec<Any> = springOf(dampingRatio = 1.0f, stiffness = 1600.0f)
        override val longSpec: MotionAnimationSpec<Any> = springOf(dampingRatio = 1.0f, stiffness = 3800.0f)
        override val defaultSpec: MotionAnimationSpec<Any> = springOf(dampingRatio = 0.9f, stiffness = 700.0f)
        override val bounceSpec: MotionAnimationSpec<Any> = springOf(dampingRatio = 0.9f, stiffness = 1400.0f)
        override val mediumBounceSpec: MotionAnimationSpec<Any> = springOf(dampingRatio = 0.9f, stiffness = 300.0f)
    }

    val fastSpec: MotionAnimationSpec<Any>

    val slowSpec: MotionAnimationSpec<Any>

    val defaultSpec: MotionAnimationSpec<Any>

    val bounceSpec: MotionAnimationSpec<Any>

    val mediumBounceSpec: MotionAnimationSpec<Any>

    val longSpec: MotionAnimationSpec<Any>
}
