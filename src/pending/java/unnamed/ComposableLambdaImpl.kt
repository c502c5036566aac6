/*
 * Implements composable function types taking zero to seven ordinary parameters, all delegating to
 * the stored block. Every invoke overload follows the same order: start a restart group keyed by
 * key, record the current recompose scope through trackRead, widen the changed bits, call block
 * with the same arguments, then end the group. When the group ends, each overload registers a
 * lambda that reruns that overload on invalidation. Each cast of block assumes it matches the
 * arity being called; a mismatch throws ClassCastException.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.RecomposeScope

/**
 * Wraps a composable lambda in its own restart group. When [tracked] is set, the recompose
 * scopes that read this lambda are remembered.
 */
@OptIn(InternalComposeApi::class)
class ComposableLambdaImpl(
    private val key: Int,
    var block: Any?,
    private val tracked: Boolean
) : (Composer, Int) -> Any?,
    (Any?, Composer, Int) -> Any?,
    (Any?, Any?, Composer, Int) -> Any?,
    (Any?, Any?, Any?, Composer, Int) -> Any?,
    (Any?, Any?, Any?, Any?, Composer, Int) -> Any?,
    (Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Any?,
    (Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Any?,
    (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Any? {

    /**
     * This is the first slot trackRead checks; a new scope takes it whenever
     * scope.replacableWith(current) returns true.
     */
    private var scope: RecomposeScope? = null
    /**
     * Created on the first scope that cannot take the place of scope, and never created when
     * tracked is false.
     */
    private var scopes: ArrayList<RecomposeScope>? = null

    override fun invoke(composer: Composer, changed: Int): Any? {
        val c = composer.startRestartGroup(key)
        trackRead(c)
        // The first argument to bitsForSlot picks between two values, depending on whether
        // composer.changed(this) reports this instance as different from the one stored at this
        // position. The second argument is the count of ordinary parameters: 0 here and 7 in the
        // largest overload.
        val dirty = changed or (if (c.changed(this)) bitsForSlot(2, 0) else bitsForSlot(1, 0))
        @Suppress("UNCHECKED_CAST")
        val result = (block as (Composer, Int) -> Any?)(c, dirty)
        // endRestartGroup returns null when nothing in the group can invalidate it. Here the
        // restart passes its own changed value through this::invoke, whereas the overloads below
        // reuse the original changed value.
        c.endRestartGroup()?.updateScope(this::invoke)
        return result
    }

    override fun invoke(p1: Any?, composer: Composer, changed: Int): Any? {
        val c = composer.startRestartGroup(key)
        trackRead(c)
        val dirty = changed or (if (c.changed(this)) bitsForSlot(2, 1) else bitsForSlot(1, 1))
        @Suppress("UNCHECKED_CAST")
        val result = (block as (Any?, Composer, Int) -> Any?)(p1, c, dirty)
        // Captures p1 and the original changed value, so a recomposition replays the same argument
        // and ignores the changed value given at restart.
        c.endRestartGroup()?.updateScope { nc, _ -> invoke(p1, nc, changed) }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, composer: Composer, changed: Int): Any? {
        val c = composer.startRestartGroup(key)
        trackRead(c)
        val dirty = changed or (if (c.changed(this)) bitsForSlot(2, 2) else bitsForSlot(1, 2))
        @Suppress("UNCHECKED_CAST")
        val result = (block as (Any?, Any?, Composer, Int) -> Any?)(p1, p2, c, dirty)
        c.endRestartGroup()?.updateScope { nc, _ -> invoke(p1, p2, nc, changed) }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, composer: Composer, changed: Int): Any? {
        val c = composer.startRestartGroup(key)
        trackRead(c)
        val dirty = changed or (if (c.changed(this)) bitsForSlot(2, 3) else bitsForSlot(1, 3))
        @Suppress("UNCHECKED_CAST")
        val result = (block as (Any?, Any?, Any?, Composer, Int) -> Any?)(p1, p2, p3, c, dirty)
        c.endRestartGroup()?.updateScope { nc, _ -> invoke(p1, p2, p3, nc, changed) }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, composer: Composer, changed: Int): Any? {
        val c = composer.startRestartGroup(key)
        trackRead(c)
        val dirty = changed or (if (c.changed(this)) bitsForSlot(2, 4) else bitsForSlot(1, 4))
        @Suppress("UNCHECKED_CAST")
        val result = (block as (Any?, Any?, Any?, Any?, Composer, Int) -> Any?)(p1, p2, p3, p4, c, dirty)
        c.endRestartGroup()?.updateScope { nc, _ -> invoke(p1, p2, p3, p4, nc, changed) }
        return result
    }

    override fun invoke(
        p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?,
        composer: Composer, changed: Int
    ): Any? {
        val c = composer.startRestartGroup(key)
        trackRead(c)
        val dirty = changed or (if (c.changed(this)) bitsForSlot(2, 5) else bitsForSlot(1, 5))
        @Suppress("UNCHECKED_CAST")
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Any?)(
            p1, p2, p3, p4, p5, c, dirty
        )
        c.endRestartGroup()?.updateScope { nc, _ -> invoke(p1, p2, p3, p4, p5, nc, changed) }
        return result
    }

    override fun invoke(
        p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?,
        composer: Composer, changed: Int
    ): Any? {
        val c = composer.startRestartGroup(key)
        trackRead(c)
        val dirty = changed or (if (c.changed(this)) bitsForSlot(2, 6) else bitsForSlot(1, 6))
        @Suppress("UNCHECKED_CAST")
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Any?)(
            p1, p2, p3, p4, p5, p6, c, dirty
        )
        c.endRestartGroup()?.updateScope { nc, _ -> invoke(p1, p2, p3, p4, p5, p6, nc, changed) }
        return result
    }

    override fun invoke(
        p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?,
        composer: Composer, changed: Int
    ): Any? {
        val c = composer.startRestartGroup(key)
        trackRead(c)
        val dirty = changed or (if (c.changed(this)) bitsForSlot(2, 7) else bitsForSlot(1, 7))
        @Suppress("UNCHECKED_CAST")
        val result = (block as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Any?)(
            p1, p2, p3, p4, p5, p6, p7, c, dirty
        )
        c.endRestartGroup()?.updateScope { nc, _ -> invoke(p1, p2, p3, p4, p5, p6, p7, nc, changed) }
        return result
    }

    // Remembers the current recompose scope, replacing an earlier one it supersedes.
    private fun trackRead(composer: Composer) {
        // Nothing is recorded unless tracked is set; recordUsed marks the current scope as used in
        // this composition.
        if (tracked) {
            val current = composer.recomposeScope
            if (current != null) {
                composer.recordUsed(current)
                if (scope.replacableWith(current)) {
                    scope = current
                    return
                }
                // A new scope replaces the first entry in this list it can replace and is
                // otherwise appended. The list therefore grows only by scopes that match no
                // existing entry.
                val lastScopes = scopes
                if (lastScopes == null) {
                    scopes = ArrayList<RecomposeScope>().apply { add(current) }
                    return
                }
                for (index in 0 until lastScopes.size) {
                    if (lastScopes[index].replacableWith(current)) {
                        lastScopes[index] = current
                        return
                    }
                }
                lastScopes.add(current)
            }
        }
    }
}
