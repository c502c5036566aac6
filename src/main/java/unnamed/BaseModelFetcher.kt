/*
 * Suspends on the service's getPostsPage call and returns only its data field.
 */
package unnamed

class BaseModelFetcher(val service : CommunityPostRepository) : BaseViewModel() {
    suspend fun fetchData() = service.getPostsPage().data
}
