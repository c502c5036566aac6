/*
 * Holds the resume state of Coil's NetworkFetcher.writeToDiskCache: a state label, the last result
 * and three saved values. When resumed, invokeSuspend stores the result, sets the sign bit on
 * label and calls writeToDiskCache again with itself as the continuation. The Suppress annotation
 * lets this class reach members of NetworkFetcher that are otherwise invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil3.network.NetworkFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [NetworkFetcher]'s writeToDiskCache.
 */
class WriteToDiskCacheContinuation(
    @JvmField val fetcher: NetworkFetcher,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * The sign bit, set on resume, lets writeToDiskCache tell a resumption apart from a first
     * call.
     */
    @JvmField var label: Int = 0
    /**
     * Holds the Result delivered on resume for writeToDiskCache to read.
     */
    @JvmField var data: Any? = null

    // Values kept across suspension points
    @JvmField var savedFirst: Any? = null
    @JvmField var savedSecond: Any? = null
    @JvmField var savedThird: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.data = result
        this.label = this.label or Int.MIN_VALUE
        // The null arguments are passed because, on resume, the needed values are read from this
        // object's saved fields.
        return fetcher.writeToDiskCache(null, null, null, null, this)
    }
}
