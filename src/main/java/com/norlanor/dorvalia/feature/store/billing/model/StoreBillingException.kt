/*
 * Defines one sealed family of billing failures, with one subclass per failure kind and an
 * optional message passed to Exception. Because the class is sealed, every subtype lives in this
 * file. A when over StoreBillingException can therefore cover all cases without an else branch.
 */
package com.norlanor.dorvalia.feature.store.billing.model

sealed class StoreBillingException(
    message: String?,
) : Exception(message) {
    /**
     * Only this type and PurchasesEmptyException default their message to null, so they can be
     * built with no arguments.
     */
    class UnknownBillingClientException(message: String? = null) : StoreBillingException(message)
    class FeatureNotSupportedException(message: String?) : StoreBillingException(message)
    class DeveloperErrorException(message: String?) : StoreBillingException(message)
    class BillingUnavailableException(message: String?) : StoreBillingException(message)
    class ItemUnavailableException(message: String?) : StoreBillingException(message)
    class ItemAlreadyOwnedException(message: String?) : StoreBillingException(message)
    class ItemNotOwnedException(message: String?) : StoreBillingException(message)
    class CanceledByUserException(message: String?) : StoreBillingException(message)
    class PurchasesEmptyException(message: String? = null) : StoreBillingException(message)
    class FailedPurchaseItemException(message: String?) : StoreBillingException(message)
    class ServiceUnavailableException(message: String?) : StoreBillingException(message)
    class ServiceTimeOutException(message: String?) : StoreBillingException(message)
    class ServiceDisconnectedException(message: String?) : StoreBillingException(message)
}
