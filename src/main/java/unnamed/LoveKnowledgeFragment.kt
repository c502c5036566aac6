/*
 * Shows a paged board of community posts in a RecyclerView built in code. While the fragment's
 * view lives, the repository's paging flow feeds one adapter that belongs to the fragment. Each
 * row is a padded TextView whose tap opens the item's URL. initialize refreshes that adapter so
 * paging starts again from the first page.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.dorvalia.data.entity.community.CommunityPost
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The community screen's "love_knowledge" tab (CommunityActivity, CommunityFragment): the love-knowledge board's
 * posts page by page (CommunityPostRepository.getPosts); a post, a recommended post or an ad opens its page.
 */
class LoveKnowledgeFragment : Fragment(), Initializable {
    /**
     * Lazy, so the API and repository are built on the first getPosts call in onViewCreated, not
     * when the fragment is constructed.
     */
    private val repository: CommunityPostRepository by lazy {
        CommunityRepositoryImpl(CommunityApiFactory.create(GsonProvider.retrofit))
    }
    /**
     * Created with the fragment and reused if its view is recreated; the paged data it holds is
     * replaced only by the next submitData.
     */
    private val adapter = PostAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // The qualified this is needed because inside apply, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@LoveKnowledgeFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle's scope cancels collection when the view is destroyed, and
        // collectLatest drops a pending submitData once newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repository.getPosts().collectLatest(adapter::submitData)
        }
    }

    /** Back on this tab: the board loads again from its first page. */
    override fun initialize() = adapter.refresh()

    private class PostAdapter : PagingDataAdapter<CommunityPost, RecyclerView.ViewHolder>(CommunityPostDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                val padding = dpToPx(16)
                setPadding(padding, padding, padding, padding)
                // A view made in code has no layout params, so the row gets full width and wraps
                // its text's height.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as TextView
            // getItem can return null for an item not loaded yet; that falls to else, giving empty
            // text and no link. An empty title falls back to the post's content.
            val (text, url) = when (val item = getItem(position)) {
                is CommunityPost.Content -> item.post.title.ifEmpty { item.post.content } to item.post.postUrl
                is CommunityPost.Recommend -> item.post.title.ifEmpty { item.post.content } to item.post.postUrl
                is CommunityPost.Ad -> item.title to item.url
                else -> "" to null
            }
            view.text = text
            // The listener is set again on every bind because holders are recycled; with a null
            // url the tap does nothing.
            view.setOnClickListener { if (url != null) WebLauncher.openUrl(view.context, 12, url) }
        }
    }
}
