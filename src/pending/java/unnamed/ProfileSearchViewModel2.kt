/*
 * Loads profile search results page by page from the repository and publishes them through lazily
 * created observable holders. Each search sets loading while the request runs and stores the next
 * page cursor in the query state. It then merges the returned list into the results or shows a
 * dialog on failure. Subscriptions are cleared with the ViewModel.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.ViewModel

class ProfileSearchViewModel2(val repository: ProfileSearchRepository) :
    ViewModel() {

    val disposables: CompositeDisposable =
        CompositeDisposable()

    val resultState = lazy { ObserverSlot(listOf<PageInfo>()) }
    val queryState = lazy { ObserverSlot(SearchState()) }
    val loadingState = lazy { QueryState(isLoading = true) }
    val dialogState = lazy { ObserverSlot(false) }
    val progressState = lazy { ObservableStateFlow(visibility = true) }
    val refreshState = lazy { ObservableStateFlow(refresh = false) }

    override fun onCleared() {
        disposables.clear()
    }

    fun searchProfiles(searchType: String, page: String?) {

        // A page of "no" stops the call before any state changes; a null page still goes to the
        // repository.
        if(page == "no") {
            return
        }
        loadingState.value.setValue(true)
        // doAfterTerminate resets loading after either success or error.
        val disposable = repository.fetchProfiles(searchType, page)
            .doAfterTerminate { loadingState.value.setValue(false) }
            .subscribe({ result ->
                val hasNextBefore = !queryState.value.value!!.page.isNullOrEmpty()
                val hasNextAfter = !result.page!!.next.isNullOrEmpty()

                queryState.value.updateKeepingState {
                    it.copy(
                        total = result.page!!.total,
                        page = result.page!!.next
                    )
                }

                // Neither cursor set: the list is replaced. Stored cursor only: the page is
                // appended. Response cursor only: a fresh list is started. Both: the page is
                // appended. Example: stored "2" and an empty response cursor append.
                if (!hasNextBefore && !hasNextAfter)
                    resultState.value.setValue(result.list)
                else if (hasNextBefore && !hasNextAfter) {
                    val prev: List<BaseItem>? = resultState.value.value
                    // prev?.plus gives null when no list is stored yet, so the results become null
                    // rather than the new page.
                    resultState.value.setValue(prev?.plus(result.list))
                } else if (!hasNextBefore && hasNextAfter) {
                    val prev: ArrayList<Info> = ArrayList()
                    prev.addAll(result.list)
                    resultState.value.setValue(prev)
                } else if (hasNextBefore && hasNextAfter) {
                    val prev: List<BaseItem?>? = resultState.value.value
                    resultState.value.setValue(prev?.plus(result.list))
                }

            }, rg@{
                // NullPointerException, e.g. from a missing page, is reported with a dialog too.
                if (it is NullPointerException) {
                    // Both branches report the error text and raise the dialog in the same way.
                    progressState.value.onError(it.toString())
                    dialogState.value.setValue(true)
                    return@rg
                }
                progressState.value.onError(it.toString())
                dialogState.value.setValue(true)
            })
        disposables.add(disposable)
    }
}
