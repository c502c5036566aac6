/*
 * Chains a lookup into a token request. On success the topic is passed as mobileIdentifier to
 * TokenRepository, with LoginTokenCallback forwarding to onResult. On failure onResult receives
 * null and the error.
 */
package unnamed

class LookupCallback(
    private val onResult: (String?, Throwable?) -> Unit,
    private val tag: String
) :
    (String?, Throwable?) -> Unit {
    override fun invoke(topic: String?, e: Throwable?) {
        when (e) {
            // A null topic together with a null error throws here.
            null -> TokenRepository.instance.requestToken(
                mobileIdentifier = topic!!,
                tag = tag,
                callback = LoginTokenCallback(onResult)
            )
            else -> onResult(null, e)
        }
    }
}
