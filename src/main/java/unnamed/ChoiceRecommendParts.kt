package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.choice.Choice
import com.norlanor.presenter.choice.view.recommend.ChoiceRecommendView

/** Who hears of the recommendation view's requests (no view sets one yet). */
interface RecommendListener

/** Photo pages of a recommended user: [cardFactory] makes each page, [decorator] tells pages apart. */
class ChoicePagerAdapter(
    private val cardFactory: ChoiceCardFactory,
    decorator: ChoiceItemDecorator,
    val recommendCallback: (Int, String, Int) -> Any?,
) : ListAdapter<Choice.Recommend.User.Photo.Item, RecyclerView.ViewHolder>(decorator) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(cardFactory.create(parent)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        ImageLoader.load(image.context, getItem(position).photoUrl, image)
    }
}

/** Makes a full-page photo view of the recommendation pager. */
class ChoiceCardFactory(private val kind: Int, private val context: Context, private val view: ChoiceRecommendView) {
    fun create(parent: ViewGroup): ImageView = ImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
}

/** The same photo is the one at the same address. */
class ChoiceItemDecorator(private val context: Context, private val kind: Int) : DiffUtil.ItemCallback<Choice.Recommend.User.Photo.Item>() {
    override fun areItemsTheSame(oldItem: Choice.Recommend.User.Photo.Item, newItem: Choice.Recommend.User.Photo.Item) =
        oldItem.photoUrl == newItem.photoUrl

    override fun areContentsTheSame(oldItem: Choice.Recommend.User.Photo.Item, newItem: Choice.Recommend.User.Photo.Item) =
        oldItem == newItem
}

/**
 * Draws a recommendation state into the view (kind 0): a user's photos and profile, or, with no user left, the
 * completion texts; the next and previous buttons get the state's listeners.
 */
class RecommendStateCallback(private val kind: Int, private val view: ChoiceRecommendView, private val context: Context) :
    Observer<ChoiceViewModel.RecommendUiState?> {
    override fun onChanged(value: ChoiceViewModel.RecommendUiState?) {
        val recommend = value?.recommend ?: return
        val binding = view.binding
        val user = recommend.user
        if (user == null) {
            binding.layoutChoiceRecommendEmpty.rootView.visibility = View.VISIBLE
            binding.layoutChoiceRecommend.rootView.visibility = View.GONE
            binding.layoutChoiceRecommendEmpty.textTitle.text = recommend.texts.title
            binding.layoutChoiceRecommendEmpty.textDescription.text = recommend.texts.body
            binding.buttonNext.tapMainText = recommend.texts.buttonText
            AnalyticsLogger.logEventName("choice_todaymen_complete")
        } else {
            val content = binding.layoutChoiceRecommend
            view.adapter.submitList(user.photos.photos)
            content.dotIndicator.rebuildDots(user.photos.photos.size)
            content.profileBadgeView.setBadgeVisibility(user.realVerified, user.fbVerified, user.workVerified, user.hasVoice)
            content.age.text = String.format(", %s", user.age)
            content.nickname.text = user.nickname
            content.textIntroduce.text = user.modifier
            content.textTag.text = String.format("%s\u30fb%s", user.location, user.job)
            content.mbtiLabel.mbti = user.mbti
            content.mbtiLabel.visibility = if (user.mbti.isNotEmpty()) View.VISIBLE else View.GONE
            binding.layoutChoiceRecommendEmpty.rootView.visibility = View.GONE
            content.rootView.visibility = View.VISIBLE
            binding.buttonPrevious.visibility = if (recommend.canGoPrev) View.VISIBLE else View.GONE
            binding.buttonNext.tapMainText = context.getString(R.string.next)
        }
        binding.buttonNext.setOnClickListener(RecommendClickListener(value, user, view))
        binding.buttonPrevious.setOnClickListener(RecommendPreviousClickListener(value, view))
    }
}

/** A recommendation request failed: the buttons stay as they are. */
class RecommendErrorHandler(private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = error.printStackTrace()
}

typealias QuotaErrorHandler = RecommendErrorHandler
typealias SocialScoreErrorHandler = RecommendErrorHandler

/**
 * A recommendation request answered: kind 3 (the completion's button, recommend/done) shows the choice status
 * again; the others show the new recommendation, the shown one kept as the previous.
 */
class RecommendResultHandler(private val viewModel: ChoiceViewModel, private val kind: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        if (kind == 3) {
            viewModel.fetchChoice { viewModel.onStatusChanged((it as Choice.Status).status, null) }
            return
        }
        val shown = viewModel.recommendStateView.value?.recommend
        viewModel.recommendStateView.value = ChoiceViewModel.RecommendUiState(true, result as Choice.Recommend, shown)
    }
}

typealias QuotaResultHandler = RecommendResultHandler
typealias SocialScoreResultHandler = RecommendResultHandler
