package com.norlanor.presenter.sologram.store

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.DorvaLia.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.SologramRepository
import unnamed.SologramStoreActivityInjector

/** My sologram storage: how many posts I made and the notices (reactions, comments) on them. */
class SologramStoreActivity : unnamed.BaseComponentActivity() {
    lateinit var bookingRepository: SologramRepository

    private val disposables = CompositeDisposable()
    private lateinit var adapter: ArrayAdapter<String>

    override fun inject() {
        (generatedComponent() as SologramStoreActivityInjector).injectSologramStoreActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        setContentView(ListView(this).also { it.adapter = adapter })
        refresh()
    }

    fun refresh() {
        disposables.add(
            bookingRepository.getStoreMetadata()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ parent ->
                    val store = parent.data ?: return@subscribe
                    adapter.clear()
                    adapter.add(getString(R.string.sologram_store_post_count, store.postCount))
                    adapter.addAll(store.notifications.history.map { "${it.nickname} ${it.descriptionText}" })
                }, { toast(it.message ?: "") })
        )
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
