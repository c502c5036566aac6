package unnamed;

import java.util.HashMap;

/** NStation result codes ("401", ...) to the string resources that explain them. */
public final class ErrorMessageMap extends HashMap<String, Integer> {
}
