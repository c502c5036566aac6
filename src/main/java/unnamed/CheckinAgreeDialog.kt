/*
 * Shows a dialog with confirm and deny buttons that touches outside it do not close. Button clicks
 * go to the agree and deny listeners stored on the Builder. Those listeners are read at click
 * time, and a null listener makes its button do nothing. If either button is not found in the
 * layout, the buttons are not wired and the missing view's resource name is reported instead.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.DorvaLia.R

class CheckinAgreeDialog(val builder: Builder) : BaseDialog(builder) {

    class Builder(context: Context) : BaseDialog.Builder(context) {

        var agreeListener: AgreeListener? = null
        var deniedListener: DeniedListener? = null
    }

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_checkin_agree)

        val view = findViewById<View>(R.id.root)
        view as CardView
        // missingId tracks the failed lookup: it starts at the confirm ID and moves to the deny ID
        // once confirm is found, so the report names the first view that is absent.
        var missingId = R.id.tv_confirm
        val confirm = ViewLookup.findById(R.id.tv_confirm, view) as TextView?
        if (confirm != null) {
            missingId = R.id.tv_denied
            val denied = ViewLookup.findById(R.id.tv_denied, view) as TextView?
            if (denied != null) {
                confirm.setOnClickListener {
                    builder.agreeListener?.onAgree()
                }
                denied.setOnClickListener {
                    builder.deniedListener?.onDenied()
                }
                // Returning here means the error report below runs only when a view lookup failed.
                return
            }
        }
        ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }
}
