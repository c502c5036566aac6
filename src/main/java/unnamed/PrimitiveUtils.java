package unnamed;

import com.google.common.base.Preconditions;

/** 자바 코어패키지 타입의 유틸리티 */
public final class PrimitiveUtils{

    /** checked cast long to char */
    public static char toCharChecked(long value)
    {
        char result = (char) value;
        // The cast keeps the low 16 bits, so comparing back rejects values outside 0..65535. For
        // example, 65536 becomes 0 and fails.
        Preconditions.checkArgument(result == value, "Out of range: %s", value);
        return result;
    }

    /** set에 char가 포함되었는가? */
    public static boolean containsChar(char[] set, char c)
    {
        for (char setElement : set)
        {
            if (setElement == c)
            {
                return true;
            }
        }
        return false;
    }

    /** bytes to char */
    public static char bytesToChar(byte upperByte, byte lowerByte)
    {
        // lowerByte is masked so a negative byte doesn't sign-extend over the upper byte. For
        // example, 0x01 and 0xFF give 0x01FF.
        return (char) ((upperByte << 8) | (lowerByte & 0xFF));
    }

    /** Loads the class {@code className} without initializing it, or returns null if it is missing. */
    public static final Class<?> loadClassOrNull(ClassLoader classLoader, String className)
    {
        try
        {
            // Passing false leaves the class uninitialized, so its static initializers do not run
            // here.
            return Class.forName(className, false, classLoader);
        }
        catch (ClassNotFoundException e)
        {
            return null;
        }
    }
}
