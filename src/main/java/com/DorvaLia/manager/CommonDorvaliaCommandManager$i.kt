/*
 * Error fallback for the Play Store receipt query. A NetworkErrorException stays an error, and any
 * other failure yields an empty payload list, so the surrounding zip still succeeds.
 */
package com.DorvaLia.manager

import android.accounts.NetworkErrorException
import com.DorvaLia.api.models.mobiles.VerifyPayload
import io.reactivex.Single

internal object PlayStoreErrorFallback :
    Function1<Throwable, Single<List<VerifyPayload>>> {
    override fun invoke(throwable: Throwable): Single<List<VerifyPayload>> {
        return when (throwable) {
            is NetworkErrorException -> Single.error(throwable)
            else -> Single.just(emptyList())
        }
    }
}
