// Stand-in for ML Kit's bundled language identifier (com.google.mlkit:language-id, not served by Maven Central; its
// model runs natively and cannot run on a JVM). The tree names it only as the type a factory returns; no member is
// called.
package com.google.mlkit.nl.languageid.bundled.internal;

public class ThickLanguageIdentifier {
}
