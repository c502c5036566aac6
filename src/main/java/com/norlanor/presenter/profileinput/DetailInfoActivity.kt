/*
 * Hosts the Compose detail info screen. Launcher.start puts an optional start route into the
 * intent, and onCreate reads it back and passes it to DetailInfoScreen along with this activity's
 * setResult and finish.
 */
package com.norlanor.presenter.profileinput

import android.content.Context
import android.content.Intent
import android.os.Bundle
import unnamed.BaseActivity
import unnamed.DetailInfoScreen
import androidx.activity.compose.setContent

class DetailInfoActivity : BaseActivity() {
    object Launcher {
        const val EXTRA_START_DESTINATION = "extra_start_destination"

        @JvmStatic
        fun start(context: Context, startDestination: String?) {
            val intent = Intent(context, DetailInfoActivity::class.java).apply {
                putExtra(EXTRA_START_DESTINATION, startDestination)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the activity was started without the extra, and the null is passed on
        // to the screen unchanged.
        val startDestination = intent.getStringExtra(Launcher.EXTRA_START_DESTINATION)
        setContent {
            DetailInfoScreen(
                finishWithResult = this::setResult,
                finish = this::finish,
                startDestination = startDestination
            )
        }
    }
}
