package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norlanor.presenter.main.MainActivity
import com.norlanor.presenter.main.entity.MainLandingData

/** Opens the main screen on a tab, as a dorvalia:// command asks (MainActivity reads the "MainLandingData" extra). */
object CommandLauncher {
    fun createLandingData(tab: MainTab, category: String? = null, uri: Uri? = null) =
        LandingDataFactory.create(tab, category ?: "", uri)

    fun launch(data: MainLandingData, context: Context) {
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("MainLandingData", data)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
