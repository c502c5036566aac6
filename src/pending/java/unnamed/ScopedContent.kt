package unnamed

import androidx.compose.runtime.a

class ScopedContent(private val content: (Dismissible2, a, Int) -> Unit, private val scope: Dismissible2) : (a, Int) -> Unit {
    override fun invoke(p1: a, p2: Int) {
        // Runs content only when p1.o accepts the low two bits of p2.
        if (p1.o(p2 and 1, (p2 and 3) != 2)) {
            content(scope, p1, 0)
        } else {
            p1.B()
        }
    }
}
