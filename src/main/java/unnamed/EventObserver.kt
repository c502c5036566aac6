package unnamed

/** Holder of the advertising reporter that ProviderComponent.injectEventObserver sets; no caller names it yet. */
class EventObserver {
    lateinit var advertisingSource: AdvertisingSource
}
