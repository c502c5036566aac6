/*
 * Gets, by reflection, the no-argument constructor of the media3 MIDI extractor. Class.forName
 * throws ClassNotFoundException when that class is absent, and asSubclass throws
 * ClassCastException if it is not a ContainerExtractor.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class MidiExtractorLoader implements ExtractorFactory.ExtensionLoader.ConstructorSupplier {

    /**
     * Joins five strings in order; a null first argument throws, while a later null appends the
     * text null.
     */
    public static String concat(String str,
                                String str2,
                                String str3,
                                String str4,
                                String str5) {
        return new StringBuilder(str)
                .append(str2)
                .append(str3)
                .append(str4)
                .append(str5)
                .toString();
    }

    @Override
    public Constructor getConstructor()
            throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                .asSubclass(ContainerExtractor.class)
                .getConstructor(null);
    }
}
