/*
 * Save callback that returns the provider's saved values, or null when there are none, so an empty
 * map is not kept.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class NonEmptyMapExtractor implements Function2 {

	@Override
	public final Object invoke(Object firstAvailable, Object calculator) {
		SaveScope scope = (SaveScope) firstAvailable;
		Map<String, List<Object>> mapData = ((MapProvider) calculator).saveValues();
		return mapData.isEmpty() ? null : mapData;
	}
}
