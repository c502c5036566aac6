package unnamed

import com.norlanor.presenter.interest.write.WriteInterestMessageActivity

/** The activity component's injection of the letter-writing screen. */
interface WriteInterestMessageInjector {
    fun injectWriteInterestMessageActivity(writeInterestMessageActivity: WriteInterestMessageActivity)
}
