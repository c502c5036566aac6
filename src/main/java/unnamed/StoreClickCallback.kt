package unnamed

import androidx.lifecycle.MutableLiveData
import com.norlanor.presenter.sologram.feed.SologramFeedActivity
import com.norlanor.presenter.sologram.feed.SologramFeedViewModel

/** What the feed screen is to do for a tapped member (their profile), set by the view model's callbacks. */
class StoreClickCallback(val viewModel: SologramFeedViewModel) : MutableLiveData<(SologramFeedActivity) -> Unit>()
