/*
 * Turns one curation and its ad entries into a list section of header, items and divider.
 * onCreateCuration wraps each entry through makeViewItem, builds the header from the curation
 * title only the first time, then calls onUpdate. onUpdate is the single publishing path: it drops
 * entries whose ad is removed, clears the section when none remain, and otherwise hands header,
 * items and divider to update.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.isRemoved
import com.tnkfactory.ad.rwd.data.view.AdListCuration
import com.tnkfactory.ad.style.ITnkOffAdCuration
import com.tnkfactory.ad.style.ITnkOffAdItem

class TnkCurationNormal : ITnkOffAdCuration() {
    var arrCurationItem: ArrayList<ITnkOffAdItem> = arrayListOf()

    var header: TnkCurationHeader? = null
    var divider: TnkAdCurationSecondaryDividerItem = TnkAdCurationSecondaryDividerItem()

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun onCreateCuration(tnkContext: TnkContext, curation: AdListCuration, arrAdItem: List<AdListVo>) {
        super.onCreateCuration(tnkContext, curation, arrAdItem)

        arrAdItem.forEach {
            arrCurationItem.add(makeViewItem(tnkContext, it))
        }

        // Since the header is made only once and arrCurationItem is never emptied here, a second
        // call keeps the first title and appends to the earlier items.
        if (header == null) header = TnkCurationHeader(curation.crt_title)
        onUpdate()
    }

    override fun onUpdate(): Boolean {
        val h = arrCurationItem.filter { it.adItem.isRemoved() }
        arrCurationItem.removeAll(h)
        if (arrCurationItem.size < 1) {
            clear()
            return true
        }

        val curations = mutableListOf<ITnkOffAdItem>()
        header?.let { curations.add(it) }
        curations.addAll(arrCurationItem)
        curations.add(divider)
        update(curations)
        // At this point at least one item remains, so this returns true, as the empty branch does.
        return arrCurationItem.size > 0
    }
}
