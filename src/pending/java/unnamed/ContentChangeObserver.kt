package unnamed

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

class ContentChangeObserver(private val channel: zy0, handler: Handler) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // Passes Unit on every change, ignoring uri and selfChange.
        channel.c(Unit)
    }
}
