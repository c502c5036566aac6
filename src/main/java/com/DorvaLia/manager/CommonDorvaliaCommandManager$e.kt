/*
 * Collects the Pair elements of a zipped result array into a list, in order, and skips nulls and
 * any other values.
 */
package com.DorvaLia.manager

internal object PurchaseFilter: Function1<Array<Any?>, List<Pair<*, *>>> {
    override fun invoke(purchaseArray: Array<Any?>): List<Pair<*, *>> {
        val purchaseList = mutableListOf<Pair<*, *>>()
        purchaseArray.forEach {
            (it as? Pair<*, *>)?.let(purchaseList::add)
        }
        return purchaseList
    }

}
