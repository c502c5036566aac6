/*
 * Holds a spacer row: setData casts the item to PlayGroundMargin but sets nothing on the view.
 */
package unnamed

import android.view.View
import com.norlanor.dorvalia.data.entity.playground.PlayGroundMargin

class PlayGroundMarginViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
    /**
     * 데이터를 UI에 적용
     *
     * @param data
     */
    override fun setData(data: Any?) {
        (data as PlayGroundMargin?)
    }
}
