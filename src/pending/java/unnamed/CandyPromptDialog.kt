/*
 * A dialog configured by setting its public properties and binding before it is shown. onCreate
 * reads those values once, so changes made afterwards are not applied. binding is lateinit and
 * must be assigned before onCreate runs, or reading it throws. Close only dismisses; OK dismisses
 * and then reports the chosen count.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.DorvaLia.R

class CandyPromptDialog(context: Context) : Dialog(context) {

    var selectedCount: Int? = null
    var onCountSelected: ((Int) -> Unit)? = null
    var title: String? = null
    var message: String? = null
    var footer: String? = null
    var hideCandyIcon: Boolean = false
    var candyCost: Int? = null

    lateinit var binding: ZBonusShowHeartDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvClose.setOnClickListener { dismiss() }
        binding.tvOk.setOnClickListener {
            dismiss()
            // When no count was set, 1 is reported.
            onCountSelected?.invoke(selectedCount ?: 1)
        }
        title?.let {
            setStyledText(binding.tvTitle, it, TitleTextStyler(1))
        }
        candyCost?.let {
            val candy = it.toInt()
            // The candy cost and icon appear on the OK button only for a positive cost while
            // hideCandyIcon is false; zero or negative costs show nothing.
            if (!hideCandyIcon && candy > 0) {
                binding.tvOk.tapSuffixText = candy.toString()
                binding.tvOk.setTapEndIconDrawable(ContextCompat.getDrawable(context, R.drawable.ic_candy))
            }
        }
        binding.tvMessage.textOrGone(message)
        binding.tvFooter.textOrGone(footer)

    }
}
