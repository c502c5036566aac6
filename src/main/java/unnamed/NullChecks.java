/*
 * Throws NullPointerException if any of the three strings is null.
 */
package unnamed;

public final class NullChecks {
	public static void requireNonNulls(String foo, String bar, String baz) {
		foo.getClass();
		bar.getClass();
		baz.getClass();
	}
}
