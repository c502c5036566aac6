/*
 * Binds a chat message from another participant to a row whose four child views are looked up once
 * in the constructor and grouped into HolderChatOtherBinding. setData writes the message text and
 * time into the views and keeps the subject in imageUrl. onAttach then reads imageUrl to load and
 * play a Lottie animation, or hides the animation view. onDetach clears the image and stops the
 * animation, so setData has to run before onAttach for the animation to match the current item.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.DorvaLia.R
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.components.LottieAsyncView
import com.norlanor.components.SafeChatTextView
import de.hdodenhof.circleimageview.CircleImageView
import java.text.DateFormat
import java.util.Locale

class ChatOtherViewHolder(view: View) : BaseViewHolder<Any?>(view) {
    var imageUrl: String? = null
    val binding: HolderChatOtherBinding
    val toastLazy: Lazy<Toaster>

    init {
        // Each lookup casts to the expected view type, and a null result goes to missingView,
        // which reports the view's resource name and never returns.
        val content = ViewFinder.find(R.id.holder_chat_other_content, view) as SafeChatTextView?
            ?: missingView(view, R.id.holder_chat_other_content)
        val image = ViewFinder.find(R.id.holder_chat_other_image, view) as CircleImageView?
            ?: missingView(view, R.id.holder_chat_other_image)
        val lottie = ViewFinder.find(R.id.holder_chat_other_lottie, view) as LottieAsyncView?
            ?: missingView(view, R.id.holder_chat_other_lottie)
        val time = ViewFinder.find(R.id.holder_chat_other_time, view) as TextView?
            ?: missingView(view, R.id.holder_chat_other_time)
        binding = HolderChatOtherBinding(view as LinearLayout, content, image, lottie, time)
        // The toaster is wrapped in a Lazy and is only built the first time an animation load
        // fails.
        toastLazy = lazyToaster(view.context)
        // Clicks on the animation view go to ChatOtherClickListener with this holder and 0.
        lottie.setOnClickListener(ChatOtherClickListener(this, 0))
    }

    /**
     * Data that is not a ChatItem throws ClassCastException, while null data or a null chatMessage
     * leaves the views and imageUrl as the previous item set them.
     */
    override fun setData(data: Any?) {
        (data as ChatItem?)
            ?.chatMessage
            ?.run {
                binding.content.text = content.orEmpty()
                // timestamp is in seconds and is scaled to milliseconds, e.g. 1700000000 becomes
                // 1700000000000.0, then shown as a short English time.
                binding.time.text =
                    DateFormat.getTimeInstance(DateFormat.SHORT, Locale.ENGLISH)
                        .format(timestamp * 1000.0)

                // A null subject is stored as an empty string, which onAttach treats the same as no
                // animation.
                imageUrl = subject.orEmpty()
            }
    }

    override fun onAttach() {
        // A null URL and an empty URL both become null, so both take the hidden branch below.
        val imageUrl = imageUrl?.takeIf { it.isNotEmpty() }
        binding.apply {
            if (imageUrl == null)
                // Once hidden, the view becomes visible again only through onSuccess of a later
                // load.
                lottie.visibility = View.GONE
            else {
                // The cache key is derived from the URL itself, so rows that share a URL share a
                // cache entry.
                lottie.loadJsonAsync(
                    imageUrl,
                    LottieCacheKeys.fromUrl(imageUrl),
                    object : ResultCallback2<LottieAnimationView>() {
                        override fun onError(error: Exception, status: Int) {
                            // A failed load is recorded in Crashlytics and a failure toast is
                            // shown, and the animation view keeps its current visibility.
                            FirebaseCrashlytics.getInstance().recordException(
                                error?.fillInStackTrace() ?: NullPointerException()
                            )
                            toastLazy.value.show(R.string.chat_room_create_file_fail_message)
                        }

                        override fun onSuccess(result: LottieAnimationView) {
                            result.apply {
                                visibility = View.VISIBLE
                                playAnimation()
                            }
                        }
                    })
            }
        }
    }

    override fun onDetach() {
        binding.apply {
            image.setImageDrawable(null)
            lottie.cancelAnimation()
        }
    }
}

// Reports a view that is missing from the inflated layout.
private fun missingView(view: View, id: Int): Nothing {
    // The error is reported before the throw, and the Nothing return type lets callers use this
    // function after an elvis operator.
    ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
    throw NullPointerException()
}
