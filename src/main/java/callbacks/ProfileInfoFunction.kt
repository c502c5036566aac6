package callbacks

import com.norlanor.dorvalia.data.entity.selfielab.SelfieLabMeta
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import unnamed.SelfieItemType
import unnamed.SelfieProfileItem

/** The selfie lab's start: my photos fill the six slots in order, the rest stay empty. */
class ProfileInfoFunction(private val activity: SelfieLabProfileActivity, val kind: Int) :
    Function<SelfieLabMeta, SingleSource<ArrayList<SelfieProfileItem>>> {
    override fun apply(meta: SelfieLabMeta): SingleSource<ArrayList<SelfieProfileItem>> {
        val photos = meta.images?.originals.orEmpty().take(6)
        val slots = ArrayList<SelfieProfileItem>()
        photos.forEach { slots.add(SelfieProfileItem(SelfieItemType.PHOTO, it)) }
        while (slots.size < 6) slots.add(SelfieProfileItem(SelfieItemType.EMPTY, null))
        return Single.just(slots)
    }
}
