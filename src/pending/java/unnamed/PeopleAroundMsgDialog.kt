/*
 * Shows a dialog about a nearby user's location profile, filled from data set on its Builder.
 * onCreate inflates the layout, binds it and copies profile fields into the views. The candy
 * section's visibility depends on both locationUser and the profile info. The close button
 * dismisses at once, and a debounced tap on the show-profile area runs the send-message callback
 * before dismissing. bindClicks is a separate entry point that dismisses on throttled clicks and
 * routes stream errors to handleError.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View

import com.DorvaLia.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

class PeopleAroundMsgDialog(val builder: Builder) : BaseDialog(builder) {

    /**
     * onCreate reads these fields, so they must be set before the dialog is created; each starts
     * as null or false.
     */
    class Builder(c: Context) : BaseDialog.Builder(c) {
        var locationProfileInfoByPeople: LocationProfileInfo? = null
        var locationUser: LocationUser? = null
        var canShowUserProfile: Boolean = false
        var userDistanceCost : Int? = null
        var onClickSendMessage: (() -> Unit)? = null
    }

    lateinit var binding: DialogPeopleAroundMsgBinding

    val oPref : LazyValue<PreferenceStore> = LazyValue(PreferenceStore(context))

    /**
     * An ActionRequiredException is handed to RequiredActionHandler with the dialog's context.
     * Every other error, ApiErrorException included, shows its message as a toast, or an empty
     * string when the message is null.
     */
    fun handleError(e: Throwable) {
        if (e is ActionRequiredException) {
            RequiredActionHandler.handle(e.action, context)
            return
        }
        if (e is ApiErrorException) {
            ToastHelper.instance.show(context, e.message ?: "")
            return
        }
        ToastHelper.instance.show(context, e.message ?: "")
    }

    /**
     * Only the first click in each 300 ms window is delivered, on the main thread; for example,
     * clicks at 0, 100 and 350 ms trigger dismiss at 0 and 350 ms. The subscription is added to
     * compositeDisposable.
     */
    fun bindClicks(clicks: ClickObservable) {
        // Ignore repeated clicks within 300 ms
        val observable = clicks.throttleFirst(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
        val disposable: Disposable = observable.subscribe({ dismiss() }, { handleError(it) })
        compositeDisposable += disposable
    }

    override fun onCreate(sb: Bundle?) {
        super.onCreate(sb)
        setContentView(R.layout.dialog_people_around_msg)

        // The !! throws if the layout has no view with R.id.root.
        binding = DialogPeopleAroundMsgBinding.bind(findViewById(R.id.root)!!)
        binding.run {
            // The receiver may be null: with no profile info, neither image is loaded and the text
            // views are given null.
            builder.locationProfileInfoByPeople.run {
                this?.cImgUserLocate?.also {
                    CroppedImageLoader.load(ivProfile, it, CircleCropOption(), 2)
                }
                this?.thumbUrl?.also {
                    CroppedImageLoader.load(ivLocationStatus, it, null, 6)
                }
                tvLocationNickname.text = this?.nickname
                tvLocationTime.text =  context.getString(R.string.location_msg_last_locate).format(this?.lastLoginUser)
                tvLocationProfileInfo.text = this?.locationProfileInfo
                binding.tvLocationDistance.text = this?.distanceKm
            }
            builder.locationUser.run {
                if (this != null) {
                    binding.tvLocationProfileCost.text = this.cost.toString()
                    val info = builder.locationProfileInfoByPeople
                    // The candy layout is visible when a location user exists and the profile info
                    // is either absent or has hideLocateCandy false. For example, a user plus
                    // hideLocateCandy true hides it.
                    binding.layoutLocateMsgCandy.visibility = if (info == null || !info.hideLocateCandy) View.VISIBLE else View.GONE
                }
                else {
                    binding.layoutLocateMsgCandy.visibility = View.GONE
                }
            }
            ivDismiss.setOnClickListener {
                dismiss()
            }
            // Taps are debounced at 500 ms, and the send-message callback runs, if set, before the
            // dialog closes.
            onDebouncedClick(layoutLocationShowProfile, 500L) {
                builder.onClickSendMessage?.invoke()
                dismiss()
            }
        }

    }
}
