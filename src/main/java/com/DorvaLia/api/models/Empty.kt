/*
 * A class with no members, plus a factory create() that Java callers can reach as a static method.
 */
package com.DorvaLia.api.models

class Empty {
    companion object {
        @JvmStatic
        fun create() = Empty()
    }
}
