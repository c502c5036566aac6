/*
 * Supplies a persistent UUID string as a delegated property that can only be read. The first read
 * creates and stores a random UUID, as does any read that finds a value it cannot parse. Later
 * reads return the stored value.
 */
package co.ab180.airbridge.core.common.preference.property

import android.content.SharedPreferences
import java.util.UUID
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ReadOnlyUUIDPreference(
    private val preferences: SharedPreferences,
    private val name: String
) : ReadWriteProperty<Any?, String> {

    /**
     * UUID.fromString throws IllegalArgumentException for text it cannot parse, and that case maps
     * to false.
     */
    private fun isValidUuid(uuid: String): Boolean = try {
        UUID.fromString(uuid)
        true
    } catch (e: IllegalArgumentException) {
        false
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        val value = preferences.getString(name, "")!!
        // A missing or malformed value is replaced by a freshly generated UUID
        if (value.isEmpty() or !isValidUuid(value)) {
            val newValue = UUID.randomUUID().toString()
            preferences.edit().putString(name, newValue).apply()
            return newValue
        }
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        // The value comes only from getValue, so assigning the delegated property always throws.
        throw UnsupportedOperationException()
    }
}
