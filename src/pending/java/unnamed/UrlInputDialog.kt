package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.KeyListener
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.cardview.widget.CardView

import com.DorvaLia.R

class UrlInputDialog(context: Context, hostSettings: HostSettings) : Dialog(context) {
    private lateinit var hostEditText: EditText
    private lateinit var hostSpinner: ImageView
    private lateinit var hostProgress: ProgressBar
    private lateinit var okButton: View
    private lateinit var progressCard: CardView
    private val presenter = UrlInputPresenter(this, hostSettings)
    private val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_animation)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setContentView; requesting a window feature after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.view_url_dialog)
        val button    = window
        // Transparent window background lets the layout's own shape show.
        button?.setBackgroundDrawableResource(R.color.transparent)
        setCanceledOnTouchOutside(false)
        hostEditText = findViewById(R.id.view_url_input_host_edit_text)
        hostSpinner = findViewById(R.id.view_url_input_host_spinner)
        hostProgress = findViewById(R.id.view_url_input_host_progress)
        okButton = findViewById(R.id.view_url_input_dialog_ok)
        progressCard = findViewById(R.id.url_dialog_progress_bar)
        updateOkButton()
        // Starts read-only, keeping the key listener in the tag for later restore.
        setEditable(false)
        hostSpinner.setOnClickListener {
            // Clears the host and unlocks editing so a new value can be typed.
            setHostText("")
            presenter.view.setHostText("")
            setEditable(true)
            focusHostInput()
        }

        okButton.setOnClickListener {
            // Submits only a valid host; invalid input is silently ignored.
            if (presenter.isValidHost(presenter.view.hostText)) {
                presenter.submitHost(presenter.view.hostText)
            }
        }
        hostEditText.setOnClickListener {
            setEditable(true)
            focusHostInput()
        }
        hostEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                updateOkButton()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        // Prefills the saved host only when it passes validation.
        if (presenter.isValidHost(presenter.settings.savedHost())) {
            val hostName = presenter.settings.savedHost()
            presenter.view.setHostText(hostName)
        }
    }

    fun updateOkButton() {
        // Green when valid, translucent black otherwise; the colour shows whether OK will submit.
        if (presenter.isValidHost(presenter.view.hostText)) {
            okButton.setBackgroundColor(Color.parseColor("#62BA35"))
        } else {
            okButton.setBackgroundColor(Color.parseColor("#66000000"))
        }

    }

    fun setHostText(hostText: String) {
        hostEditText.setText(hostText)
    }

    fun setHostEnabled(isEnabled: Boolean) {
        hostEditText.isEnabled = isEnabled
    }

    val hostText: String
        get() = hostEditText.text.toString()

    fun showSpinner() {
        hostProgress.visibility = View.GONE
        hostSpinner.visibility = View.VISIBLE
    }

    fun setEditable(isEditable: Boolean) {
        if (isEditable) {
            // Restores the listener saved in the tag; a non-listener tag leaves editing off.
            hostEditText.keyListener = hostEditText.tag as? KeyListener
            return
        }
        // Saves the current listener in the tag so setEditable(true) can restore it.
        hostEditText.tag = hostEditText.keyListener
        hostEditText.keyListener = null
    }

    fun showToast(message: String) {
        (ContextExtensions.toastManager(context).value as ToastManager).show(message)
    }

    fun focusHostInput() {
        hostEditText.requestFocus()
        hostEditText.setSelection(hostEditText.text.length)
    }
}
