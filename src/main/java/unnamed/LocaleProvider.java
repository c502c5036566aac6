/*
 * Contract for any source that supplies an Android LocaleList when asked.
 */
package unnamed;

import android.os.LocaleList;

public interface LocaleProvider {
    LocaleList getLocaleList();
}
