package unnamed

import com.norlanor.dorvalia.feature.store.StoreActivity

/** What the activity component does for the candy store (StoreActivity casts it to this). */
interface StoreActivityInjector {
    fun injectStoreActivity(storeActivity: StoreActivity)
}
