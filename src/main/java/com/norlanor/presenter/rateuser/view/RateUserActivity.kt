/*
 * Shows a one-way pager of user profiles to be rated, and reflects the rating session's loading
 * state and progress in the layout. Ratings from the pager's adapter flow through the page
 * listener into the view model. The view model's status, progress, pages and message streams are
 * observed with binder callbacks that get this activity. The companion's static functions let
 * outside code reach the private binding and adapter to redraw the screen. A result from the web
 * screen, unless it was cancelled, triggers a fresh load.
 */
package com.norlanor.presenter.rateuser.view

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.DorvaLia.R
import com.DorvaLia.api.models.rateuser.RateProgress
import com.DorvaLia.api.models.rateuser.RateStatus
import unnamed.BaseActivity
import com.norlanor.presenter.web.WebActivity
import databinding.RateUserBinding
import unnamed.ErrorConsumer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.FunctionAdapter
import membership.MembershipClickListener
import observers.MessageBinder
import observers.PagesBinder
import observers.ProgressBinder
import observers.StatusBinder
import unnamed.RateUserAdapter
import reports.ShowTotalClickListener
import unnamed.StyleSpanApplier as SpanColorHelper
import viewmodel.RateUserViewModel

class RateUserActivity : BaseActivity() {

    private lateinit var binding: RateUserBinding

    /**
     * Created on first access, which is the pager setup in onCreate, so the same instance backs
     * both the pager and adapterOf.
     */
    private val adapter: RateUserAdapter by lazy {
        RateUserAdapter(pageListener)
    }

    private var lastPosition: Int = -1

    private val pageListener = object : RateUserAdapter.PageListener {
        override fun onOpenUrl(openUrl: String) {
            webLauncher.launch(
                WebActivity.getWebOpenIntent(this@RateUserActivity, openUrl)
                    .also { it.putExtra("from", "") }
            )
        }

        // A rating that arrives while the view model reports a submission in progress is dropped
        // entirely. It is not tracked, sent or vibrated.
        override fun onRated(postion: Int, score: Float, id: Int) {
            if (viewModel.submitting.value == true) return
            // The tracking event runs on the io scheduler, and its errors go to ErrorConsumer, so
            // a failed send never interrupts the rating itself.
            AppEvent.send(
                1,
                "my_ideal_type_score",
                bundleOf(Pair("score", score.toString()))
            )
                .subscribeOn(Schedulers.io())
                .subscribeBy(onError = ErrorConsumer()::accept)
            // false when the rated page is the last one
            val nextUser = adapter.itemCount != (postion + 1)
            // The score is truncated, not rounded, so 3.7 becomes 3. With five pages, rating
            // position 4 gives 5 != 5, so nextUser is false.
            viewModel.rate(id, score.toInt(), nextUser)
            // Only scores of 3 or more give a 50 ms haptic pulse. On API 26+ it uses the lowest
            // explicit amplitude, 1 of 255.
            if (score >= 3.0f) {
                val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(50, 1))
                } else {
                    vibrator.vibrate(50)
                }
            }
            lastPosition = postion
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity reaches STARTED, as the
     * result API requires.
     */
    private val webLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_CANCELED) {
                viewModel.load()
            }
        }

    /**
     * Lazy, so the listener and launcher above can refer to it even though it is declared after
     * them. It resolves on first use, when the activity is attached.
     */
    private val viewModel: RateUserViewModel by lazy {
        ViewModelProvider(this, RateUserViewModel.Factory()).get(
            RateUserViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RateUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        setBarTitle(getString(R.string.rate_user_main_activity_title))
        binding.rateUserPager.run {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Swiping is disabled, so the user cannot move between pages by hand.
            isUserInputEnabled = false
            // The pages PagesBinder fills (adapterOf) show in this pager.
            adapter = this@RateUserActivity.adapter
        }
        // The load starts before the observers attach. LiveData still delivers the latest value to
        // each observer once the activity is active.
        viewModel.load()
        viewModel.status.observe(this@RateUserActivity, CallbackObserver(StatusBinder(this@RateUserActivity)))
        viewModel.progress.observe(this@RateUserActivity, CallbackObserver(ProgressBinder(this@RateUserActivity)))
        viewModel.pages.observe(this@RateUserActivity, CallbackObserver(PagesBinder(this@RateUserActivity)))
        viewModel.message.observe(this@RateUserActivity, CallbackObserver(MessageBinder(this@RateUserActivity)))
    }

    /**
     * Wraps a plain function as a LiveData observer. Two wrappers of the same function compare
     * equal, so removing or re-adding an observer matches by the function it holds.
     */
    @Suppress("UNCHECKED_CAST")
    class CallbackObserver<PAYLOAD>(private val callback: (PAYLOAD) -> Unit) : Observer<PAYLOAD>, FunctionAdapter {

        override fun onChanged(value: PAYLOAD) {
            callback.invoke(value)
        }

        override fun getFunctionDelegate(): (PAYLOAD) -> Unit = callback

        /**
         * Any observer that also exposes a function delegate is compared by that delegate alone.
         * hashCode follows the same callback, which keeps the two consistent.
         */
        override fun equals(other: Any?): Boolean {
            return if (other !is Observer<*> || other !is FunctionAdapter) {
                false
            } else {
                callback == other.getFunctionDelegate()
            }
        }

        override fun hashCode() = callback.hashCode()

    }

    override fun onResume() {
        super.onResume()
        val bundle=Bundle()
        bundle.putString("screen_name","my_ideal_type_main")
    }

    companion object {
        private const val initialPosition = 0

        @JvmStatic
        fun bindStatus(activity: RateUserActivity, status: RateStatus?) {
            activity.binding.run {
                rateUserPager.visibility = View.INVISIBLE
                loadingLayout.visibility = View.VISIBLE
                loadingProgressLayout.visibility = View.INVISIBLE
                loadingTitle.visibility = if (status?.texts?.title.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                loadingTitle.text = status?.texts?.title.orEmpty()
                loadingDescription.visibility =
                    if (status?.texts?.description.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                loadingDescription.text = status?.texts?.description.orEmpty()
            }
        }

        @JvmStatic
        fun bindProgress(activity: RateUserActivity, ratingProgress: RateProgress?) {
            // Missing counts fall back to 0, so a null progress yields an empty bar.
            activity.binding.reportProgress.progress = ratingProgress?.progress?.now ?: 0
            activity.binding.reportProgress.max = ratingProgress?.progress?.max ?: 0

            // With empty text, reportStatus keeps whatever text and size it had before.
            if (!ratingProgress?.text.isNullOrEmpty()) {
                val textStyleConfig = ratingProgress?.textStyleConfig ?: emptyList()
                activity.binding.reportStatus.text = SpannableStringBuilder(
                    ratingProgress?.text
                ).also {
                    SpanColorHelper.applyTextStyles(
                        it,
                        textStyleConfig
                    )
                }
                // Falls back to 16sp when no size is given.
                activity.binding.reportStatus.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, ratingProgress?.textSize?.toFloat() ?: 16.0f
                )
            }

            // If isAvailable is true but progress is null, both sides are null and compare equal,
            // so this branch is taken. With now 3 and max 5, the next branch applies instead.
            if (ratingProgress?.isAvailable == true && ratingProgress.progress?.now == ratingProgress.progress?.max) {
                activity.binding.reportStatus.setOnClickListener(MembershipClickListener(12, ratingProgress, activity))
                activity.binding.oldReportStatus.visibility = View.INVISIBLE
            } else if (ratingProgress?.isAvailable == true && (ratingProgress.progress?.now ?: 0) < (ratingProgress.progress?.max ?: 0)) {
                activity.binding.reportStatus.setOnClickListener(null)
                activity.binding.oldReportStatus.setOnClickListener(ShowTotalClickListener(13, ratingProgress, activity))
                activity.binding.oldReportStatus.visibility = View.VISIBLE
            } else {
                activity.binding.reportStatus.setOnClickListener(null)
                activity.binding.oldReportStatus.setOnClickListener(null)
                activity.binding.oldReportStatus.visibility = View.INVISIBLE
            }

            // Hidden only when there is no text and either count is 0 or below. For example, empty
            // text with now 0 and max 5 gives GONE, while any text keeps it visible.
            activity.binding.loadingProgressLayout.visibility =
                if (ratingProgress?.text.isNullOrEmpty() &&
                    ((ratingProgress?.progress?.now ?: 0) <= 0 ||
                        (ratingProgress?.progress?.max ?: 0) <= 0)
                ) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun adapterOf(activity: RateUserActivity): RateUserAdapter = activity.adapter

    }


}
