/*
 * Pairs a value type with a factory for android.app.Person. createPerson builds a Person with null
 * name, icon, uri and key, and with bot and important both off. equals accepts any PersonKey and
 * compares only fixed constants, so all PersonKey instances are equal. hashCode hashes the same
 * fixed values, which keeps it consistent with equals.
 */
package unnamed;

import android.app.Person;

import java.util.Objects;

public final class PersonKey {

    public static final class PersonFactory {

        public static Person createPerson(PersonKey key) {
            return new Person.Builder()
                    .setName(null)
                    .setIcon(null)
                    .setUri(null)
                    .setKey(null)
                    .setBot(false)
                    .setImportant(false)
                    .build();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PersonKey)) {
            return false;
        }
        PersonKey other = (PersonKey) obj;
        return "null".equals("null")
                && Boolean.FALSE.equals(Boolean.FALSE)
                && Boolean.FALSE.equals(Boolean.FALSE);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
                null,
                null,
                false,
                false);
    }
}
