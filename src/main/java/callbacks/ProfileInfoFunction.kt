package callbacks

import android.content.Intent
import com.norlanor.dorvalia.data.entity.selfielab.SelfieLabMeta
import com.norlanor.presenter.selfielab.ui.SelfieLabMainActivity
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import unnamed.SelfieItemType
import unnamed.SelfieProfileItem

/** The selfie lab's start: my photos fill the six slots in order, the rest stay empty; a first visit opens the entry screen. */
class ProfileInfoFunction(private val activity: SelfieLabProfileActivity, val kind: Int) :
    Function<SelfieLabMeta, SingleSource<ArrayList<SelfieProfileItem>>> {
    override fun apply(meta: SelfieLabMeta): SingleSource<ArrayList<SelfieProfileItem>> {
        // A first visit shows the lab's entry screen over this one; its button comes back here.
        if (meta.isFirst) activity.runOnUiThread { activity.startActivity(Intent(activity, SelfieLabMainActivity::class.java)) }
        val photos = meta.images?.originals.orEmpty().take(6)
        val slots = ArrayList<SelfieProfileItem>()
        photos.forEach { slots.add(SelfieProfileItem(SelfieItemType.PHOTO, it)) }
        while (slots.size < 6) slots.add(SelfieProfileItem(SelfieItemType.EMPTY, null))
        return Single.just(slots)
    }
}
