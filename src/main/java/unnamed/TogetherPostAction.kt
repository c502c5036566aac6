/*
 * Binds a TogetherPost to a callback so the pair can be passed as a no-argument function.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.together.TogetherPost

internal class TogetherPostAction(
    private val callback: (TogetherPost) -> Unit,
    private val post: TogetherPost
) : () -> Unit {
    override fun invoke() {
        callback.invoke(post)
    }
}
