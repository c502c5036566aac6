package unnamed

import androidx.lifecycle.Observer
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatMetadata

/** Binds the finish screen's profile again whenever the call's metadata changes. */
class MetadataObserver(private val fragment: VoiceChatFinishFragment) : Observer<VoiceChatMetadata> {
    override fun onChanged(value: VoiceChatMetadata) {
        fragment.bindProfile()
    }
}
