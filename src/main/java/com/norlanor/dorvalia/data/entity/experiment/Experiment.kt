/*
 * An experiment has a key, a fallback variant, and a way to parse its variant strings.
 */
package com.norlanor.dorvalia.data.entity.experiment

interface Experiment<V> {
    val key: String
    val defaultVariant: V

    fun parseVariant(variantStr: String?): V
}
