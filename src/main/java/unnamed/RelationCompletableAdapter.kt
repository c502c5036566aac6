package unnamed

import io.reactivex.Completable

/**
 * Every call turns delegate errors into completion, so callers never observe a failure.
 */
class RelationCompletableAdapter(private val delegate: RelationApi) : ActionRepository {
    override fun save(scrollCount: String, docId: String): Completable = delegate.save(scrollCount, docId).onErrorComplete()
    override fun delete(fullScrollCount: String, linkId: String): Completable = delegate.delete(fullScrollCount, linkId).onErrorComplete()
    override fun update(status: String, linkId: String): Completable = delegate.update(status, linkId).onErrorComplete()
    override fun remove(linkId: String): Completable = delegate.remove(linkId).onErrorComplete()
}
