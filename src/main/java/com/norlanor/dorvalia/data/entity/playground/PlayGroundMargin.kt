/*
 * Stateless singleton PlayGround entry carrying no data, shared by every use.
 */
package com.norlanor.dorvalia.data.entity.playground

object PlayGroundMargin : PlayGround()
