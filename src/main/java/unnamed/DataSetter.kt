/*
 * Generic contract for anything that accepts a value of type T through setData.
 */
package unnamed

interface DataSetter<T> {
    fun setData(data: T)
}
