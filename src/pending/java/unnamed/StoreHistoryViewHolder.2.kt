package unnamed

import android.view.View
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity

class StoreHistoryViewHolder(view: View) : BaseViewHolder(view) {
    override fun setData(data: Any) {
        // This cast throws ClassCastException for any other data type.
        val history = data as SologramEntity.StoreHistory
    }
}
