package unnamed

import com.norlanor.dorvalia.feature.cscenter.CSCenterActivity

/** What the activity component does for the customer-service chat. */
interface CSCenterActivityInjector {
    fun injectCSCenterActivity(csCenterActivity: CSCenterActivity)
}
