/*
 * Contract for handling an object against a parent File with options, returning a boolean result.
 */
package unnamed;

import java.io.File;

public abstract interface FileProcessor<T> {

    public abstract boolean process(T obj, File parent, LoaderOptions options);
}
