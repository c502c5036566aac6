/*
 * Produces specs. Every create call returns a new TimedSpec with the same timeout, limit and
 * policy, whatever type is requested, and equality and hashing cover exactly those three values.
 */
package unnamed

class ExpiringFactory<T>(
    private val timeoutMillis: Int = 300,
    private val limit: Int = 0,
    private val policy: ExpirePolicy = DefaultExpirePolicy
) :
    SpecFactory<T> {
    override fun equals(other: Any?): Boolean {
        return other is ExpiringFactory<*> &&
                other.timeoutMillis == timeoutMillis &&
                other.limit == limit &&
                other.policy == policy
    }

    /**
     * With the defaults, this gives (300 * 31 + policy hash) * 31 + 0.
     */
    override fun hashCode(): Int = (timeoutMillis * 31 + policy.hashCode()) * 31 + limit

    override fun create(type: SpecType) = TimedSpec<T>(
        timeoutMillis,
        limit,
        policy
    )
}
