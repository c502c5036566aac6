/*
 * Singleton PlayGround entry with no fields, so every use shares one instance.
 */
package com.norlanor.data.playground.entity

object PlayGroundMargin : PlayGround()
