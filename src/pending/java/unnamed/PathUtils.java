/*
 * Groups graphics helpers for trimming a path to a fractional window with wrap-around, closing a
 * Closeable while ignoring checked exceptions, measuring a matrix's scale and reading the system
 * display density. The ThreadLocal PathMeasure, Path and float-array caches give each thread its
 * own scratch objects, which are reset and reused on every call, so a caller must not hold them
 * across calls.
 */
package unnamed;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.min;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public final class PathUtils {

  public static final ThreadLocal<PathMeasure> measureCache = new ThreadLocal<PathMeasure>() {
    @Override public PathMeasure initialValue() {
      return new PathMeasure();
    }
  };

  public static final ThreadLocal<Path> path1Cache = new ThreadLocal<Path>() {
    @Override public Path initialValue() {
      return new Path();
    }
  };

  public static final ThreadLocal<Path> path2Cache = new ThreadLocal<Path>() {
    @Override public Path initialValue() {
      return new Path();
    }
  };

  /**
   * start, end and offset are fractions of the path's length, and offset shifts both ends; the
   * path is replaced in place by the trimmed segment.
   */
  public static void trimPath(Path path, float start, float end, float offset) {
    PathMeasure pm = measureCache.get();
    Path trimmedPath = path1Cache.get();
    Path tempPath = path2Cache.get();
    pm.setPath(path, false);
    float len = pm.getLength();

    // The path is left unchanged for start 1 with end 0, for paths shorter than 1 unit, or when
    // the window is within 0.01 of the full length.
    if ((start == 1 && end == 0) || len < 1 || abs(end - start - 1) < 0.01) {
      return;
    }

    float newStart = start * len;
    float newEnd = end * len;

    float minStart = min(newStart, newEnd);
    float maxEnd = max(newStart, newEnd);

    float offsetLen = offset * len;

    minStart += offsetLen;
    maxEnd += offsetLen;

    if (minStart >= len && maxEnd >= len) {
      minStart = MathUtils.floorMod(minStart, len);
      maxEnd = MathUtils.floorMod(maxEnd, len);
    }

    if (minStart < 0) {
      minStart = MathUtils.floorMod(minStart, len);
    }

    if (maxEnd < 0) {
      maxEnd = MathUtils.floorMod(maxEnd, len);
    }

    // Since the offset could have modified the min/max.
    if (minStart == maxEnd) {
      path.reset();
      return;
    }

    // When the start lands past the end after wrapping, it moves one length back so that the
    // window crosses the path's origin. For example, with minStart 80 and maxEnd 30 the window
    // becomes -20..30, the first segment covers 0..30, and the branch at 447 adds 80..100.
    if (minStart >= maxEnd) {
      minStart -= len;
    }

    trimmedPath.reset();
    pm.getSegment(minStart, maxEnd, trimmedPath, true);

    // getSegment clamps to the path, so any part beyond len is added from the origin. Example: len
    // 100, start 0.6, end 0.9, offset 0.3 gives 90..120, drawn as 90..100 plus 0..20.
    if (maxEnd > len) {
      tempPath.reset();
      pm.getSegment(0, maxEnd % len, tempPath, true);
      trimmedPath.addPath(tempPath);
    } else if (minStart < 0) {
      tempPath.reset();
      pm.getSegment(minStart + len, len, tempPath, true);
      trimmedPath.addPath(tempPath);
    }
    path.set(trimmedPath);
  }

  /**
   * Null is accepted; RuntimeExceptions propagate and only checked exceptions are ignored.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (RuntimeException rethrown) {
        throw rethrown;
      } catch (Exception ignored) {
      }
    }
  }

    public static final float HALF_SQRT2 = (float) (Math.sqrt(2d) / 2d);

    public static final ThreadLocal<float[]> floatCache = new ThreadLocal<float[]>() {
        @Override public float[] initialValue() {
            return new float[4];
        }
    };

    @SuppressWarnings("SuspiciousNameCombination")
    public static float getMatrixScale(Matrix matrix) {
        float[] sides = floatCache.get();
        sides[0] = 0;
        sides[1] = 0;
        sides[2] = HALF_SQRT2;
        sides[3] = HALF_SQRT2;
        matrix.mapPoints(sides);
        return (float) Math.hypot(sides[2] - sides[0], sides[3] - sides[1]);
    }

    public static float getDensity() {
        // Reads the system resources, not those of an app context.
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
