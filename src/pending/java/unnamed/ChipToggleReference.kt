/*
 * Flips the isSelected flag of the chips equal to the given one inside the SearchViewModel's
 * mutableState, keeping origin unchanged. Each attempt rebuilds the item list from a fresh read of
 * the state. It then tries to install the new SelectInterestUiState with compareAndSet, and
 * retries if another writer replaced the state in between.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.myprofile.ChipItem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 넘겨받은 ChipItem 의 선택 상태를 뒤집는 함수 참조 클래스
 */
class ChipToggleReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<ChipItem, Unit> {

    override fun invoke(searchViewModel: ChipItem) {
        // The function reference's receiver must be a SearchViewModel, or this cast throws
        // ClassCastException.
        val currentPageIndexViewRef = (this.receiver as SearchViewModel).mutableState
        var firstBind: SelectInterestUiState
        var oldCheckItemChecked: ArrayList<ChipItem>
        var oldCheckResetFlag: List<ChipItem>

        do { // 상태 교체가 원자적으로 성공할 때까지 반복
            val oldRef: SelectInterestUiState = currentPageIndexViewRef.value
            // Keeps the exact snapshot that compareAndSet must still find. If the state changed
            // meanwhile, the loop rebuilds the list from the newer value so that no concurrent
            // update is lost.
            firstBind = oldRef

            val oldCheckItemList = oldRef.items
            oldCheckItemChecked = ArrayList(oldCheckItemList.size)

            for (ccheckChip in oldCheckItemList) {
                // Matching uses ==, so every item equal to the argument is flipped. If none
                // matches, the same items are written back.
                if (ccheckChip == searchViewModel) {
                    oldCheckItemChecked.add(
                        ccheckChip.copy(
                            isSelected = ccheckChip.isSelected.not()
                        )
                    )
                } else {
                    oldCheckItemChecked.add(
                        ccheckChip
                    )
                }
            }

            oldCheckResetFlag = oldRef.origin
        } while (!currentPageIndexViewRef.compareAndSet(
                firstBind,
                SelectInterestUiState(
                    origin = oldCheckResetFlag,
                    items = oldCheckItemChecked
                )
            )
        )
    }
}
