/*
 * Converts one input into a result picked by kind: kind 0 turns a saved list into a
 * ListResult.Item, and every other kind handles a throwable and returns Unit.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListResultMapper implements Function1 {
	public final int kind;

	public ListResultMapper(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object o) {
		switch (this.kind) {
			case 0:
				// Restores an item from its saved [key, value] list.
				o.getClass();
				List<?> item = (List)o;
				String key = (String)item.get(0);
				// Calling getClass makes a null key throw a NullPointerException before any value
				// is restored.
				key.getClass();
				Object rawValue = item.get(1);
				boolean skipValue;
				// A stored false or null both mean there is no value, so restore is skipped; for
				// example, [key, false] gives Item(key, null, null).
				if (Intrinsics.areEqual(rawValue, false)) {
					skipValue = true;
				} else {
					skipValue = rawValue == null;
				}

				ItemValue value = skipValue ? null : (ItemValue) ItemSerializers.INSTANCE.restore.invoke(rawValue);
				return new ListResult.Item(key, value, null);
			default:
				// Prints the throwable and records it to Crashlytics, then returns Unit.
				Throwable it = (Throwable)o;
				it.getClass();
				it.printStackTrace();
				FirebaseCrashlytics.getInstance().recordException(it);
				return Unit.INSTANCE;
		}
	}
}
