/*
 * Binds a check-in pool card and subscribes to a billing request chained into a purchase step.
 */
package unnamed

import io.reactivex.rxkotlin.plusAssign

class PurchaseViewHolder(
	binding: CheckinPoolBinding,
	callback: CheckinPoolCallback
) : ViewHolderBase(binding.root) {

	val callback: () -> Unit = callback
	private val headerLazy = lazy(ContextServiceSupplier2(binding.root.context))
	private val billingLazy = lazy(PhoneVerificationBinder(binding.root.context, 0))

	/**
	 * Only casts item; anything that is not a CheckinPoolCardItem throws ClassCastException.
	 */
	override fun setData(item: Any?) {
		item as ItemStates.CheckinPoolCardItem
	}

	override fun observeBilling() {
		val request = (billingLazy.value as LocationProvider).request()
			.flatMap(FlatMapAdapter(PurchaseStepLambda(this, 5)))
		val onSuccess = ConsumerAdapter(PurchaseResultLambda(this, 1), 1)
		StoreErrorLambda(2)
		// Adding the subscription to disposables ties its disposal to that container.
		disposables += request.subscribe(onSuccess, ErrorConsumer())
	}
}
