/*
 * Binds one profile search row. setData keeps the row's ProfileContent, fills the texts and photo,
 * and shows or hides the hand by canHi. A hand tap opens a confirm dialog, and OK calls
 * sendHiRequest, whose result on the main thread reaches showLoadResult. Every click handler reads
 * profileContent before acting.
 */
package unnamed

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.view.View
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class ProfileSearchViewHolder(view: View, onItemClick: (String) -> Unit) : BaseViewHolder<Any?>(view) {

    /**
     * Null until setData binds a ProfileContent; the click handlers and the dialog's OK do nothing
     * while it is null.
     */
    @JvmField
    var profileContent: ProfileSearch.ProfileContent? = null
    private var requestId: String? = null
    @JvmField
    val binding = ProfileSearchItemBinding.bind(view)

    @JvmField
    val onItemClick = onItemClick
    private val viewModel: ProfileSearchViewModel by viewModel()
    /**
     * Properties initialize in declaration order, so viewModel must stay above this one;
     * trialDialog is read once here. Because the dialog can't be cancelled, only Cancel or, after
     * OK, showLoadResult hides the progress bar shown by the hand tap.
     */
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(viewModel.trialDialog?.title ?: context.getString(R.string.say_hi))
        .setMessage(viewModel.trialDialog?.body ?: context.getString(R.string.say_hi_content))
        .setNegativeButton(R.string.Cancel) { _, _ ->
            binding.progressBar.visibility = View.GONE
        }
        .setPositiveButton(R.string.ssp_member_dialog_ok) { _, _ ->
            (profileContent?.canHi == false).run {
                // The hi goes to the row's member (its idx). isSecond is true only when bound
                // content exists and canHi is false.
                profileContent?.let { sendHiRequest(it.idx, this) }
            }
        }
        .setCancelable(false)
        .create()
    private val api by lazy { Remote.get<ProfileSearchRepository>() }
    private val toast by lazyToaster(view.context)


    init {

        binding.frameLayoutHand.setOnClickListener {
            // The isShowing check stops repeated taps from showing the dialog again while it is
            // open.
            if (profileContent != null && !dialog.isShowing) {
                binding.progressBar.visibility = View.VISIBLE
                dialog.show()
            }
        }

        binding.linearLayoutImageViewCandy.setOnClickListener {
            if (profileContent != null) {
                viewModel.onClickImageViewCandy(context, it)
            }
        }

        // A tap hands over the row's member (its idx).
        view.setOnClickListener {
            profileContent?.let { onItemClick(it.idx.toString()) }
        }
    }
    fun sendHiRequest(p: Int, isSecond: Boolean) {

        // The second argument is 1 when isSecond is true and null otherwise. Any error, mapped by
        // toNetworkException or passed on as it is, ends in showLoadResult(null, isSecond), which
        // shows the generic error toast.
        disposables.add(api.getHi(p, if (isSecond) 1 else null)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext {
                it.toNetworkException()?.let { Single.error(it) } ?: Single.error(it)
            }.subscribe({
                showLoadResult(it.onAfterSuccess?.alertMessage?.content, isSecond)
            }, {
                showLoadResult(null, isSecond)
            })
        )
    }

    /**
     * Example: for a row bound with canHi false, isSecond is true, so after any result the candy
     * layout shows and the hand hides.
     */
    fun showLoadResult(
        toastMessage: String?,
        showImageViewCandy: Boolean,
    ) {
        binding.progressBar.visibility = View.GONE
        if (toastMessage != null) {
            toast.show(toastMessage)
        } else {
            toast.show(R.string.common_server_response_error)
        }
        if (showImageViewCandy) {
            binding.linearLayoutImageViewCandy.visibility = View.VISIBLE
            binding.frameLayoutHand.visibility = View.GONE

        } else {
            binding.frameLayoutHand.visibility = View.VISIBLE
            binding.linearLayoutImageViewCandy.visibility = View.GONE
        }
    }


    override fun setData(data: Any?) {
        // Null data returns early, while non-null data of another type fails the cast. Content
        // that isn't a ProfileContent also returns and leaves the earlier binding in place.
        val d = data as ProfileSearchData? ?: return
        val content = d.profileSearch as? ProfileSearch.ProfileContent ?: return
        profileContent = content
        requestId = d.requestId

        if (content.canHi) {
            binding.frameLayoutCandyContainer.visibility = View.VISIBLE
            binding.frameLayoutHand.visibility = View.VISIBLE
        } else {
            binding.frameLayoutCandyContainer.visibility = View.GONE
            binding.frameLayoutHand.visibility = View.GONE
        }
        // This is hidden on every bind, so a candy state left on a recycled holder by an earlier
        // request doesn't carry over.
        binding.linearLayoutImageViewCandy.visibility = View.GONE
        binding.notoTextViewFirstContext.text =
            applyStyles(content.summary.orEmpty(), content.summeryStyles)
        binding.notoTextViewSecondContext.text =
            applyStyles(content.intro.orEmpty(), content.introStyles)
        // The fill is set before the load, so a recycled row doesn't show the previous photo while
        // the new one loads.
        binding.circleImageViewProfile.setImageDrawable(ColorDrawable(Color.parseColor("#f7f7f7")))

        ImageLoader.load(itemView.context, content.photo, binding.circleImageViewProfile, null)
    }

    /**
     * Null styles give plain text. A weight of "bold" or "medium" picks that typeface and any
     * other weight picks regular. A color is applied over the same range, so one entry can set
     * both.
     */
    private fun applyStyles(src: String, styles: List<ProfileSearch.ProfileSearchStyle>?): SpannableString {
        return SpannableString(src).apply {
            styles?.forEach { style ->
                style.style.weight?.let { weight ->
                    applyTypeface(
                        this@apply,
                        style.start,
                        style.length,
                        when (weight) {
                            "bold" -> FontProvider.Holder.typefaces.bold
                            "medium" -> FontProvider.Holder.typefaces.medium
                            else -> FontProvider.Holder.typefaces.regular
                        }
                    )
                }
                style.style.color?.let {
                    applyForegroundColor(
                        this@apply,
                        style.start,
                        style.length,
                        it
                    )
                }
            }
        }
    }


    companion object {
        const val DEFAULT_STATE = 0
    }
}
