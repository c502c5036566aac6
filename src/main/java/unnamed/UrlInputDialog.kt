/*
 * Lets the user pick or type a host URL in a dialog. The OK button's color tracks whether
 * UrlInputPresenter accepts the text. The presenter gets this dialog at construction and reads
 * hostText and calls setHostText through presenter.view. OK submits only text that passes
 * isValidHost. onCreate binds every view, so the view methods here work only after the dialog is
 * created. The edit text starts read-only. Tapping it or choosing from the host list unlocks
 * typing.
 */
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

class UrlInputDialog(context: Context, hostSettings: HostSettingsSource) : Dialog(context) {
    /**
     * Bound in onCreate; reading these views earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var hostEditText: EditText
    private lateinit var hostSpinner: ImageView
    private lateinit var hostProgress: ProgressBar
    private lateinit var okButton: View
    lateinit var progressCard: CardView
    private val presenter = UrlInputPresenter(this, hostSettings)
    private val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_animation)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.view_url_dialog)
        val button    = window
        // Makes the window background transparent so only the inflated layout shows.
        button?.setBackgroundDrawableResource(R.color.transparent)
        // A touch outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false)
        hostEditText = requireViewById<EditText>(R.id.view_url_input_host_edit_text)
        hostSpinner = requireViewById<ImageView>(R.id.view_url_input_host_spinner)
        hostProgress = requireViewById<ProgressBar>(R.id.view_url_input_host_progress)
        okButton = requireViewById<View>(R.id.view_url_input_dialog_ok)
        progressCard = requireViewById<CardView>(R.id.url_dialog_progress_bar)
        // Colors OK for whatever text the layout starts with, before the watcher exists.
        updateOkButton()
        // Starts locked: the key listener is moved into the view tag so that setEditable(true) can
        // restore it later.
        setEditable(false)
        hostSpinner.setOnClickListener {
            // Lists the servers; choosing the custom entry clears the host and unlocks editing.
            presenter.showHostList()
        }

        okButton.setOnClickListener {
            // Reads the text through presenter.view; when the host is invalid, the tap does
            // nothing.
            if (presenter.isValidHost(presenter.view.hostText)) {
                presenter.submitHost(presenter.view.hostText)
            }
        }
        // A tap unlocks typing and puts the cursor at the end.
        hostEditText.setOnClickListener {
            setEditable(true)
            focusHostInput()
        }
        hostEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Recolors OK on each change, so its color follows validity keystroke by keystroke.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateOkButton()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        // Prefills the stored host only if it is valid. The watcher is already attached, so
        // setHostText also recolors OK.
        if (presenter.isValidHost(presenter.settings.getHostUrl())) {
            val hostName = presenter.settings.getHostUrl()
            presenter.view.setHostText(hostName)
        }
    }

    /**
     * Uses one color when the presenter accepts the current text and another when it does not.
     */
    fun updateOkButton() {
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

    /**
     * Hides the progress bar and shows the list button again.
     */
    fun showSpinner() {
        hostProgress.visibility = View.GONE
        hostSpinner.visibility = View.VISIBLE
    }

    /**
     * Locking stores the current key listener in the tag and clears it; unlocking restores it from
     * the tag, and the as? cast gives null when the tag holds no KeyListener.
     */
    fun setEditable(isEditable: Boolean) {
        if (isEditable) {
            hostEditText.keyListener = hostEditText.tag as? KeyListener
            return
        }
        hostEditText.tag = hostEditText.keyListener
        hostEditText.keyListener = null
    }

    fun showToast(message: String) {
        Toaster(context).show(message)
    }

    /**
     * Places the cursor after the last character, e.g. at position 10 for a 10-character host.
     */
    fun focusHostInput() {
        hostEditText.requestFocus()
        hostEditText.setSelection(hostEditText.text.length)
    }
}
