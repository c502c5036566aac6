/*
 * Static setters that each assign one injected dependency to a MainActivity field.
 */
package unnamed

import com.norlanor.presenter.main.MainActivity
import javax.inject.Provider

/** Fills MainActivity's own fields (ActivityComponent.injectMainActivity calls these, under its binding names). */
object MainInjectors {
    /**
     * Sets the activity's locationRepository.
     */
    @JvmStatic
    fun injectPaymentStore(activity: MainActivity, locationRepository: AddressFinder) {
        activity.locationRepository = locationRepository
    }

    /**
     * Sets appEntryEventBus.
     */
    @JvmStatic
    fun injectCryptoHelper(activity: MainActivity, eventBus: EventChannels) {
        activity.appEntryEventBus = eventBus
    }

    /**
     * Sets facebookTalkOAuthManager.
     */
    @JvmStatic
    fun injectAnalyticsHelper(activity: MainActivity, oAuthManager: FacebookTalkOAuthManager) {
        activity.facebookTalkOAuthManager = oAuthManager
    }

    /**
     * Stores the provider itself, not a manager, so each instance comes from the provider's get.
     */
    @JvmStatic
    fun injectBillingManagerProvider(activity: MainActivity, provider: Provider<StoreBillingManager>) {
        activity.storeBillingManagerProvider = provider
    }
}
