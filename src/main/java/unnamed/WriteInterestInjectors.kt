package unnamed

import com.norlanor.presenter.interest.write.WriteInterestMessageActivity

/** The letter-writing screen's own injected field, set by the activity component. */
object WriteInterestInjectors {
    @JvmStatic
    fun injectScheduleStoreFactory(activity: WriteInterestMessageActivity, factory: ScheduleStore.Factory) {
        activity.scheduleStoreFactory = factory
    }
}
