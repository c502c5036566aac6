/*
 * Produces a content transform. Its enter joins a plain enter and a scaled enter, each with a
 * tween spec built from 220, and its exit uses a tween spec built from 90.
 */
package unnamed

internal class ScaleLambda(arity: Int) : IntArgLambdaBase(arity), ComputeFromStateLambda<StateMachine, Any> {
    override fun invoke(state: StateMachine): Any {
        val enterSpec = createTweenSpec19(220, 4, null)
        val enter = Transitions.enter(enterSpec, 2)
        val scaledEnterSpec = createTweenSpec19(220, 4, null)
        val scaledEnter = Transitions.enterScaled(scaledEnterSpec, 4)
        val combinedEnter = enter.plus(scaledEnter)
        val exitSpec = createTweenSpec19(90, 6, null)
        val exit = Transitions.exit(exitSpec, 2)
        return ContentTransforms.combine(combinedEnter, exit)
    }

    /**
     * One shared instance with arity 1 serves every caller.
     */
    companion object {
        @JvmField
        val instance = ScaleLambda(1)
    }
}
