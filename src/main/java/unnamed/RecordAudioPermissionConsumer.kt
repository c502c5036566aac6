/*
 * On any Rx value, asks the fragment for record-audio permission, using request code 1002.
 */
package unnamed

import android.Manifest
import io.reactivex.functions.Consumer

class RecordAudioPermissionConsumer<T>(private val activity: VoiceMsgRecordFragment): Consumer<T> {
  override fun accept(t: T) {
    activity.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 1002)
  }
}
