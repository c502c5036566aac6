/*
 * A single-method factory contract that, given an Android Context and ML Kit language
 * identification options, produces a ThickLanguageIdentifier.
 */
package unnamed;

import android.content.Context;

import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;
import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

public interface LanguageIdentifierFactory {
   ThickLanguageIdentifier createIdentifier(Context context, LanguageIdentificationOptions options);
}
