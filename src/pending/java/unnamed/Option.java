/*
 * Holds a non-empty string key with a value and an Updater that may write into a MessageDigest.
 * Equality, hashing and toString rest on the key alone. The of factory pairs a value with
 * EMPTY_UPDATER, whose update does nothing.
 */
package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * Keyed option holding a value and a digest updater.
 */
public final class Option<T> {
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public final void update(byte[] bytes, Object value, MessageDigest messageDigest) {
        }
    };
    public final String key;
    public volatile byte[] keyBytes;
    public final T value;
    public final Updater<T> updater;

    public interface Updater<T> {
        void update(byte[] bytes, T value, MessageDigest messageDigest);
    }

    /**
     * Uses the updater that leaves the digest untouched.
     */
    public static Option of(Object value, String key) {
        return new Option<>(key, value, EMPTY_UPDATER);
    }

    public Option(String str, T t, Updater<T> updater2) {
        // A null or empty key is rejected.
        if (TextUtils.isEmpty(str)) {
            IllegalArgument.fail("Must not be null or empty");
            // If fail returns normally, throw null still raises NullPointerException, so no Option
            // is ever built with an empty key.
            throw null;
        }
        this.key = str;
        this.value = t;
        this.updater = updater2;
    }

    public final boolean equals(Object obj) {
        // Only keys are compared, so Option("k", 1, u) equals Option("k", 2, u) and both hash to
        // "k".hashCode().
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return StringBuilderUtils.finish(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
