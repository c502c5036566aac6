package loading

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import com.airbnb.lottie.LottieAnimationView

/** The selfie lab's full-screen loading dialog (layout dialog_selfie_loading, a Lottie animation). */
class SelfieLoadingDialog(context: Context) : Dialog(context) {

    /** Holds the screen's one loading dialog, built on first use, with its window size and animation view. */
    class Controller(val context: Context) {
        var dialog: SelfieLoadingDialog? = null
        val layoutParams = WindowManager.LayoutParams()
        var lottieView: LottieAnimationView? = null
    }
}
