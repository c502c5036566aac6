/*
 * Searches sologram tags. An IME action on searchField calls search, which asks the repository for
 * tag metadata off the main thread. Back on the main thread, it fills the ListView's ArrayAdapter
 * with the tag names. The loading flag keeps at most one search in flight; disposables holds the
 * requests and is cleared in onDestroy.
 */
package com.norlanor.presenter.sologram.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import com.DorvaLia.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.SologramRepository
import unnamed.SologramSearchActivityInjector

/** Sologram tag search: the tags matching what was typed, each with its post count. */
class SologramSearchActivity : unnamed.BaseComponentActivity() {
    lateinit var bookingRepository: SologramRepository

    /** True while a search runs, so that a second one waits for it. */
    val loading = AtomicBoolean(false)
    private val disposables = CompositeDisposable()
    lateinit var searchField: EditText
    private lateinit var adapter: ArrayAdapter<String>

    override fun inject() {
        (generatedComponent() as SologramSearchActivityInjector).injectSologramSearchActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        searchField = EditText(this).apply {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setSingleLine()
            // Any editor action, not only search, runs a search, and returning true consumes it.
            setOnEditorActionListener { v, _, _ -> search(v.text.toString()); true }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchField)
            addView(ListView(context).also { it.adapter = adapter })
        })
    }

    fun search(query: String) {
        // Blank input is ignored. compareAndSet turns loading on, and it fails while a search is
        // in flight, so this call then returns without searching. The query goes out trimmed.
        if (query.isBlank() || !loading.compareAndSet(false, true)) return
        disposables.add(
            bookingRepository.searchMetadata(query.trim(), "tag", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading.set(false) }
                .subscribe({ parent ->
                    val tags = parent.data?.tags ?: return@subscribe
                    // Reached only when the response carries tags, so a response without data
                    // keeps the previous results; an empty tag list clears them and shows a toast.
                    adapter.clear()
                    if (tags.isEmpty()) toast(R.string.sologram_search_empty_tags)
                    else adapter.addAll(tags.map { it.name })
                }, { toast(it.message ?: "") })
        )
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
