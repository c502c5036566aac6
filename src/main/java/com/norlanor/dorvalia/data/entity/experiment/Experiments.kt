/*
 * Holds the experiment definitions; StoreDiscount maps raw variant strings to its enum and
 * remembers the last variant parsed.
 */
package com.norlanor.dorvalia.data.entity.experiment

object Experiments {

    object StoreDiscount : Experiment<StoreDiscount.Variant> {

        override val key: String = "exp_2608_store_dc"

        // Falls back to CONTROL_A until a variant has been parsed
        override val defaultVariant: Variant get() = cache ?: Variant.CONTROL_A

        enum class Variant(val rawValue: String) {
            CONTROL_A("exp_2608_store_dc_a"),
            NATIVE_B("exp_2608_store_dc_b");

            companion object {
                /**
                 * "exp_2608_store_dc_b" gives NATIVE_B; null or any unmatched string gives
                 * CONTROL_A.
                 */
                fun from(value: String?): Variant = entries.firstOrNull { it.rawValue == value } ?: CONTROL_A
            }
        }

        private var cache: Variant? = null

        /**
         * Each parse overwrites the cache, including fallbacks, so defaultVariant returns whatever
         * the latest call produced.
         */
        override fun parseVariant(variantStr: String?): Variant = Variant.from(variantStr).also { cache = it }
    }
}
