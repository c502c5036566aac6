/*
 * Exposes one SharedPreferences Int entry as a delegated property. A read returns the stored
 * value, or the default when the key is absent.
 */
package co.ab180.airbridge.core.common.preference.property

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Int
) : ReadWriteProperty<Any?, Int> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        return preferences.getInt(name, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putInt(name, value).apply()
    }
}
