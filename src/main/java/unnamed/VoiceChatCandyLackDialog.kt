/*
 * Shows a dialog with a title, a body text and one button, configured through the nested Builder,
 * with a string-resource default for any text left unset. The init block makes the window
 * title-less and transparent and inflates the binding before onCreate reads it. onCreate then
 * picks the button background by type and makes a tap on the root view dismiss the dialog. It also
 * sends button clicks to PositiveClickConsumer on the main thread, throttled to the first click in
 * each 500 ms. That subscription is kept in disposables and cleared when the window detaches.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.DorvaLia.R
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class VoiceChatCandyLackDialog(builder: Builder) : AppCompatDialog(builder.context) {
    val disposables = CompositeDisposable()
    /**
     * With type fixed at "type_blind_help", onCreate applies the 895fff rounded background to the
     * button.
     */
    val type: String = "type_blind_help"
    val listener: DialogInterface.OnClickListener? = builder.listener
    val title: String = builder.title ?: context.getString(R.string.voice_chat_candy_lack_title)
    val text: String = builder.text ?: context.getString(R.string.voice_chat_candy_lack_text)
    val buttonText: String =
        builder.buttonText ?: context.getString(R.string.voice_chat_candy_lack_btn)
    val binding: CandyLackDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isCandyDialog: Boolean = this.type == "type_candy"
        val rootView: View = this.binding.root
        val btnPositive: TextView = this.binding.button

        if (isCandyDialog) {
            btnPositive.setBackgroundResource(R.drawable.rect_round_23dp_ff5a78)
        } else if (this.type == "type_blind_help") {
            btnPositive.setBackgroundResource(R.drawable.rect_round_23dp_895fff)
        }

        rootView.setOnClickListener { dismiss() }
        val scheduler: Scheduler = AndroidSchedulers.mainThread()
        // throttleFirst passes one click and drops any further clicks for the next 500 ms, so a
        // quick double tap reaches the consumer once.
        val disposable: Disposable = ViewClickObservable(btnPositive).throttleFirst(
            500L,
            TimeUnit.MILLISECONDS,
            scheduler
        ).subscribe(PositiveClickConsumer(this), RxErrorHandler.Logging())
        disposables.add(disposable)
        binding.titleView.text = title
        binding.textView.text = text
        btnPositive.text = buttonText
    }

    override fun onDetachedFromWindow() {
        // Clearing disposes the click subscription so it stops delivering clicks once the dialog
        // leaves the window.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Only collects optional values; the dialog reads its context and replaces each null text with
     * its default string.
     */
    class Builder(val context: Context){
        var listener: DialogInterface.OnClickListener? = null
        var title: String? = null
        var text: String? = null
        var buttonText: String? = null
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.view_voice_chat_candy_lack_dialog)
        binding = CandyLackDialogBinding.inflate(getLayoutInflater(), requireViewById<ViewGroup>(R.id.root))
        getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touches outside the content do not cancel the dialog; a tap on the root view dismisses
        // it through the listener set in onCreate.
        setCanceledOnTouchOutside(false)
    }
}
