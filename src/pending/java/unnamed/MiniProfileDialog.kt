/*
 * Shows a mini profile in a title-less, transparent, near-full-width dialog. On construction it
 * binds the layout and wires the close button. It also requests the profile for userIdx and
 * searchKeyword from a lazily created service, with results delivered on the main thread. The
 * alert dialog is built on first access. showErrorAndDismiss reports a failure and closes a
 * dialog. Subscriptions are held in disposables and cleared when the dialog is detached from its
 * window.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.DorvaLia.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class MiniProfileDialog(
    private val context: Context,
    nickname: String,
    userIdx : Int,
    val searchKeyword : String?,
    val extraId: Int?
) : AppCompatDialog(context) {

    val binding: ViewProfileSearchMiniProfileBinding
    val disposables = CompositeDisposable()
    val lazyDependency = ContextLazy.createLazy(context)
    val lazyService = lazy(VoiceMessageSupplier(context, 1))


    val lazyAlertDialog = lazy(ProfileAlertDialogFactory(userIdx, this, nickname))

    val alertDialog: AlertDialog
        get() = lazyAlertDialog.value as AlertDialog

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.view_profile_search_mini_profile)
        // This must follow setContentView, because findViewById searches the content that was just
        // set.
        binding = ViewProfileSearchMiniProfileBinding.bind(findViewById(R.id.root))

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val displayMetrics = getContext().resources.displayMetrics
        // Two margins are removed from the screen width. If 16.dpToPx is 48, a width of 1080
        // pixels gives 1080 − 96 = 984.
        window?.setLayout(
            displayMetrics.widthPixels - 16.dpToPx * 2,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        binding.close.setOnClickListener {
            dismissSafely(this)
        }

        // 검색 결과 노출
        disposables.add(
            lazyService.value
                .getMiniProfile(userIdx, searchKeyword)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(RxFunctionAdapter(1, ErrorResumeMapper(1)))
                .subscribe(
                    ConsumerAdapter(MiniProfileSuccessHandler(this, userIdx), 1),
                    DialogErrorConsumer(MiniProfileErrorHandler(this, 0), 0)
                )
        )
    }

    fun showErrorAndDismiss(dialog: Dialog, description: String?) {
        // A non-null description is shown as it is; null falls back to the common server error
        // string.
        with(ContextInjector.injectBasicInfoViewModel(getContext()).value as BasicInfoViewModel) {
            description?.let { showMessage(it) } ?: showMessageRes(R.string.common_server_response_error)
        }
        // The dialog is closed after the message is shown, whichever branch ran.
        dismissSafely(dialog)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes the pending profile request, so that a late result cannot reach the
        // detached dialog.
        disposables.clear()
    }

    companion object {
        @JvmStatic
        fun dismissSafely(dialog: Dialog) {
            // Returns without calling dismiss when the dialog is not showing, so repeated calls do
            // nothing.
            if (!dialog.isShowing) return
            dialog.dismiss()
        }
    }
}
