/*
 * Header item of the CPS search list with two tap targets that call onCpsMyClick and
 * onCpsSearchClick on the context's event handler. It also acts as its own LifecycleOwner. Its
 * state starts at INITIALIZED, becomes RESUMED when the view attaches and becomes CREATED when it
 * detaches.
 */
package com.tnkfactory.ad.basic

import android.view.View
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkContext
import unnamed.AdListItem
import unnamed.ItemViewHolder
import unnamed.Job2
import unnamed.LifecycleOwner
import unnamed.LifecycleRegistry

class TnkAdListCpsSearchEdt(val tnkContext: TnkContext): AdListItem<ItemViewHolder>(), LifecycleOwner  {

    private val lifecycleRegistry: LifecycleRegistry by lazyFast {
        LifecycleRegistry(this, allowMainThread = true)
    }

    /**
     * Reading the lazy property here creates the registry during construction, before init runs,
     * and getLifecycle hands out this same instance.
     */
    private val registry: LifecycleRegistry = lifecycleRegistry

    init {
        lifecycleRegistry.setCurrentState(Job2.State.INITIALIZED)
    }

    override fun getLifecycle(): Job2 {
        return registry
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_cps_search_edt
    }

    override fun bind(viewHolder: ItemViewHolder, position: Int) {
        val rootView = viewHolder.itemView

        // 각각에 이벤트 등록.
        val myEditText = rootView.findViewById<View>(R.id.com_tnk_off_curation_ll_cps_my)
        // Each view is optional, and a layout lacking one just gets no listener for it.
        myEditText?.setOnClickListener { tnkContext.eventHandler.onCpsMyClick() }

        val editText = rootView.findViewById<View>(R.id.com_tnk_off_curation_ll_cps_search)
        editText?.setOnClickListener { tnkContext.eventHandler.onCpsSearchClick() }

    }


    override fun onViewAttachedToWindow(viewHolder: ItemViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        lifecycleRegistry.setCurrentState(Job2.State.RESUMED)
    }

    override fun onViewDetachedFromWindow(viewHolder: ItemViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        lifecycleRegistry.setCurrentState(Job2.State.CREATED)
    }

}
