/*
 * Wraps a platform LocaleList in a holder and builds lists from comma-separated language tags;
 * equality, hash and text all defer to the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {

	public static final LocaleListCompat EMPTY = wrap(new LocaleList());

	public final LocaleListHolder wrapped;

	public LocaleListCompat(LocaleListHolder localeListPlatformWrapper) {
		this.wrapped = localeListPlatformWrapper;
	}

	public static LocaleListCompat forLanguageTags(String localeList) {
		// Null or empty input returns the shared EMPTY instance instead of a new list.
		if (localeList == null || localeList.isEmpty()) {
			return EMPTY;
		}
		// The limit of -1 keeps trailing empty entries, so "en," gives two tags and the second one
		// is empty.
		String[] tags = localeList.split(",", -1);
		Locale[] localeArray = new Locale[tags.length];
		for (int i = 0; i < localeArray.length; i++) {
			localeArray[i] = Locale.forLanguageTag(tags[i]);
		}
		return wrap(new LocaleList(localeArray));
	}

	public static LocaleListCompat wrap(LocaleList list) {
		return new LocaleListCompat(new LocaleListHolder(list));
	}

	@Override
	public boolean equals(Object other) {
		return (other instanceof LocaleListCompat && wrapped.equals(((LocaleListCompat) other).wrapped));
	}

	@Override
	public int hashCode() {
		return wrapped.localeList.hashCode();
	}

	@Override
	public String toString() {
		return wrapped.localeList.toString();
	}
}
