/*
 * Exposes one SharedPreferences Long entry as a delegated property. A read returns the stored
 * value, or the default when the key is absent.
 */
package co.ab180.airbridge.core.common.preference.property

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Long
) : ReadWriteProperty<Any?, Long> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        return preferences.getLong(name, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putLong(name, value).apply()
    }
}
