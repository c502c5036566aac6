/*
 * A dialog with no title that asks the user to confirm quitting a voice chat, with four text views
 * filled according to a DialogType. For every type except TYPE_AUTHORITY the texts come from the
 * view model's metadata, while TYPE_AUTHORITY uses string resources. The layout is bound in init,
 * so updateTexts works before the dialog is shown. onCreate then re-applies the stored type and
 * makes both buttons dismiss the dialog.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatDialog

import com.DorvaLia.R

class VoiceChatQuitDialog(context: Context, val state: VoiceChatViewModel2) : AppCompatDialog(context) {

    val binding: VoiceChatQuitDialogBinding
    /**
     * Stored by updateTexts so that onCreate applies the most recently chosen type. It starts as
     * TYPE_CALLING.
     */
    var dialogType = DialogType.TYPE_CALLING

    enum class DialogType {
        TYPE_WAITING,
        TYPE_CALLING,
        TYPE_CALL_FINISH,
        TYPE_AUTHORITY,                     // 권한이 필요하거나 얻지 못한 경우
        TYPE_FAST_MATCHING
    }

    init {
        // Window features can only be requested before content is set, so this must come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)


        // The content frame only supplies layout params to the inflater. Because attachToRoot is
        // false, setContentView does the attaching.
        val root: ViewGroup = findViewById<ViewGroup>(android.R.id.content)!!
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.view_voice_chat_quit_dialog, root, false)
        setContentView(view)
        binding = VoiceChatQuitDialogBinding.bind(view)

        // Replaces the default window background so that only the inflated layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Back presses and outside touches are both ignored, so the dialog can only be closed with
        // one of its two buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun updateTexts(type: DialogType) {
        dialogType = type
        when (type) {
            DialogType.TYPE_WAITING -> {
                // When metadata or its texts are null, the four views keep whatever text they
                // already had.
                state.metadata?.texts?.let {
                    binding.titleView.text = it.quitWaitingTitle
                    binding.contentView.text = it.quitWaitingContent
                    binding.confirmView.text = it.quitWaitingPositiveText
                    binding.cancelView.text = it.quitWaitingNegativeText
                }
            }
            DialogType.TYPE_CALLING -> {
                state.metadata?.texts?.let {
                    binding.titleView.text = it.quitCallTitle
                    binding.contentView.text = it.quitCallContent
                    binding.confirmView.text = it.quitCallPositiveText
                    binding.cancelView.text = it.quitCallNegativeText
                }
            }
            // Shows the same texts as TYPE_CALLING.
            DialogType.TYPE_CALL_FINISH -> {
                state.metadata?.texts?.let {
                    binding.titleView.text = it.quitCallTitle
                    binding.contentView.text = it.quitCallContent
                    binding.confirmView.text = it.quitCallPositiveText
                    binding.cancelView.text = it.quitCallNegativeText
                }
            }
            // Does not depend on metadata, so this type always gets its texts.
            DialogType.TYPE_AUTHORITY -> {
                binding.titleView.text = context.getString(R.string.voice_chat_permission_title)
                binding.contentView.text = context.getString(R.string.voice_chat_permission_content)
                binding.confirmView.text = context.getString(R.string.voice_chat_permission_confirm)
                binding.cancelView.text = context.getString(R.string.voice_chat_permission_cancel)
            }
            DialogType.TYPE_FAST_MATCHING -> {
                state.metadata?.texts?.let {
                    binding.titleView.text = it.quitQuickAlertTitle
                    binding.contentView.text = it.quitQuickAlertContent
                    binding.confirmView.text = it.quitQuickAlertPositiveText
                    binding.cancelView.text = it.quitQuickAlertNegativeText
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applies the type again so that metadata texts available by creation time are shown.
        updateTexts(dialogType)

        binding.run {
            // Both buttons only dismiss the dialog, and the dialog takes no further action on
            // either choice.
            confirmView.setOnClickListener { dismiss() }
            cancelView.setOnClickListener { dismiss() }
        }
    }
}
