/*
 * Embeds a grid of up to five ads from the shared offerwall repository, with install-complete ads
 * first. The layout is its own LifecycleOwner, so the repository's dataChanged observer follows
 * the view's attachment and is destroyed once the view is detached. The init block inflates the
 * layout, sets up the lifecycle and the adapter, fills the grid once and then refills it whenever
 * dataChanged emits true. updateItem drops any failure, which leaves the previous adapter
 * contents.
 */
package com.tnkfactory.ad.basic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.isCorrectItem
import com.tnkfactory.ad.off.data.isInstallComplete
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.style.ITnkOffAdItem
import unnamed.ItemAdapter
import unnamed.LifecycleEvent
import unnamed.LifecycleOwner
import unnamed.LifecycleRegistry

class TnkEmbedAdList(private val context: TnkContext): LinearLayout(context.activity),
    LifecycleOwner {
    private val lifecycleRegistry by lazy { LifecycleRegistry(this, true) }

    /**
     * Reading lifecycleRegistry here creates the lazy registry while the object is still being
     * built, before init runs.
     */
    override val lifecycle: LifecycleEvent = lifecycleRegistry

    val adapter = ItemAdapter()

    lateinit var root: ViewGroup
    /**
     * Uses layout info key 10 for adType 4 and key 0 for every other type, then creates that view
     * class for the entry.
     */
    fun getBasicAdItem(adItem: AdListVo): ITnkOffAdItem {
        val layoutInfo =
            TnkAdConfig.getLayoutInfo(if (adItem.adType == 4) 10 else 0)
        return ITnkOffAdItem.newInstance(context, layoutInfo.viewClass, adItem)
    }

    lateinit var recyclerview: RecyclerView

    init {
        val li = LayoutInflater.from(context.activity)
        root = li.inflate(R.layout.com_tnk_offerwall_ad_popular_list, this, false) as ViewGroup
        addView(root)
        recyclerview = root.findViewById(R.id.com_tnk_off_rv_popular_list)
        // the lifecycle is resumed while attached and destroyed once detached, which lets
        // dataChanged drop its observer
        lifecycleRegistry.currentState = LifecycleEvent.State.INITIALIZED
        // Not attached: a listener sets RESUMED on attach and DESTROYED on the first detach, and
        // the second block sets CREATED for now. Already attached: RESUMED at once, and the second
        // block only adds the detach listener.
        if (isAttachedToWindow) {
            lifecycleRegistry.currentState = LifecycleEvent.State.RESUMED
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    lifecycleRegistry.currentState = LifecycleEvent.State.RESUMED
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Removes itself on the first detach, which ends the lifecycle.
                    removeOnAttachStateChangeListener(this)
                    lifecycleRegistry.currentState = LifecycleEvent.State.DESTROYED
                }
            })
        }

        if (!isAttachedToWindow) {
            lifecycleRegistry.currentState = LifecycleEvent.State.CREATED
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    lifecycleRegistry.currentState = LifecycleEvent.State.DESTROYED
                }
            })
        }

        // This single-column manager is only a placeholder; each updateItem call replaces it with
        // one sized to the list.
        recyclerview.layoutManager = GridLayoutManager(context.activity,1)
        recyclerview.adapter = adapter


        // Filling the grid before observing makes it show data even if dataChanged never emits.
        updateItem()
        TnkCore.offRepository.dataChanged.observe(this) { isInstalled ->
            if (isInstalled) {
                updateItem()
            }
        }
    }

    /**
     * Keeps entries that pass isCorrectItem and sorts by install state in descending order, true
     * before false. Since the sort is stable, the repository order stays the same within each
     * group, so [A, B✓, C, D✓] becomes [B, D, A, C].
     */
    val popular: List<AdListVo>
        get() = TnkCore.offRepository.adList.asSequence()
            .filter { it.isCorrectItem(context.activity) }
            .sortedWith { o1, o2 ->
                compareValues(
                    o2.isInstallComplete(context.activity),
                    o1.isInstallComplete(context.activity)
                )
            }
            .toList()

    fun updateItem() {
        // If reading the repository throws, the method returns early and the adapter is not
        // changed.
        val popularList = try {
            popular
        } catch (e: Exception) {
            return
        }

        try {
            // The column count equals the number of cells shown: 8 ads give 5 columns showing the
            // first 5, and 3 ads give 3 columns.
            if (popularList.size > 5) {
                recyclerview.layoutManager = GridLayoutManager(context.activity, 5)
                popularList.subList(0, 5)
            } else {
                // An empty list still uses a span count of 1, since GridLayoutManager rejects 0;
                // the adapter is then cleared.
                recyclerview.layoutManager = GridLayoutManager(context.activity, popularList.size.coerceAtLeast(1))
                popularList
            }.map {
                getBasicAdItem(it)
            }.also {
                if (it.isNotEmpty()) {
                    // Only the last cell is marked BOTTOM; all other cells keep the direction
                    // their item class gives them.
                    it.last().direction = TnkDirection.BOTTOM
                }
                adapter.update(it)
            }
        } catch (e: Exception) {
        }
    }

}
