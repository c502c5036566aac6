/*
 * Builds and shows an alert dialog from a custom layout that holds a title, a message, an icon, a
 * close image and four buttons that start hidden. The constructor inflates the layout, checks that
 * each required view exists, wraps the views in a binding and prepares an AlertDialog.Builder with
 * that view. Each setter fills text and reveals one view; the button setters also wire a click
 * that dismisses the dialog and then runs the optional callback. show() creates the dialog from
 * the builder only once, so builder changes such as the cancel listener must come before the first
 * show().
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.DorvaLia.R
import com.dorvalia.designsystem.component.DorvaLiaButton

class DorvaLiaModal(private val context: Context) {

    private val binding: DorvaLiaModalBinding
    val dialogBuilder: AlertDialog.Builder
    /**
     * Stays null until the first show(), so calling dismiss() before then does nothing.
     */
    var dialog: AlertDialog? = null

    companion object {
        /**
         * 첫 번째 버튼을 문자열 리소스로 세팅합니다.
         */
        @JvmStatic
        fun DorvaLiaModal.setFirstButtonRes(@StringRes resId: Int): DorvaLiaModal {
            // A null callback means the button only dismisses the dialog.
            setFirstButton(context.getText(resId), null)
            return this
        }

        /**
         * 확인 버튼 (Ok 버튼) 을 세팅합니다.
         */
        fun DorvaLiaModal.setConfirmButton() {
            // Uses the second (Ok) button slot and returns Unit, so unlike setFirstButtonRes it
            // cannot be chained.
            setSecondButton(context.getText(R.string.common_confirm), null)
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_nds_modal, null, false)

        val buttonOk = view.findViewById<DorvaLiaButton>(R.id.button_ok)
        val buttonCancel = view.findViewById<DorvaLiaButton>(R.id.button_cancel)
        val buttonYes = view.findViewById<DorvaLiaButton>(R.id.button_yes)
        val buttonNo = view.findViewById<DorvaLiaButton>(R.id.button_no)

        val imageCancel = view.findViewById<AppCompatImageView>(R.id.image_cancel)
        val imageIcon = view.findViewById<AppCompatImageView>(R.id.image_icon)

        val textTitle = view.findViewById<AppCompatTextView>(R.id.text_title)
        val textMessage = view.findViewById<AppCompatTextView>(R.id.text_message)

        val viewContent = view.findViewById<LinearLayout>(R.id.view_content)

        // 필수 뷰가 없으면 처음 누락된 뷰의 ID로 예외를 던집니다.
        val missingId = when {
            buttonCancel == null -> R.id.button_cancel
            buttonNo == null -> R.id.button_no
            buttonOk == null -> R.id.button_ok
            buttonYes == null -> R.id.button_yes
            imageCancel == null -> R.id.image_cancel
            imageIcon == null -> R.id.image_icon
            textMessage == null -> R.id.text_message
            textTitle == null -> R.id.text_title
            viewContent == null -> R.id.view_content
            else -> null
        }
        if (missingId != null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        // The null check above guarantees that the !! assertions hold, but the cast still throws
        // ClassCastException if the layout root is not a ConstraintLayout.
        binding = DorvaLiaModalBinding(
            rootView = view as ConstraintLayout,
            buttonOk = buttonOk!!,
            buttonCancel = buttonCancel!!,
            buttonYes = buttonYes!!,
            buttonNo = buttonNo!!,
            imageIcon = imageIcon!!,
            imageCancel = imageCancel!!,
            textTitle = textTitle!!,
            textMessage = textMessage!!
        )

        dialogBuilder = AlertDialog.Builder(context, R.style.DorvaLiaModal).setView(binding.rootView)

        // Each button setter reveals only its own button, so any slot that is never set stays
        // hidden.
        buttonOk.gone()
        buttonCancel.gone()
        buttonYes.gone()
        buttonNo.gone()

        // This calls dismiss() rather than cancel(), so the listener passed to setOnCancelListener
        // does not run when the close image is tapped.
        imageCancel.setOnClickListener {
            dismiss()
        }

    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Reuses the cancel button with a fixed "OFF" label; unlike the other buttons, it runs the
     * action before it dismisses.
     */
    fun setOffButton(action: () -> Unit) {
        binding.buttonCancel.visible()
        binding.buttonCancel.setTapMainText("OFF")
        binding.buttonCancel.setOnClickListener { v ->
            action()
            dismiss()
        }
    }

    fun setIcon(@DrawableRes resId: Int): DorvaLiaModal {
        val d = ContextCompat.getDrawable(context, resId)

        binding.imageIcon.setImageDrawable(d)
        // A resource that yields no drawable hides the icon instead of leaving an empty space.
        binding.imageIcon.visibility = if (d != null) View.VISIBLE else View.GONE
        return this
    }

    fun setMessageRes(@StringRes resourceId: Int): DorvaLiaModal {
        setMessage(context.getText(resourceId))
        return this
    }

    fun setMessage(message: CharSequence?) {
        binding.textMessage.text = message
        // A null or empty message hides the view, but a message made only of spaces stays visible.
        binding.textMessage.visibility = if (!message.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The first button is the button_no view; the dialog is dismissed before the callback runs.
     */
    fun setFirstButton(message: CharSequence, onClick: (() -> Unit)?) {
        binding.buttonNo.visible()
        binding.buttonNo.setTapMainText(message)
        binding.buttonNo.setOnClickListener {
            dismiss()
            onClick?.invoke()
        }
    }

    /**
     * The second button is the button_ok view.
     */
    fun setSecondButton(message: CharSequence, onClick: (() -> Unit)?) {
        binding.buttonOk.visible()
        binding.buttonOk.setTapMainText(message)
        binding.buttonOk.setOnClickListener {
            dismiss()
            onClick?.invoke()
        }

    }

    fun setOnCancelListener(onCancel: () -> Unit) {
        // Registered on the builder, so it only applies if set before show() first creates the
        // dialog.
        dialogBuilder.setOnCancelListener {
            onCancel()
        }
    }

    fun setTitleRes(@StringRes title: Int): DorvaLiaModal {
        setTitle(context.getText(title))
        return this
    }

    fun setTitle(title: CharSequence) {
        binding.textTitle.text = title
        // A blank title, such as one made only of spaces, hides the view, which is stricter than
        // the check in setMessage.
        binding.textTitle.visibility =
            if (title.isNotBlank()) View.VISIBLE else View.GONE
    }

    fun setThirdButtonRes(@StringRes resId: Int, onClick: (() -> Unit)?): DorvaLiaModal {
        setThirdButton(context.getText(resId), onClick)
        return this
    }

    /**
     * The third button is the button_yes view.
     */
    fun setThirdButton(text: CharSequence, onClick: (() -> Unit)?) {
        binding.buttonYes.visible()
        binding.buttonYes.setTapMainText(text)
        binding.buttonYes.setOnClickListener {
            dismiss()
            onClick?.invoke()
        }
    }

    fun show() {
        if (dialog == null) {
            // Later calls reuse the same dialog, so the views and listeners set earlier remain in
            // place.
            dialog = dialogBuilder.create()
        }

        dialog?.show()
    }
}
