/*
 * A dialog that inflates its own layout in onCreate and sizes its window to the screen width minus
 * 16 dp on each side. When the builder has a profile, it shows the nickname, an optional
 * description and the profile image from it. The action button's click goes to a
 * ChoiceDialogClickListener given this dialog.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.DorvaLia.R

class ChoiceDialog(val builder: Builder) : BaseDialog(builder) {

    lateinit var binding: ChoiceDialogBinding

    override fun bindRootView() {
        setRootView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(context)
        binding = ChoiceDialogBinding.bind(inflater.inflate(R.layout.view_choice_dialog_simple, null, false))

        setContentView(binding.root)

        val scale: Float = context.resources.displayMetrics.density
        // At density 2.0 this is 32 px, so a 1080 px screen gives a 1016 px wide window.
        val dpPadding = (16.0f * scale).toInt()
        val width = context.resources.displayMetrics.widthPixels
        window?.setLayout(width - dpPadding * 2, ViewGroup.LayoutParams.WRAP_CONTENT)

        builder.let {
            it.profile?.let { profile ->
                binding.nicknameText.text = it.userMeta?.nickname ?: ""
                // Hidden when userMeta or its description is null or empty.
                binding.descText.visibility = if (it.userMeta?.description?.isNullOrEmpty() != false) View.GONE else View.VISIBLE
                binding.descText.text = it.userMeta?.description ?: ""
                binding.profileImage.loadImage(profile.imageUrl)
            }
        }

        binding.actionButton.setOnClickListener(ChoiceDialogClickListener(this))
    }

    class Builder : BaseDialog.Builder {
        var userMeta: ProfileDialogUserMeta? = null

        constructor(context: Context) : super(context)

        constructor(context: Context, flags: Int) : super(context)
    }
}
