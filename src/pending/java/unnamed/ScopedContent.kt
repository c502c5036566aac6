@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

class ScopedContent(private val content: (Dismissible2, Composer, Int) -> Unit, private val scope: Dismissible2) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Runs content only when p1.shouldExecute accepts the low two bits of p2.
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
            content(scope, p1, 0)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
