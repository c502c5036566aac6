/*
 * Shared Guava splitters for LF and CRLF line breaks, and a joiner that puts pieces back together
 * with LF.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

/**
 * Delimiters of lines
 */
public final class LineSeparators {
  public static final Splitter lineSplitter = Splitter.on("\n");
  public static final Splitter crlfSplitter = Splitter.on("\r\n");
  public static final Joiner newlineJoiner = Joiner.on("\n");
}
