package unnamed

/**
 * A function with a fixed [arity].
 */
public interface ArityFunction<R> : Function<R> {
    /**
     * Number of parameters this function takes, fixed for each instance.
     */
    public val arity: Int
}
