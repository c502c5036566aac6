/*
 * A continuation for suspending lambdas that also reports the arity it was given.
 */
package unnamed

import kotlin.coroutines.Continuation

public abstract class LambdaContinuation : ContinuationImpl, FunctionBase<Any?> {
    private val arity: Int

    override fun getArity(): Int = arity

    constructor(arity: Int, completion: Continuation<Any?>?) : super(completion) {
        this.arity = arity
    }

    constructor(arity: Int) : this(arity, null)

    /**
     * With no completion it renders as a lambda; otherwise it uses the continuation's own text.
     */
    public override fun toString(): String =
        if (completion == null)
            Reflection.factory.renderLambdaToString(this)
        else
            super.toString()

}
