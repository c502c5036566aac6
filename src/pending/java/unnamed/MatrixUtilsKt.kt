/*
 * Checks whether a float array holds a 4x4 identity matrix, and runs a JSON decode by wrapping the
 * codec, content, name and descriptor in a JsonCall.
 */
package unnamed

fun isIdentityMatrix(matrix: FloatArray): Boolean {
    // Return if passed in matrix is not 4x4 matrix
    if (matrix.size < 16)
        // Arrays of 16 or more entries pass this guard, and only the first 16 entries are
        // compared, so a 20-entry array that starts with an identity matrix returns true.
        return false

    // The ones sit at indexes 0, 5, 10 and 15, which form the diagonal in both row-major and
    // column-major layouts.
    return matrix[0] == 1f &&
            matrix[1] == 0f &&
            matrix[2] == 0f &&
            matrix[3] == 0f &&
            matrix[4] == 0f &&
            matrix[5] == 1f &&
            matrix[6] == 0f &&
            matrix[7] == 0f &&
            matrix[8] == 0f &&
            matrix[9] == 0f &&
            matrix[10] == 1f &&
            matrix[11] == 0f &&
            matrix[12] == 0f &&
            matrix[13] == 0f &&
            matrix[14] == 0f &&
            matrix[15] == 1f
}

internal fun <T> createCall(
    json: JsonCodec,
    serialName: String,
    element: JsonContent,
    deserializer: Serializer<T>
): T {
    return JsonCall(
        json,
        element,
        serialName,
        deserializer.descriptor
    ).call(deserializer)
}
