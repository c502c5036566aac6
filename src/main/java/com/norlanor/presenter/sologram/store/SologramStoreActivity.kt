/*
 * Shows my sologram storage: a post count line above a pull-to-refresh list of notices. onCreate
 * builds the views and calls refresh. refresh reads the store metadata off the main thread and,
 * back on it, writes the count and hands the notification history to StoreHistoryAdapter. The
 * swipe gesture goes through RefreshListener, built with this activity. disposables is cleared in
 * onDestroy.
 */
package com.norlanor.presenter.sologram.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.RefreshListener
import unnamed.SologramRepository
import unnamed.SologramStoreActivityInjector
import unnamed.StoreHistoryViewHolder

/** My sologram storage: how many posts I made and the notices (reactions, comments) on them, one StoreHistoryViewHolder row each. */
class SologramStoreActivity : unnamed.BaseComponentActivity() {
    lateinit var bookingRepository: SologramRepository

    private val disposables = CompositeDisposable()
    lateinit var postCountView: TextView
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var notices: RecyclerView
    val adapter = StoreHistoryAdapter()

    override fun inject() {
        (generatedComponent() as SologramStoreActivityInjector).injectSologramStoreActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postCountView = TextView(this)
        notices = RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        refreshLayout = SwipeRefreshLayout(this).also {
            it.addView(notices)
            it.setOnRefreshListener(RefreshListener(this))
        }
        setContentView(LinearLayout(this).also {
            it.orientation = LinearLayout.VERTICAL
            it.addView(postCountView)
            // The list takes the rest of the column below the count line.
            it.addView(refreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
        refresh()
    }

    /**
     * doFinally clears the swipe spinner on success, error or disposal, so the spinner stops once
     * the request ends either way.
     */
    fun refresh() {
        disposables.add(
            bookingRepository.getStoreMetadata()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { refreshLayout.isRefreshing = false }
                .subscribe({ parent ->
                    val store = parent.data ?: return@subscribe
                    // Runs only when the response has data; without it, the count and the list
                    // keep what they showed.
                    postCountView.text = getString(R.string.sologram_store_post_count, store.postCount)
                    // The adapter's list is replaced rather than copied into, so the rows show
                    // exactly the server's history.
                    adapter.items = store.notifications.history
                    adapter.notifyDataSetChanged()
                }, { toast(it.message ?: "") })
        )
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /** The notices, one StoreHistoryViewHolder each. */
    class StoreHistoryAdapter : RecyclerView.Adapter<StoreHistoryViewHolder>() {
        var items: List<SologramEntity.StoreHistory> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StoreHistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_sologram_store_history, parent, false)
        )

        /**
         * Each row draws itself from its StoreHistory through setData.
         */
        override fun onBindViewHolder(holder: StoreHistoryViewHolder, position: Int) = holder.setData(items[position])

        override fun getItemCount() = items.size
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
