/*
 * Builds the flat list of rows for a voice storage screen from two sections, MyVoice items and
 * LikeVoice items. Each section can have a header, an empty placeholder and a more button. Callers
 * set the header, empty, pagination and cursor fields, then call submitList. submitList puts the
 * rows together, stores them on the main thread, and tells the presenter either to submit the new
 * list or to purge unchanged items. getStorageItem reads from that stored list.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.voice.NextIdxTypePagination
import com.norlanor.dorvalia.data.entity.voice.TimeOffsetTypePagination
import com.norlanor.dorvalia.data.entity.voicemessage.LikeVoice
import com.norlanor.dorvalia.data.entity.voicemessage.LikeVoiceEmpty
import com.norlanor.dorvalia.data.entity.voicemessage.LikeVoiceHeader
import com.norlanor.dorvalia.data.entity.voicemessage.MoreButton
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoice
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceEmpty
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceHeader
import com.norlanor.dorvalia.data.entity.voicemessage.StorageDivider
import com.norlanor.dorvalia.data.entity.voicemessage.StorageFooter
import com.norlanor.dorvalia.data.entity.voicemessage.VoiceStorageData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class VoiceStorageAdapter(private val presenter: VoiceStoragePresenter, private val disposables: CompositeDisposable) {
    var myVoiceHeader: MyVoiceHeader? = null
    var likeVoiceHeader: LikeVoiceHeader? = null
    var storageFooter: StorageFooter? = null

    var myVoiceEmpty: MyVoiceEmpty? = null
    var likeVoiceEmpty: LikeVoiceEmpty? = null

    /**
     * Each pagination field is paired with the cursor below it: the time-offset pair serves the
     * MyVoice section and the next-idx pair serves the LikeVoice section.
     */
    var timeOffsetPagination: TimeOffsetTypePagination? = null
    var nextIdxPagination: NextIdxTypePagination? = null

    var timeOffsetCursor: String? = null
    var nextIdxCursor: String? = null

    /**
     * Replaced only inside the Single in submitList, so it always holds the list that was last
     * committed.
     */
    private val storageItems = arrayListOf<Any>()
    val myVoiceList = arrayListOf<MyVoice>()
    val likeVoiceList = arrayListOf<LikeVoice>()

    /**
     * Goes through ListUtils.getOrNull on the committed rows and casts the result to
     * VoiceStorageData.
     */
    fun getStorageItem(idx: Int) = ListUtils.getOrNull(idx, storageItems) as VoiceStorageData?

    fun submitList(
        myVoices: ArrayList<MyVoice>? = myVoiceList,
        likeVoices: ArrayList<LikeVoice>? = likeVoiceList,
        timeCursor: String? = timeOffsetCursor
    ) {

        val items = arrayListOf<Any>()
        // The fields are copied into locals because a mutable property cannot be smart-cast after
        // its null check.
        val myVoiceEmpty = this.myVoiceEmpty
        val likeVoiceEmpty = this.likeVoiceEmpty
        val myVoiceHeader = this.myVoiceHeader
        val likeVoiceHeader = this.likeVoiceHeader
        val timeOffsetPagination = this.timeOffsetPagination
        val nextIdxPagination = this.nextIdxPagination

        val storageFooter = this.storageFooter

        // Unlike timeCursor, this cursor cannot be passed as an argument and always comes from the
        // field.
        val nextIdxCursor = this.nextIdxCursor

        if (myVoiceHeader != null) {
            items.add(myVoiceHeader)
        }

        // A null or empty section gets only its placeholder, with no more button, no divider and
        // no footer.
        if (myVoices.isNullOrEmpty()) {
            if (myVoiceEmpty != null) {
                items.add(myVoiceEmpty)
            }
        } else {
            myVoices.forEach {
                items.add(it)
            }
            // A more button is added only when getMoreButton returns one for this pagination and
            // cursor.
            val moreButton = MoreButton.getMoreButton(timeOffsetPagination, timeCursor)
            if (moreButton != null) {
                items.add(moreButton)
            }
            // The divider follows the MyVoice section only when that section has entries.
            items.add(StorageDivider)
        }

        if (likeVoiceHeader != null) {
            items.add(likeVoiceHeader)
        }

        if (likeVoices.isNullOrEmpty()) {
            if (likeVoiceEmpty != null) {
                items.add(likeVoiceEmpty)
            }
        } else {
            likeVoices.forEach {
                items.add(it)
            }
            val moreButton = MoreButton.getMoreButton(nextIdxPagination, nextIdxCursor)
            if (moreButton != null) {
                items.add(moreButton)
            }
            // The footer appears only when the LikeVoice section has entries.
            if (storageFooter != null) {
                items.add(storageFooter)
            }
        }

        // Returns true when the stored list is empty or its size differs from the new one, and
        // stores the new rows either way. For example, 5 stored rows and 6 new rows give true,
        // which leads to presenter.submitList(). A count of 6 and 6 gives false, which leads to
        // purgeUnchanged. Same-size lists with different contents count as unchanged.
        Single.fromCallable {
            // check differences between list.
            (storageItems.isEmpty() || storageItems.size != items.size).also {
                storageItems.clear()
                storageItems.addAll(items)
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { if (it) presenter.submitList() else presenter.purgeUnchanged() },
                Timber::w
            )
            .addTo(disposables)
    }
}
