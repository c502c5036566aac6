package unnamed

import android.app.AlertDialog
import android.content.Context

/** The dialog shown when the microphone permission was refused; a [Config] fills in its text and buttons. */
object VoicePermissionDialog {

    interface Config {
        fun apply(builder: AlertDialog.Builder)
    }

    class Builder(private val context: Context) {
        private var config: Config? = null

        fun setConfig(config: Config): Builder {
            this.config = config
            return this
        }

        fun show(): AlertDialog {
            val builder = AlertDialog.Builder(context)
            config?.apply(builder)
            return builder.show()
        }
    }
}
