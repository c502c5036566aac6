/*
 * Searches schools for the query and stores the result in the contents state, repeating the whole
 * search whenever compareAndSet finds the state changed in the meantime.
 */
package unnamed

import kotlinx.coroutines.rx2.await

class SchoolQueryContinuation(
    private val profileState: SignUpProfileViewModel,
    private val query: String
) {

    suspend operator fun invoke() {
        val contentsState = profileState.contentsState
        val searchQuery = query
        while (true) {
            val oldValue = contentsState.value
            val newValue = profileState.repository.searchSchools(searchQuery).await()
            if (contentsState.compareAndSet(oldValue, newValue)) {
                return
            }
        }
    }
}
