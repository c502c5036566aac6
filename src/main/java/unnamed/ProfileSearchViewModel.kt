package unnamed

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import android.content.Context
import android.content.Intent
import android.view.View
import java.util.HashMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProfileSearchViewModel(
    val repository: ProfileSearchRepository
) : ViewModel() {
    /**
     * Each LiveData is created on first access, not when the view model is constructed.
     */
    val loading by lazy { MutableLiveData(false) }
    val errorMessage by lazy { MutableLiveData<Int?>() }

    var trialDialog: ProfileSearch.TrialDialog? = null

    val stateG by lazy { MutableLiveData(false) }

    val stateH by lazy { BroadcastLiveData<Boolean>() }

    val stateI by lazy { BroadcastLiveData<Boolean>() }

    val stateJ by lazy { BroadcastLiveData<Boolean>() }

    val stateK by lazy { BroadcastLiveData<Boolean>() }

    val stateL by lazy { MutableLiveData<Boolean>(false) }

    val stateM by lazy { LiveList<ProfileSearchOptionViewModel>() }

    val stateN by lazy { BroadcastLiveData<ProfileSearch.TrialDialog>() }

    val stateO by lazy { BroadcastLiveData<String>() }

    val stateP by lazy { MutableLiveData<Boolean>(false) }

    val stateQ by lazy { MutableLiveData<Boolean>(false) }

    val stateR by lazy { BroadcastLiveData<Boolean>() }
    val stateS by lazy { MutableLiveData<Boolean>(false) }
    val stateT by lazy { MutableLiveData<Boolean>(false) }

    val stateU by lazy { BroadcastLiveData<Int?>() }

    val stateV by lazy { BroadcastLiveData<Boolean>() }
    val stateW by lazy { BroadcastLiveData<Boolean>() }
    val stateX by lazy { BroadcastLiveData<Boolean>() }
    val stateY by lazy { BroadcastLiveData<Boolean>() }
    val stateZ by lazy { BroadcastLiveData<Boolean>() }

    /**
     * The search screen's states as ProfileSearchActivity observes them: the page shown (0 the initial one), result
     * rows, the sort bar, the selected sort order, the searched keywords, the popular words, a confirmed paid search,
     * the sort control, a cleared input, the ad and its row, the result line, the sort orders, the empty message, the
     * result app bar, the sort description and a jump to the top.
     */
    val pageState by lazy { MutableLiveData(0) }
    val items by lazy { BroadcastLiveData<List<SearchListItem>>() }
    val filterStatus by lazy { MutableLiveData(false) }
    val order by lazy { MutableLiveData(0) }
    val records by lazy { LiveList<String>() }
    val suggestedKeywords by lazy { LiveList<String>() }
    val confirmed by lazy { BroadcastLiveData<Boolean>() }
    val sort by lazy { MutableLiveData(false) }
    val delete by lazy { BroadcastLiveData<Boolean>() }
    val isAd by lazy { MutableLiveData(false) }
    val ad by lazy { MutableLiveData<ThirdPartyAdResponse?>() }
    val resultCount by lazy { MutableLiveData<String?>() }
    val spinnerOptions by lazy { LiveList<ProfileSearch.SortType>() }
    val emptyState by lazy { MutableLiveData<String?>() }
    val appBarState by lazy { MutableLiveData(false) }
    val sortDescription by lazy { MutableLiveData<String?>() }
    val scrollToTop by lazy { BroadcastLiveData<Boolean>() }

    /** What the search splash (ProfileSearchSplashActivity) shows from the search meta: popular tags, tips, hint. */
    val popularWords by lazy { MutableLiveData<List<ProfileSearch.PopularTag>>() }
    val tips by lazy { MutableLiveData<List<String>>() }
    val searchHint by lazy { MutableLiveData<SearchHintState>() }

    /**
     * Paging of the result pages opened from the search (ProfileSearchPhotoBookActivity): true while a page request
     * runs; then each page as it loads, paired with whether it starts the list afresh (a request with no page value).
     */
    val loadingMorePhotoBook by lazy { MutableLiveData(false) }
    val loadMorePhotoBookEnd by lazy { BroadcastLiveData<Pair<Boolean, ProfileSearch.ProfilePhotoBookParent>>() }
    val loadingMoreUserSearch by lazy { MutableLiveData(false) }
    val loadMoreUserSearchEnd by lazy { BroadcastLiveData<Pair<Boolean, ProfileSearch.ContentParent>>() }
    val loadingMoreVoiceSearch by lazy { MutableLiveData(false) }
    val loadMoreVoiceSearchEnd by lazy { BroadcastLiveData<Pair<Boolean, ProfileSearch.ContentParent>>() }

    /** The photo book's next page value from the last page loaded; null once the last page is in. */
    var photoBookMoreValue: String? = null

    val args = HashMap<String, String?>()
    val disposables = CompositeDisposable()
    var requestDisposable: Disposable? = null

    override fun onCleared() {
        // This also disposes requestDisposable, because it was added to disposables.
        disposables.clear()
    }

    fun loadInitialData() {
        disposables.add(
            repository.loadSearchData()
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(ProfileSearchErrorMapper())
                .subscribe(
                    {
                        loading.value = false
                        val meta = it.data
                        popularWords.value = meta?.popularTags.orEmpty()
                        tips.value = meta?.searchTips.orEmpty()
                        searchHint.value = SearchHintState(meta?.placeholder)
                    },
                    {
                        showServerError(false)
                    }
                )
        )
    }

    /**
     * errorMessage holds a string resource id; a true flag also sets loading back to true.
     */
    fun showServerError(flag: Boolean) {
        errorMessage.value = R.string.common_server_response_error
        if (flag) {
            loading.value = true
        }
    }

    fun requestTrial(
        type: String,
        url: String?,
        id: String?,
        isOpened: Boolean,
        isOpening: Boolean
    ) {
        // stateS becomes true before the request starts.
        stateS.value = true
        // Disposing the previous request means only the latest reply updates stateN and args.
        requestDisposable?.dispose()
        requestDisposable = repository.requestTrialDialog(type, url, id, isOpened, isOpening)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    stateN.value = ProfileSearch.TrialDialog((it.first.data?.needCandy ?: 0) > 0, null, it.first.data?.emptyMessage)
                    // args keeps the last id for each type, so a later call with the same type
                    // overwrites it.
                    args[type] = id
                    showResults(type, it.first.data, it.second.data)
                },
                {
                    showServerError(false)
                }
            )
            .addTo(disposables)
    }

    /** A result page on the search screen: its rows, the number found, the result list and bar, or the empty message. */
    fun showResults(query: String, content: ProfileSearch.Content?, photoBooks: ProfileSearch.Content?) {
        val rows = SearchListItem.fromPage(query, content, photoBooks)
        resultCount.value = content?.totalCount
        emptyState.value = if (rows.isEmpty()) content?.emptyMessage else null
        pageState.value = 1
        appBarState.value = true
        items.value = rows
    }

    /**
     * Loads one page of [query]'s photo book results: the first with a null [page], later ones with the page value
     * the previous page gave. A request while another is running is dropped.
     */
    fun searchPhotoBookDetail(query: String, page: String?) {
        if (loadingMorePhotoBook.value == true) return
        loadingMorePhotoBook.value = true
        repository.getPhotobook(query, page)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loadingMorePhotoBook.value = false }
            .subscribe(
                {
                    val data = it.data
                    val next = data?.moreValue
                    val isLast = data?.moreEnabled == ProfileSearch.Content.MORE_VALUE_NO || next.isNullOrBlank()
                    photoBookMoreValue = if (isLast) null else next
                    loadMorePhotoBookEnd.value = Pair(
                        page == null,
                        ProfileSearch.ProfilePhotoBookParent(data?.photoBooks.orEmpty(), isLast, data?.totalCount ?: "0")
                    )
                },
                {
                    showServerError(false)
                }
            )
            .addTo(disposables)
    }

    /** The candy mark of a profile row (a hi that costs candy): opens the candy store. */
    fun onClickImageViewCandy(context: Context, view: View) {
        context.startActivity(Intent().setClassName(context, "com.norlanor.dorvalia.feature.store.StoreActivity"))
    }
}
