/*
 * Groups three unrelated helpers: packing a float and two flags into one Long, building a bitmap
 * shader clamped on both axes, and a structural equality check over type-system markers. The two
 * equality methods recurse into each other: typesEqual checks each argument through
 * typeArgumentsEqual, which resolves markers back to types for typesEqual.
 */
package unnamed

import android.graphics.BitmapShader
import android.graphics.Shader
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

object TypeAndShaderUtils {

    // The float bits go into the upper 32 bits, the two flags into the lowest bits.
    @JvmStatic
    fun packFloatAndFlags(value: Float, flag1: Boolean, flag2: Boolean): Long {
        // toLong sign-extends, but the shift by 32 later pushes those extended bits out, so only
        // the raw float bits remain in the top half.
        val bits = java.lang.Float.floatToRawIntBits(value).toLong()
        val mask = 0xFFFFFFFF
        val flagValue = ((if (flag1) 1L else 0L) or (if (flag2) 2L else 0L))
        // and/or are evaluated left to right, giving (flags and mask) or (bits shl 32). For
        // example, 1.0f (raw bits 0x3F800000) with flag1 true and flag2 false yields
        // 0x3F80000000000001.
        return flagValue and mask.toLong() or (bits shl 32)
    }

    @JvmStatic
    fun createClampShader(image: ro): BitmapShader {
        // CLAMP on both axes repeats the bitmap's edge pixels beyond its bounds instead of tiling
        // it.
        return BitmapShader(
            uo.a(image),
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP,
        )
    }

    @JvmStatic
    fun typesEqual(context: TypeSystemContext, a: sdc, b: sdc): Boolean {
        val hashCodeEq = context.N(a) == context.N(b)
        if (!hashCodeEq || context.D(a) != context.D(b)) {
            return false
        }

        if ((context.m0(a) == null) != (context.m0(b) == null)) {
            return false
        }

        if (!context.c0(context.w(a), context.w(b))) {
            return false
        }

        if (context.B(a, b)) {
            return true
        }
        // The loop count comes from a alone, since the first check already required N(a) and N(b)
        // to match.
        val argsA = context.N(a)

        for (i in 0 until argsA) {
            val argA = context.I(a, i)
            val argB = context.I(b, i)

            if (context.O(argA) != context.O(argB)) {
                return false
            } else if (context.O(argA)) {
                continue
            }

            if (context.P(argA) != context.P(argB)) {
                return false
            }

            val typeArgA = context.d(argA)
            val typeArgB = context.d(argB)

            // Recursion into typeArgumentsEqual may come back into typesEqual for nested
            // arguments.
            if (!typeArgumentsEqual(context, typeArgA, typeArgB)) {
                return false
            }
        }

        return true
    }

    @JvmStatic
    fun typeArgumentsEqual(context: TypeSystemContext, a: KotlinTypeMarker, b: KotlinTypeMarker): Boolean =
        if (a === b) {
            true
        } else {
            val defA = context.f(a)
            val defB = context.f(b)
            // If f gives null for either side, comparison falls back to the d0 results.
            if (defA == null || defB == null) {
                val dpcA = context.d0(a)
                val dpcB = context.d0(b)

                // Without d0 results for both, the markers count as unequal. Otherwise both the k
                // and the i parts must match through typesEqual.
                if (dpcA == null || dpcB == null) {
                    false
                } else if (!typesEqual(context, context.k(dpcA), context.k(dpcB))) {
                    false
                } else {
                    typesEqual(context, context.i(dpcA), context.i(dpcB))
                }
            } else {
                typesEqual(context, defA, defB)
            }
        }
}
