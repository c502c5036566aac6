/*
 * Rx consumer that finishes the given activity for every emitted value and ignores the value
 * itself.
 */
package unnamed

import com.norlanor.presenter.voicemessage.ui.activity.MyVoiceMessageActivity
import io.reactivex.functions.Consumer

class FinishActivityConsumer<T>(private val activity: MyVoiceMessageActivity) : Consumer<T> {
    override fun accept(t: T) {
        activity.finish()
    }
}
