/*
 * Shows a CPS "my" dialog whose list is a 12-span grid of items built from the given AdListVo
 * entries. It is its own LifecycleOwner: the registry moves to started in init and onStart and to
 * stopped in onStop. The repository's dataChanged observer, which redraws the grid, is attached in
 * initView and onStart and removed in onStop. Three tab views share onTabSelected, which
 * highlights one tab and toggles the list area.
 */
package com.tnkfactory.ad.basic

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.layout.TnkLayoutType
import com.tnkfactory.ad.style.ITnkOffAdItem
import unnamed.ItemAdapter
import unnamed.Lifecycle
import unnamed.LifecycleOwner
import unnamed.LifecycleRegistry

/**
 * CPS 마이 화면(주문, 좋아요, 최근 본 상품 탭)을 표시하는 다이얼로그
 */
class TnkCpsMyDialog(
    context: Context,
    url: String,
    val adList: List<AdListVo>,
) :
    CpsDetailWebDialog(context, url), LifecycleOwner {

    // LifecycleOwner
    private val lazyLifecycle = lazy {
        LifecycleRegistry(this, true)
    }

    /**
     * Created on first access, and init already touches it, so the registry exists from
     * construction on.
     */
    private val lifecycleRegistry get() = lazyLifecycle.value
    val adapter = ItemAdapter()

    /**
     * The context passed in must be a FragmentActivity, or construction fails with a
     * ClassCastException.
     */
    val activity = context as FragmentActivity

    init {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun getLayoutId(): Int {
        return R.layout.com_tnk_offerwall_cps_webview_my
    }


    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun initView() {
        rvCpsMyLike.adapter = adapter
        // The span count of 12 is given to both the grid and the adapter, and the adapter's lookup
        // decides how many of the 12 columns each item takes.
        GridLayoutManager(context, 12).apply {
            adapter.setSpanCount(12)
            spanSizeLookup = adapter.getSpanSizeLookup()
            rvCpsMyLike.layoutManager = this
        }
        val items = adList.map { adListVo ->
            (TnkAdConfig.getLayoutInfo(TnkLayoutType.AD_LIST_CPS_NORMAL).viewClass.java.newInstance() as ITnkOffAdItem).apply {
                onItemInit(TnkContext(activity), adListVo)
            }
        }
        items.forEachIndexed { i, model ->
            model.setPosition(i)
        }
        adapter.addAll(items)
        observeDataChanged()
        comTnkOffCpsOrder.setOnClickListener(this::onTabSelected)
        comTnkOffCpsMyLike.setOnClickListener(this::onTabSelected)
        comTnkOffCpsMyRecent.setOnClickListener(this::onTabSelected)

        // A simulated click selects the order tab at start, which hides the list area.
        comTnkOffCpsOrder.performClick()
    }

    override fun onStart() {
        super.onStart()
        lazyLifecycle.value.handleLifecycleEvent(Lifecycle.Event.ON_START)
        observeDataChanged()
    }

    override fun onStop() {
        super.onStop()
        lazyLifecycle.value.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        TnkCore.offRepository.dataChanged.removeObservers(this)
    }

    /**
     * Removing this owner's observers first keeps a single observer when both initView and onStart
     * call this. A true value redraws every item, and false is ignored.
     */
    private fun observeDataChanged() {
        TnkCore.offRepository.run {
            dataChanged.removeObservers(this@TnkCpsMyDialog)
            dataChanged.observe(this@TnkCpsMyDialog) {
                if (it) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Only the clicked tab is selected and underlined. The list area is shown for the like and
     * recent tabs and hidden for the order tab.
     */
    fun onTabSelected(v: View) {
        comTnkOffCpsOrder.isSelected = v.equals(comTnkOffCpsOrder)
        comTnkOffMyMenuFaqUnderline.visibility = if (v.equals(comTnkOffCpsOrder)) View.VISIBLE else View.GONE

        comTnkOffCpsMyLike.isSelected = v.equals(comTnkOffCpsMyLike)
        comTnkOffCpsMyLikeUnderline.visibility = if (v.equals(comTnkOffCpsMyLike)) View.VISIBLE else View.GONE

        comTnkOffCpsMyRecent.isSelected = v.equals(comTnkOffCpsMyRecent)
        comTnkOffCpsMyRecentUnderline.visibility = if (v.equals(comTnkOffCpsMyRecent)) View.VISIBLE else View.GONE

        val isJoin = comTnkOffCpsOrder.isSelected
        llCpsMyLike.visibility = if (!isJoin) View.VISIBLE else View.GONE

    }

    /**
     * Each of these looks up its view on every access instead of caching it.
     */
    val comTnkOffCpsOrder: View
        get()= findViewById(R.id.com_tnk_off_cps_my_order)
    val comTnkOffCpsMyLike: View
        get()=  findViewById(R.id.com_tnk_off_cps_my_like)
    val comTnkOffCpsMyRecent: View
        get()=  findViewById(R.id.com_tnk_off_cps_my_recent)
    val comTnkOffMyMenuFaqUnderline: View
        get()= findViewById(R.id.com_tnk_off_cps_my_order_under_line)
    val comTnkOffCpsMyLikeUnderline: View
        get()= findViewById(R.id.com_tnk_off_cps_my_like_underline)
    val comTnkOffCpsMyRecentUnderline: View
        get()= findViewById(R.id.com_tnk_off_cps_my_recent_under_line)
    val rvCpsMyLike: RecyclerView
        get() = findViewById(R.id.com_tnk_off_cps_my_rv_like)
    val llCpsMyLike: View
        get() = findViewById(R.id.com_tnk_off_cps_my_like_layout)
}
