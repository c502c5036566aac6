/*
 * Merges a list of verify Singles into one Flowable of payloads. flatMap emits each payload as its
 * Single completes, so the order can differ from the list order.
 */
package com.DorvaLia.manager

import io.reactivex.Flowable
import io.reactivex.Single
import com.DorvaLia.api.models.mobiles.VerifyPayload

internal object PurchaseFlattener :Function1<List<Single<VerifyPayload>>, Flowable<VerifyPayload>>{
    override fun invoke(purchaseList: List<Single<VerifyPayload>>): Flowable<VerifyPayload> {
        return Flowable.fromIterable(purchaseList)
            .flatMap {
                it.toFlowable()
            }
    }

}
