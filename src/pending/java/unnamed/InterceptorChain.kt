package unnamed

class InterceptorChain : Interceptor {
    public val interceptors: GrowableArray<InterceptorNode> = GrowableArray(arrayOfNulls<InterceptorNode>(16))

    /**
     * Every node gets its own handler, and each handler wraps the same params.
     */
    override suspend fun intercept(rawParams: RawParams) {
        // Iterates over a snapshot of the backing array and its current size
        val content = interceptors.content
        val size = interceptors.size
        for (i in 0 until size) {
            // Slots below size are assumed non-null, because a null slot fails this cast.
            val node = content[i] as InterceptorNode
            val handler = RawParamsHandler(rawParams, 2)
            InterceptorCalls.dispatch(node, handler)
        }
    }
}
