/*
 * A send dialog that inflates its own layout into the base dialog's content area and shows the
 * check-in messages. The first message always shows; the second message and the action button show
 * only when the dialog is not send-only.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import com.DorvaLia.R

class PeopleAroundSendDialog(private val args: PeopleAroundSendDialogParams) :
    BaseSendDialog(args) {

    private lateinit var sendBinding: ViewBindingHolder3

    class PeopleAroundSendDialogParams(context: Context) : BaseSendDialog.BaseSendDialogParams(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * The layout is inflated without attaching and then added by hand, so the binding's root
         * is the inflated view itself.
         */
        sendBinding = ViewBindingHolder3.bind(
            layoutInflater.inflate(R.layout.dialog_people_around_msg_send, dialogBinding().contentLayout, false)
        ).also {
            dialogBinding().contentLayout.addView(it.root)
        }

        sendBinding.run {
            // A missing check-in or message index leaves the text null.
            secondaryText.text =
                args.checkIn?.messages?.getOrNull(0)?.content
            primaryText.text =
                if (!args.isSendOnly) args.checkIn?.messages?.getOrNull(1)?.content else null

            primaryText.visibility = if (args.isSendOnly) View.GONE else View.VISIBLE
            button.visibility = if (args.isSendOnly) View.GONE else View.VISIBLE

            bindActionButton(ViewClickSource(button))
        }
    }
}
