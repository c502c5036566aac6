/*
 * Static helpers that build an exception message and throw it, so none of them ever returns
 * normally. Each appends a descriptor, and the argument variant also appends a character, to a
 * base message.
 */
package unnamed;

import java.io.IOException;

public final class ErrorThrower2 {
    public static void throwArgument(int keyInt, Object descriptor, String message) {
        StringBuilder builder = new StringBuilder(message); 
        Object keyChar = descriptor; 

        // The int is narrowed to a char and appended after the descriptor. For keyInt 65,
        // descriptor "x" and message "bad ", the thrown text is "bad xA".
        char c = (char) keyInt;
        builder.append(keyChar);
        builder.append(c);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwIo(Object descriptor, String message) throws IOException {
        StringBuilder builder = new StringBuilder(message); 
        Object keyChar = descriptor; 

        builder.append(keyChar);
        throw new IOException(builder.toString());
    }

    public static void throwIllegalState(Object descriptor, String message) {
        StringBuilder builder = new StringBuilder(message); 
        Object keyChar = descriptor; 

        builder.append(keyChar);
        throw new IllegalStateException(builder.toString());
    }
}
