/*
 * Adapts RelationApi to ActionRepository by forwarding each of the four calls unchanged and
 * turning any error into normal completion, so callers cannot tell a failed request from a
 * successful one.
 */
package unnamed

import io.reactivex.Completable

class RelationCompletableAdapter(private val delegate: RelationApi) : ActionRepository {
    override fun save(id: String, userId: String): Completable = delegate.save(id, userId).onErrorComplete()
    override fun delete(id: String, userId: String): Completable = delegate.delete(id, userId).onErrorComplete()
    override fun update(id: String, result: String): Completable = delegate.update(id, result).onErrorComplete()
    override fun remove(userId: String): Completable = delegate.remove(userId).onErrorComplete()
}
