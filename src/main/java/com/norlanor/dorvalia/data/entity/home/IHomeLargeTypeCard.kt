/*
 * Marks a large home card that exposes its underlying data as an untyped model.
 */
package com.norlanor.dorvalia.data.entity.home

interface IHomeLargeTypeCard {
    val model: Any
}
