package unnamed

import com.norlanor.dorvalia.feature.store.StoreActivity

/** Fills the candy store's own fields (ActivityComponent calls these). */
object StoreActivityInjectors {
    @JvmStatic
    fun injectStoreRepository(activity: StoreActivity, storeConfig: Commander) {
        activity.storeConfig = storeConfig
    }

    @JvmStatic
    fun injectBillingManager(activity: StoreActivity, billingManager: StoreBillingManager) {
        activity.storeBillingManager = billingManager
    }
}
