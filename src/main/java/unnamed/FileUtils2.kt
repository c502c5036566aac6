/*
 * Resolves a content or file Uri to a readable local File, and inverts a 4x4 float matrix stored
 * in a flat 16-element array. The two functions share no state. The path lookup asks the content
 * resolver for a data column and returns null on any failure. The inverse is computed in closed
 * form from 2x2 minors.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * FileUtils2
 * 职责：提供基础的文件路径解析和 4x4 矩阵求逆
 */
object FileUtils2 {

    /**
     * 从 URI 中解析真实的文件路径
     */
    @JvmStatic
    fun getFileFromUri(context: Context, uri: Uri): File? {
        // A Uri with no scheme, such as a bare relative path, cannot be classified, so it yields
        // null.
        val scheme = uri.scheme ?: return null
        
        if (scheme == "content") {
            // Any exception from the query becomes null, including getColumnIndexOrThrow when the
            // provider has no data column. cursor.use closes the cursor on every path.
            return try {
                val cursor = context.contentResolver.query(
                    uri,
                    arrayOf(MediaStore.Images.Media.DATA),
                    null,
                    null,
                    null
                ) ?: return null
                
                cursor.use {
                    // Only the first row is read. An empty cursor gives null, and so does a path
                    // that no longer exists or cannot be read.
                    if (it.moveToFirst()) {
                        val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        val filePath = it.getString(columnIndex)
                        filePath?.let { path ->
                            val file = File(path)
                            if (file.exists() && file.canRead()) {
                                file
                            } else null
                        }
                    } else null
                }
            } catch (e: Exception) {
                null
            }
        } else if (scheme == "file") {
            val file = File(uri.path ?: return null)
            return if (file.exists() && file.canRead()) file else null
        }
        
        // Schemes other than content and file, such as http, are not resolved.
        return null
    }

    /**
     * 手动实现 4x4 矩阵求逆
     * 数组长度不足 16 或行列式为 0 时返回 false
     */
    @JvmStatic
    fun invertMatrix(m: FloatArray, invOut: FloatArray): Boolean {
        // Returns false and leaves invOut untouched when either array is shorter than 16. Elements
        // beyond index 15 are ignored.
        if (m.size < 16 || invOut.size < 16) return false
        
        // All sixteen inputs are copied into locals before any write, so m and invOut may be the
        // same array. The inverse of a transpose is the transpose of the inverse, so the formula
        // holds for row-major or column-major order as long as both arrays use the same one.
        val m00 = m[0]; val m01 = m[1]; val m02 = m[2]; val m03 = m[3]
        val m10 = m[4]; val m11 = m[5]; val m12 = m[6]; val m13 = m[7]
        val m20 = m[8]; val m21 = m[9]; val m22 = m[10]; val m23 = m[11]
        val m30 = m[12]; val m31 = m[13]; val m32 = m[14]; val m33 = m[15]

        // tmp0 to tmp5 are the six 2x2 minors of rows m0x and m1x, and tmp6 to tmp11 are those of
        // rows m2x and m3x.
        val tmp0 = m00 * m11 - m01 * m10
        val tmp1 = m00 * m12 - m02 * m10
        val tmp2 = m00 * m13 - m03 * m10
        val tmp3 = m01 * m12 - m02 * m11
        val tmp4 = m01 * m13 - m03 * m11
        val tmp5 = m02 * m13 - m03 * m12
        val tmp6 = m20 * m31 - m21 * m30
        val tmp7 = m20 * m32 - m22 * m30
        val tmp8 = m20 * m33 - m23 * m30
        val tmp9 = m21 * m32 - m22 * m31
        val tmp10 = m21 * m33 - m23 * m31
        val tmp11 = m22 * m33 - m23 * m32

        // Laplace expansion by complementary minors. For the identity, tmp0 = tmp11 = 1 and every
        // other product is 0, so det = 1.
        val det = tmp0 * tmp11 - tmp1 * tmp10 + tmp2 * tmp9 + tmp3 * tmp8 - tmp4 * tmp7 + tmp5 * tmp6

        // Only an exactly zero determinant is rejected. A nearly singular matrix still returns
        // true, with very large entries.
        if (det == 0f) return false

        val invDet = 1.0f / det
        // Each entry is a cofactor times 1/det. For diag(2,2,2,2): tmp0 = tmp11 = 4, det = 16, and
        // invOut[0] = 2 * 4 / 16 = 0.5.
        invOut[0] = (m11 * tmp11 - m12 * tmp10 + m13 * tmp9) * invDet
        invOut[1] = (-m01 * tmp11 + m02 * tmp10 - m03 * tmp9) * invDet
        invOut[2] = (m31 * tmp5 - m32 * tmp4 + m33 * tmp3) * invDet
        invOut[3] = (-m21 * tmp5 + m22 * tmp4 - m23 * tmp3) * invDet
        
        invOut[4] = (-m10 * tmp11 + m12 * tmp8 - m13 * tmp7) * invDet
        invOut[5] = (m00 * tmp11 - m02 * tmp8 + m03 * tmp7) * invDet
        invOut[6] = (-m30 * tmp5 + m32 * tmp2 - m33 * tmp1) * invDet
        invOut[7] = (m20 * tmp5 - m22 * tmp2 + m23 * tmp1) * invDet
        
        invOut[8] = (m10 * tmp10 - m11 * tmp8 + m13 * tmp6) * invDet
        invOut[9] = (-m00 * tmp10 + m01 * tmp8 - m03 * tmp6) * invDet
        invOut[10] = (m30 * tmp4 - m31 * tmp2 + m33 * tmp0) * invDet
        invOut[11] = (-m20 * tmp4 + m21 * tmp2 - m23 * tmp0) * invDet
        
        invOut[12] = (-m10 * tmp9 + m11 * tmp7 - m12 * tmp6) * invDet
        invOut[13] = (m00 * tmp9 - m01 * tmp7 + m02 * tmp6) * invDet
        invOut[14] = (-m30 * tmp3 + m31 * tmp1 - m32 * tmp0) * invDet
        invOut[15] = (m20 * tmp3 - m21 * tmp1 + m22 * tmp0) * invDet
        
        return true
    }
}
