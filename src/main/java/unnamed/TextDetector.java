/*
 * Detects text in a string at a given width; release ends its use.
 */
package unnamed;

import com.google.mlkit.common.MlKitException;

import java.util.ArrayList;

public interface TextDetector {
  ArrayList detect(String text, float width) throws MlKitException;

  void release();
}
