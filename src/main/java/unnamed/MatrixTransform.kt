/*
 * Adds to LongMapper an operation over a float array of point coordinates.
 */
package unnamed

interface MatrixTransform : LongMapper {
    fun mapPoints(points: FloatArray)
}
