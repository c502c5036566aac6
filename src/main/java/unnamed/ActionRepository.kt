/*
 * Declares Rx Completable operations to save, delete, update and remove actions by id and user id.
 */
package unnamed

import io.reactivex.Completable

interface ActionRepository {

    fun save(id: String, userId: String): Completable

    fun delete(id: String, userId: String): Completable

    fun update(id: String, result: String): Completable

    fun remove(userId: String): Completable
}
