package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.coroutineScope
import com.tapjoy.TJConnectListener
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkOfferwall
import java.util.Hashtable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Offerwall {

    /**
     * Together these decide which onContentReady callbacks go on to showContent().
     */
    var isShowing = false
    private var skipShow = false

    private val listener = object : TJPlacementListener {
        //트리거 호출 준비 완료시 호출
        override fun onContentReady(placement: TJPlacement) {
            // While isShowing, showContent() is called regardless of any pending skip.
            if (isShowing) {
                placement.showContent()
            } else {
                // A pending skip swallows exactly one ready callback and is then cleared.
                if (skipShow) {
                    skipShow = false
                } else {
                    placement.showContent()
                }
            }
        }

        override fun onRequestFailure(placement: TJPlacement, error: TJError) {
        }

        override fun onContentDismiss(placement: TJPlacement) {
            isShowing = false
        }

        override fun onRequested(placement: TJPlacement) {
            // Set before requestContent(), so the next onContentReady after this request is skipped.
            skipShow = true
            placement.requestContent()
        }
    }

    val placement by lazy {
        TJPlacement("installReward", listener)
    }

    fun setup(
        context: Context,
        userId: String?,
        autoShow: Boolean
    ) {
        val data = Hashtable<String, Any?>().apply {
            put("TJC_OPTION_ENABLE_LOGGING", false)
            put("TJC_OPTION_USER_ID", userId)
        }
        val applicationContext = context.applicationContext
        val connectListener = object : TJConnectListener {
            override fun onConnectFailure(code: Int, message: String?) {
                Log.e("", "onConnectFailure $code $message")
            }

            override fun onConnectSuccess() {
                // With autoShow true, the first onContentReady after connecting is skipped.
                skipShow = autoShow
                placement.requestContent()
            }
        }
        // Status reset and connect happen together under the lock held on TapjoyConnection's class.
        synchronized(TapjoyConnection::class.java) {
            val session = TapjoyConnection.current()
            session.status = 0
            session.connect(applicationContext, data, connectListener)
        }
    }

    fun show(context: Context, userId: String?) {

        //TnkFactory Start

        val tnkOfferWall = TnkOfferwall(context)
        // Without a lifecycle owner nothing is launched; the work is cancelled with that
        // lifecycle.
        context.findLifecycleOwner()?.lifecycle?.coroutineScope?.launch(Dispatchers.IO) {
            tnkOfferWall.setUserName(userId)
            tnkOfferWall.setCOPPA(false)
            TnkAdConfig.setPointEffectType(4)

            // Starting the activity must happen on the main thread, after the IO-side setup.
            withContext(Dispatchers.Main) {
                tnkOfferWall.startOfferwallActivity(context)
            } // new offerwall activity
        }

        //TnkFactory End

    }
}
