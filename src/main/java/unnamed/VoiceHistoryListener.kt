/*
 * Callback contract notified with the VoiceHistoryPerson a user selects.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.voicechat.VoiceHistoryPerson

interface VoiceHistoryListener {

    fun onPersonSelected(person: VoiceHistoryPerson)
}
