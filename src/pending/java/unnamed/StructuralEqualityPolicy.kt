/*
 * Implements equality by comparing with ==, and also holds static helpers. These cancel a consumed
 * channel, look up annotations by qualified name, wrap annotations, and set
 * BlockFriendsMainActivity's navigator, repository and tracker. The injection helpers write the
 * activity's fields directly and have no ordering between them.
 */
package unnamed

import com.norlanor.presenter.blockfriends.BlockFriendsMainActivity
import java.util.concurrent.CancellationException

object StructuralEqualityPolicy : EqualityPolicy {

    @JvmStatic
    fun cancelConsumed(channel: ReceivableChannel, cause: Throwable?) {
        // A null cause cancels with null. A CancellationException is passed through. Any other
        // throwable is wrapped with a message.
        val exception = cause?.let {
            it as? CancellationException
                ?: CancellationFactory.create("Channel was consumed, consumer had failed", it)
        }
        channel.cancel(exception)
    }

    @JvmStatic
    fun findAnnotation(annotations: Array<Annotation>, name: QualifiedName): ReflectAnnotation? {
        // Returns the first annotation whose class resolves to the name; it returns null if none
        // does.
        val annotation = annotations.firstOrNull {
            ReflectClassIds.classIdOf(it.annotationClass.java).asQualifiedName() == name
        }
        return annotation?.let { ReflectAnnotation(it) }
    }

    @JvmStatic
    fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<ReflectAnnotation> {
        // The list is presized to the array length and keeps the array's order.
        return annotations.mapTo(ArrayList(annotations.size)) { ReflectAnnotation(it) }
    }

    @JvmStatic
    fun injectNavigator(activity: BlockFriendsMainActivity, navigator: BlockFriendsNavigator) {
        activity.navigator = navigator
    }

    @JvmStatic
    fun injectRepository(activity: BlockFriendsMainActivity, repository: BlockFriendsRepository) {
        activity.repository = repository
    }

    @JvmStatic
    fun injectTracker(activity: BlockFriendsMainActivity, tracker: BlockFriendsTracker) {
        activity.tracker = tracker
    }

    override fun equivalent(a: Any?, b: Any?): Boolean {
        return a == b
    }

    override fun toString(): String {
        return "StructuralEqualityPolicy"
    }
}
