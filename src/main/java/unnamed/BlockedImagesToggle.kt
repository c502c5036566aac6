package unnamed

import kotlinx.coroutines.flow.update

class BlockedImagesToggle(private val receiver: StateFlowHolder) : () -> Unit {
    override fun invoke() {
        // update may rerun this block on concurrent changes, so the preference write can repeat.
        receiver.state.update { state ->
            // the hash of the current list is stored before the list is cleared
            receiver.config.putInt("ignore_blocked_images", state.blockedImages.hashCode())
            state.copy(blockedImages = emptyList())
        }
    }
}
