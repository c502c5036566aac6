/*
 * Shows a modal that lists the user's duplicate accounts and sends each button to one of three
 * click listeners supplied by the caller. The binding and adapter are built lazily, so onCreate
 * inflates the layout, sets the message, attaches the list and wires the buttons. Every button
 * passes its view to its listener and then dismisses the dialog. One analytics event is logged
 * from onCreate, and another on each show call.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.norlanor.dorvalia.data.entity.user.UserAccount

class DuplicateAccountSwitchDialog(
    context: Context,
    val accounts: List<UserAccount>,
    val onContinueClick: View.OnClickListener,
    val onSwitchAccountClick: View.OnClickListener,
    val onCloseClick: View.OnClickListener
) : AlertDialog(context, R.style.DorvaLiaModal) {
    val binding: DialogDuplicateAccountBinding by lazy {
        DialogDuplicateAccountBinding.inflate(
            LayoutInflater.from(context)
        )

    }
    val adapter: DuplicateUserAdapter by lazy {
        DuplicateUserAdapter(accounts)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The format string takes accounts.size as its argument, so a list of three accounts fills
        // the placeholder with 3.
        binding.message.text =
            String.format(context.getString(R.string.you_already_have_an_account), accounts.size)
        binding.switchLink.paintFlags =
            Paint.UNDERLINE_TEXT_FLAG //set link underlined text
        binding.recycler.adapter = adapter
        // Adds 8 dp of vertical spacing between rows, converted to pixels for the current density.
        binding.recycler.addItemDecoration(
            SpaceItemDecoration(
                RecyclerView.VERTICAL,
                DimensionUtils.dpToPx(8, context).toInt()
            )
        )

        // listeners
        binding.closeButton.setOnClickListener { view ->
            if(view != null) {
                onCloseClick.onClick(view)
            }
            // dismiss runs even when view is null, so the dialog always closes and only the
            // listener call is skipped.
            dismiss()
        }
        binding.continueButton.setOnClickListener { view ->
            if(view != null) {
                onContinueClick.onClick(view)
            }
            dismiss()
        }
        binding.switchButton.setOnClickListener { view ->
            if(view != null) {
                onSwitchAccountClick.onClick(view)
            }

            dismiss()
        }
        // Uses the same listener as switchButton, so the link and the button act alike.
        binding.switchLink.setOnClickListener { view ->
            if(view != null) {
                onSwitchAccountClick.onClick(view)
            }

            dismiss()
        }

        AnalyticsLogger.logEventName("duplicate_account_popup")
    }

    override fun show() {
        super.show()
        // Logged after super.show(), so this event fires on every show, while the onCreate event
        // fires only when the dialog is created.
        FirebaseAnalytics.getInstance(context)
            .logEvent("duplicated_user_alert", Bundle())
    }
}
