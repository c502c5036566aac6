/*
 * Turns any throwable into a failed Single of LoginResult. Only a ClientError whose reason is
 * Cancelled is replaced, with an OAuthCancelException; every other error passes through unchanged.
 */
package unnamed

import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.norlanor.auth.OAuthCancelException
import io.reactivex.Single

object CancelErrorMapper : (Throwable) -> Single<LoginResult> {

    override fun invoke(err: Throwable) = Single.error<LoginResult>(
        when (err) {
            is ClientError -> when (err.reason) {
                ClientErrorCause.Cancelled -> OAuthCancelException()
                else -> err
            }
            else -> err
        }
    )

}
