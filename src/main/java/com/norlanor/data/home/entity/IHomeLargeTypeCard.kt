/*
 * Exposes a single nullable model of any type for implementing cards.
 */
package com.norlanor.data.home.entity

interface IHomeLargeTypeCard {
    val model: Any?
}
