/*
 * Bundle extensions forwarding to Bundle's own putAll, putBundle, putStringArrayList and remove.
 */
package unnamed

import android.os.Bundle

fun Bundle.mergeBundle(bundle: Bundle) {
    this.putAll(bundle)
}

fun Bundle.putNestedBundle(key: String, bundle: Bundle) {
    putBundle(key, bundle)
}

fun Bundle.putStringList(key: String, arrayList: List<String>) {
    // Lists that aren't ArrayLists are copied, since putStringArrayList takes an ArrayList.
    putStringArrayList(key, when(arrayList) {
        is ArrayList<String> -> arrayList
        else -> ArrayList(arrayList)
    })
}

fun Bundle.removeKey(key: String) {
    remove(key)
}
