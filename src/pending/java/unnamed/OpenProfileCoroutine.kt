/*
 * Marks one post in TogetherViewModel's uiState by rebuilding the post list with the matching
 * post's ninth field set to true. The update reads the current state, builds a new list and
 * commits it with compareAndSet. If another writer changed the value in between, it repeats the
 * whole rebuild. create makes a fresh instance for a given completion, and invoke chains create
 * with invokeSuspend.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.together.TogetherPost
import com.norlanor.dorvalia.data.entity.together.TogetherPostsData
import kotlin.coroutines.Continuation

@DebugMetadata(c = "com.norlanor.presenter.together.main.TogetherViewModel\$openProfile\$1", f = "TogetherViewModel.kt", l = [], m = "invokeSuspend", v = 2)
class OpenProfileCoroutine(
    val viewModel: TogetherViewModel,
    val post: TogetherPost,
    continuation: Continuation<in OpenProfileCoroutine>,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OpenProfileCoroutine(
            viewModel,
            post,
            completion as Continuation<in OpenProfileCoroutine>
        ) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Casts scope to CoroutineScope and completion to Continuation, so arguments of other
        // types fail with ClassCastException.
        return (create(scope as CoroutineScope, completion as Continuation<*>) as OpenProfileCoroutine)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultUtils.throwOnFailure(result)
        val uiState: MutableStateFlow = viewModel.uiState
        var oldState: Any?
        var state: TogetherState
        var postsData: TogetherPostsData
        var postsWithLiked: ArrayList<TogetherPost>
        do {
            oldState = uiState.value
            // Read inside the loop so that each retry starts from the newest value.
            state = oldState as TogetherState
            postsData = state.postsData
            val posts = postsData.posts
            postsWithLiked = ArrayList(CollectionUtil.collectionSizeOrDefault(posts, 10))
            for (p in posts) {
                var item = p
                // Matching uses idx alone: every post with that idx is marked, and all other posts
                // are added unchanged in their original order.
                if (item.idx == this.post.idx) {
                    // Only the ninth property of the matching post is set to true.
                    item = item.copy(
                        item.component1(), item.component2(), item.component3(), item.component4(),
                        item.component5(), item.component6(), item.component7(), item.component8(),
                        true,
                        item.component10(), item.component11(), item.component12(), item.component13(),
                        item.component14(), item.component15(), item.component16(), item.component17()
                    )
                }
                postsWithLiked.add(item)
            }
        } while (!uiState.compareAndSet(oldState, state.copy(postsData = postsData.copy(posts = postsWithLiked))))
        // Returns Unit without suspending, so the whole update finishes within one invokeSuspend
        // call.
        return Unit

    }

}
