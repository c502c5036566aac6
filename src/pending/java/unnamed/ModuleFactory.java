/*
 * Supplies a one-element extractor array: a new PrimaryExtractor when variant is 0, and a
 * SecondaryExtractor for any other value. asApplicationExitInfo is a plain cast.
 */
package unnamed;

import android.app.ApplicationExitInfo;

public final class ModuleFactory implements ExtractorProvider {
    public int variant;

    public static ApplicationExitInfo asApplicationExitInfo(Object value) {
        return (ApplicationExitInfo) value;
    }

    @Override
    public androidx.media3.extractor.Extractor[] createModules() {
        switch (this.variant) {
            case 0:
                return new androidx.media3.extractor.Extractor[]{new PrimaryExtractor()};
            default:
                return new androidx.media3.extractor.Extractor[]{new SecondaryExtractor()};
        }
    }
}
