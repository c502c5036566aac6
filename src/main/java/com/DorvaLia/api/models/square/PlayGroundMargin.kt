/*
 * PlayGround variant with no fields; because it is an object, every use shares one instance.
 */
package com.DorvaLia.api.models.square

object PlayGroundMargin : PlayGround()
