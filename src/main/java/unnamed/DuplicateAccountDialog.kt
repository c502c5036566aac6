/*
 * Shows a modal dialog listing the given accounts under a message filled with their count, with
 * close, confirm and password-reset link actions. onCreate sets the layout, fills the list and
 * wires the actions; close and confirm call the optional caller listener with the root view, then
 * dismiss. Analytics events are logged in onCreate and on each show.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.DorvaLia.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.norlanor.dorvalia.data.entity.user.UserAccount
import com.norlanor.presenter.password.PasswordResetActivity

class DuplicateAccountDialog(
    context: Context,
    private val accounts: List<UserAccount>,
    private val onCloseClickListener: View.OnClickListener?,
    private val onConfirmClickListener: View.OnClickListener?,
) : AlertDialog(context, R.style.DorvaLiaModal) {
    /**
     * Inflated on first access, so touching viewBinding before onCreate builds the views early
     * without attaching them.
     */
    val viewBinding: DuplicateAccountBinding by lazy {
        DuplicateAccountBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * The adapter gets a mutable copy of accounts on first use.
     */
    private val adapterLazy = lazy {
        DuplicateUserAdapter(accounts.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        viewBinding.message.text =
            String.format(context.getString(R.string.you_already_have_an_account), accounts.size)

        viewBinding.linkText.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        viewBinding.recyclerView.adapter = adapterLazy.value
        viewBinding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                orientation = RecyclerView.VERTICAL,
                space = DimensionUtils.dpToPx(8, context).toInt()
            )
        )

        viewBinding.closeButton.setOnClickListener { closeAccountConfirmDialog() }
        viewBinding.confirmButton.setOnClickListener { viewAccounts() }
        viewBinding.linkText.setOnClickListener { moveToFindPassword() }
        AnalyticsLogger.logEventName("duplicate_account_popup_3day")
    }

    /**
     * onCreate runs once per dialog instance, but this event is logged on every show call.
     */
    override fun show() {
        super.show()
        FirebaseAnalytics.getInstance(context)
            .logEvent("duplicated_user_alert_3days", Bundle())
    }

    /**
     * The listener runs before dismiss; with a null listener the dialog only closes.
     */
    private fun closeAccountConfirmDialog() {
        onCloseClickListener?.onClick(viewBinding.root)
        dismiss()
    }

    private fun viewAccounts() {
        onConfirmClickListener?.onClick(viewBinding.root)
        dismiss()
    }

    /**
     * If no activity is found from the context nothing happens; the dialog is not dismissed here
     * either way.
     */
    private fun moveToFindPassword() {
        ActivityUtils.findActivity(context)?.let {
            ActivityUtils.launchActivity(
                activity = it,
                intent = PasswordResetActivity.getInstance(context),
                isFinishPrevious = true,
                isClearTop = true,
                data = bundleOf()
            )
        }
    }
}
