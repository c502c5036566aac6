/*
 * Sealed base of the square items, so a when over its subclasses can be exhaustive.
 */
package com.DorvaLia.api.models.square

sealed class PlayGround
