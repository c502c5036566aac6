package unnamed

import com.norlanor.dorvalia.data.entity.terms.TermsInfo
import kotlinx.coroutines.flow.MutableStateFlow

class LiveViewModel(val repository: LiveRepository<List<TermsInfo>>) : BaseViewModel() {
    val userList = MutableStateFlow<List<TermsItem>>(emptyList())
    val isLoading = MutableStateFlow(false)
    /** True once every required term is checked: it enables the confirm button. */
    val hasError = MutableStateFlow(false)

    init {
        // Loading starts as soon as the view model is constructed.
        launchWork(LiveUsersLoader(this))
    }

    /** A tap on a term checks or unchecks it. */
    fun onClickTerms(item: TermsItem) =
        setTerms(userList.value.map { if (it.key == item.key) it.copy(checked = !it.checked) else it })

    /** The all-agree box checks or unchecks every term. */
    fun checkAll(checked: Boolean) = setTerms(userList.value.map { it.copy(checked = checked) })

    private fun setTerms(terms: List<TermsItem>) {
        userList.value = terms
        hasError.value = terms.isNotEmpty() && terms.filter { it.required }.all { it.checked }
    }
}
