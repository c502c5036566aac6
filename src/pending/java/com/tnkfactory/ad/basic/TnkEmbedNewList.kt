/*
 * Shows filtered new ads from the shared offerwall repository in a horizontal list backed by
 * TnkAdAdapter. The view is its own LifecycleOwner and raises or lowers its state on window attach
 * and detach, which controls the coroutines and LiveData observation it starts. If the repository
 * list is empty at construction, a refresh is launched and dataChanged later fills the adapter.
 * Otherwise the adapter is filled at once.
 */
package com.tnkfactory.ad.basic

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.isCorrectItem
import com.tnkfactory.ad.off.data.isInstallComplete
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.layout.TnkLayoutType
import com.tnkfactory.ad.style.ITnkOffAdItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.TnkAdAdapter

/**
 * The view is built only in code from a TnkContext, so it has no XML constructor, and the lint
 * check for that is suppressed.
 */
@SuppressLint("ViewConstructor")
class TnkEmbedNewList(private val context: TnkContext) : LinearLayout(context.activity), LifecycleOwner {

	override val lifecycle : Lifecycle
		get() {
			return lifecycleRegistry
		}

	val mContext = context.activity

	var recyclerview : RecyclerView

	var root : ViewGroup

	val adapter = TnkAdAdapter()

	// 유효한 신규 광고를 설치 완료 여부로 정렬한 리스트
	val adList : List<AdListVo> by lazy { getPopular() }


	private val lifecycleRegistry : LifecycleRegistry by lazy { LifecycleRegistry(this) }

	/**
	 * LiveData delivers only while the owner is at least STARTED, so this observer fires only
	 * after attach has set RESUMED.
	 */
	private val dataObserver = Observer<Boolean> { isChanged -> // repository -> data -> 화면 반영
		if (isChanged) {
			addItems(TnkCore.offRepository.newsList)
		}
	}


	init {
		root = LayoutInflater.from(mContext).inflate(R.layout.com_tnk_offerwall_ad_popular_list, this, false) as ViewGroup

		addView(root)

		recyclerview = root.findViewById(R.id.com_tnk_off_rv_popular_list)

		// A view built while detached goes INITIALIZED, then CREATED, and its first attach sets
		// RESUMED. A view already attached goes RESUMED and drops to CREATED on its first detach.
		lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
		if (isAttachedToWindow) {
			lifecycleRegistry.currentState = Lifecycle.State.RESUMED
		} else {
			addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
				override fun onViewAttachedToWindow(p0: View) { removeOnAttachStateChangeListener(this); lifecycleRegistry.currentState = Lifecycle.State.RESUMED}
				override fun onViewDetachedFromWindow(p0: View) {}
			})
		}
		if (!isAttachedToWindow) {
			lifecycleRegistry.currentState = Lifecycle.State.CREATED
		} else { // (isAttachedToWindow)
			addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
				override fun onViewAttachedToWindow(p0: View) {}

				override fun onViewDetachedFromWindow(p0: View) {
					removeOnAttachStateChangeListener(this)
					lifecycleRegistry.currentState = Lifecycle.State.CREATED
				}
			})
		}

		// 좌, 우 스크롤 적용
		recyclerview.layoutManager = LinearLayoutManager(context.activity, LinearLayoutManager.HORIZONTAL, false)
		recyclerview.adapter = adapter

		// 초기에 데이터 바인딩
		if(TnkCore.offRepository.newsList.isEmpty()) { // repository 에 데이터가 존재하지 않으면 refresh 요청
			// The refresh runs off the main thread, and its result arrives through dataChanged,
			// not through this call.
			lifecycle.coroutineScope.launch(Dispatchers.IO) {
				TnkCore.refresh(null)
			}
			TnkCore.offRepository.dataChanged.observe(this, dataObserver)
			// Observing on each attach and removing on detach limits updates to the time the view
			// is on screen.
			addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
				override fun onViewAttachedToWindow(p0: View) {
					TnkCore.offRepository.dataChanged.observe(this@TnkEmbedNewList, dataObserver)
				}
				override fun onViewDetachedFromWindow(p0: View) {
					TnkCore.offRepository.dataChanged.removeObserver(dataObserver)
				}
			})
		}else{
			addItems(TnkCore.offRepository.newsList)
		}
	}


	fun addItems(arrListVo:ArrayList<AdListVo>){

		// The argument only decides whether to go on, and the items shown always come from adList.
		// That list is computed on its first read and then kept, so later calls show the same
		// items.
		lifecycle.coroutineScope.launch(Dispatchers.Main) {
			// 아이템 비어있으면 return
			if(arrListVo.isEmpty()){
				return@launch
			}

			adapter.clearItems()

			val count = adList.size

			if(count == 0){
				return@launch
			}

			adapter.addItems(adList)

			adapter.notifyDataSetChanged()
		}
	}

	/*
	* 신규 광고 위젯용 리스트에서 유효한 항목만 걸러 설치 완료 여부로 정렬
	*/
	fun getPopular(): List<AdListVo> {
		// Installed items come first because o2 is compared before o1. For example, [A not
		// installed, B installed] becomes [B, A], and the stable sort keeps the order within each
		// group.
		val result = TnkCore.offRepository.newsList
			.asSequence()
			.filter { it.isCorrectItem(mContext) }
			.sortedWith( { o1, o2 -> compareValues(o2.isInstallComplete(mContext), o1.isInstallComplete(mContext)) } )
			.toList()
		return result
	}

	/**
	 *  광고 위젯 안에 하부 광고 아이템 객체를 만들기 위함.
	 */
	fun getBasicAdItem(adItem:AdListVo):ITnkOffAdItem {
		// One item is built for the ad with the view class configured for the news list layout
		// type.
		val layoutInfo  = TnkAdConfig.getLayoutInfo(TnkLayoutType.AD_LIST_NEWS)
		return ITnkOffAdItem.newInstance(context,layoutInfo.viewClass,adItem)
	}

	override fun onWindowVisibilityChanged(visibility: Int) {
		super.onWindowVisibilityChanged(visibility)

	}
}
