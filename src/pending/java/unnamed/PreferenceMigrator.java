/*
 * Moves values out of a SharedPreferences file into a MigrationStore under new key names, then
 * deletes them from the preferences. migrate walks the map from getAll and handles only keys
 * listed in keyMap. For each one it re-reads the value with the getter matching its type,
 * optionally turns it into a double, and stores it. It then removes the old key whether or not
 * storing worked.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PreferenceMigrator {

    public final MigrationStore store;

    public final SharedPreferences prefs;

    /**
     * Maps an old preference key to its new store key; a key mapped to null keeps its old name.
     */
    public final Map keyMap;

    /**
     * Old keys whose values are stored as a double parsed from the value's text rather than in
     * their own type.
     */
    public final List doubleKeys;

    public PreferenceMigrator(MigrationStore store, SharedPreferences prefs, Map<String, String> keyMap, List<String> doubleKeys) {
        this.store = store;
        this.prefs = prefs;
        this.keyMap = keyMap;
        this.doubleKeys = doubleKeys;
    }

    public final void migrate() {
        Object it;
        Map all = this.prefs.getAll();
        if (all != null) {
            for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                if (this.keyMap.containsKey(entry.getKey())) {
                    String oldKey = (String) entry.getKey();
                    Object oldValueAny = entry.getValue();
                    // Skips a key that is no longer in the preferences, so the typed getters'
                    // defaults below never stand in for a real value.
                    if (this.prefs.contains(oldKey)) {
                        if (oldValueAny instanceof Boolean) {
                            it = Boolean.valueOf(this.prefs.getBoolean(oldKey, false));
                        } else if (oldValueAny instanceof Float) {
                            it = Float.valueOf(this.prefs.getFloat(oldKey, 0.0f));
                        } else if (oldValueAny instanceof Integer) {
                            it = Integer.valueOf(this.prefs.getInt(oldKey, 0));
                        } else if (oldValueAny instanceof Long) {
                            it = Long.valueOf(this.prefs.getLong(oldKey, 0L));
                        } else if (oldValueAny instanceof String) {
                            it = this.prefs.getString(oldKey, null);
                        } else {
                            // Any other type, such as a string set, yields null: nothing is
                            // stored, but the key is still removed below.
                            it = null;
                        }
                        Object oldValue = it;
                        String str = (String) this.keyMap.get(oldKey);
                        if (str == null) {
                            str = oldKey;
                        }
                        String currentKey = str;
                        if (oldValue != null) {
                            try {
                                // The conversion goes through toString: Float 1.5f becomes "1.5"
                                // and then 1.5, and Long 3 becomes 3.0. A non-numeric string
                                // throws NumberFormatException, which is an
                                // IllegalArgumentException and so is caught below.
                                if (this.doubleKeys.contains(oldKey)) {
                                    MigrationStore migrationStore = this.store;
                                    String obj = oldValue.toString();
                                    migrationStore.put(Double.parseDouble(obj), currentKey);
                                } else {
                                    MigrationStore migrationStore2 = this.store;
                                    migrationStore2.put(oldValue, currentKey);
                                }
                            } catch (IllegalArgumentException e) {
                                // A failed key is only logged, and the loop goes on to the next
                                // key.
                                Logger.log("Failed to migrate key: " + oldKey);
                            }
                        }
                        // Runs for every handled key, including failed and null-valued ones, so a
                        // failed value is gone afterwards and is not retried on a later call;
                        // apply writes the removal asynchronously.
                        this.prefs.edit().remove(oldKey).apply();
                    }
                }
            }
        }
    }
}
