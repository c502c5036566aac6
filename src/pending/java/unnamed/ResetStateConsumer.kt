/*
 * On each emitted value, resets the fragment's view model state, timer and recording, and returns
 * the recorder to INIT.
 */
package unnamed

import io.reactivex.functions.Consumer

class ResetStateConsumer<T>(val vm: VoiceMsgRecordFragment) :
    Consumer<T> {
    override fun accept(t: T) {
        vm.viewModel.run {
            resetState()
            timer.stop()
            clearRecording()
            recorder.state = LifecycleStage.INIT
        }
    }
}
