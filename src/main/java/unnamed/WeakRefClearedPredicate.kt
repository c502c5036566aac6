/*
 * Predicate that is true when a WeakReference's referent has been cleared; Instance is one shared
 * copy.
 */
package unnamed

import java.lang.ref.WeakReference

class WeakRefClearedPredicate : (WeakReference<*>) -> Boolean {

     override operator fun invoke(obj: WeakReference<*>): Boolean = obj.get() == null
     
     public companion object {
          public val Instance: WeakRefClearedPredicate = WeakRefClearedPredicate()
     }
}
