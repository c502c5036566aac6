/*
 * Reads path-style animatable properties from a JSON stream. parseAnimatableProperty walks one
 * object, sending a "k" value to parseKeyframeList and "x" or "y" values to
 * AnimatableParsers.parseFloat. It returns either the keyframed path or a SplitDimensionPath of
 * the two axes.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class KeyframesParser {
   /**
    * The branches in parseAnimatableProperty treat index 0 as "k", 1 as "x" and 2 as "y", so
    * reordering these names changes where each value goes.
    */
   public static final JsonTokenReader.Options PROPERTY_NAMES = JsonTokenReader.Options.of("k", "x", "y");

   public static AnimatablePath parseKeyframeList(JsonStreamReader reader, AnimationComposition composition) throws IOException {
      ArrayList keyframes = new ArrayList<>();
      // An array holds keyframes, and each one is parsed with the density scale and flagged when
      // it is a JSON object. Any other value is one static point wrapped in a single Keyframe.
      if (reader.peek() == JsonTokenReader.Token.BEGIN_ARRAY) {
         reader.beginArray();

         while(reader.hasNext()) {
            boolean isObject = reader.peek() == JsonTokenReader.Token.BEGIN_OBJECT;
            Keyframe keyframe = SingleKeyframeParser.parse(reader, composition, PathUtils.getDensity(), ValueReader::readPoint, isObject, true);
            keyframes.add(new PathKeyframe(composition, keyframe));
         }

         reader.endArray();
         KeyframeParser.linkKeyframes(keyframes);
      } else {
         keyframes.add(new Keyframe(ValueReader.readPoint(reader, PathUtils.getDensity())));
      }

      return new AnimatablePath(keyframes);
   }

   public static AnimatableProperty parseAnimatableProperty(JsonStreamReader reader, AnimationComposition composition) throws IOException {
      reader.beginObject();
      AnimatablePath path = null;
      boolean hasExpressions = false;
      AnimatableFloat x = null;
      AnimatableFloat y = null;

      while(reader.peek() != JsonTokenReader.Token.END_OBJECT) {
         int index = reader.selectName(PROPERTY_NAMES);
         // Unknown names are skipped together with their values. A string under "x" or "y" is
         // skipped and only recorded as an expression, so that axis stays null.
         if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  reader.skipName();
                  reader.skipValue();
               } else if (reader.peek() == JsonTokenReader.Token.STRING) {
                  reader.skipValue();
                  hasExpressions = true;
               } else {
                  y = AnimatableParsers.parseFloat(reader, composition, true);
               }
            } else if (reader.peek() == JsonTokenReader.Token.STRING) {
               reader.skipValue();
               hasExpressions = true;
            } else {
               x = AnimatableParsers.parseFloat(reader, composition, true);
            }
         } else {
            path = parseKeyframeList(reader, composition);
         }
      }

      reader.endObject();
      if (hasExpressions) {
         composition.addWarning("Lottie doesn't support expressions.");
      }

      // A "k" entry takes precedence, and x and y are then dropped even if they were parsed.
      // Without "k", either axis may be null; for example, {"x":"expr","y":3} gives a warning and
      // SplitDimensionPath(null, parsed y).
      if (path != null) {
         return path;
      } else {
         return new SplitDimensionPath(x, y);
      }
   }
}
