package unnamed

/** Holder of the advertising reporter that ProviderComponent.injectEventObserver sets; no caller names it yet. */
class EventObserver {
    lateinit var advertisingSource: AdvertisingSource
}

/** Sets the field ProviderComponent.injectEventObserver injects. */
object EventObserverInjector {
    @JvmStatic
    fun inject(eventObserver: EventObserver, advertisingSource: AdvertisingSource) {
        eventObserver.advertisingSource = advertisingSource
    }
}
