/*
 * Converts packets, held as a KeyValue of type name and data, to and from a text or binary form
 * whose first character or byte is the type code. packetTypes maps names to codes, and the static
 * block builds the reverse map, the shared error packet and the UTF-8 options, so every lookup
 * depends on that initialization. Encoding passes its result to a callback instead of returning
 * it. String decoding returns errorPacket for an unknown type or bad UTF-8.
 */
package unnamed;

import io.socket.utf8.UTF8Exception;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** 
 * Encodes and decodes the protocol format used to communicate between the
 * server and client.
 *
 */
public final class EngineIoPacketCodec
{
    /**
     * Packet type codes by packet type name.
     */
    public static final HashMap<String, Integer> packetTypes = new HashMap<String, Integer>()
    {{
        put("open", 0);
        put("close", 1);
        put("ping", 2);
        put("pong", 3);
        put("message", 4);
        put("upgrade", 5);
        put("noop", 6);
    }};
    
    /**
     * Packet type names by packet type code.
     */
    public static final HashMap packetTypeNames;
    
    /**
     * One shared instance is returned for each failure decodeString detects, so callers get a
     * packet typed "error" rather than an exception.
     */
    public static final KeyValue<String> errorPacket;
    
    /**
     * Receives either a String or a byte[] from encodePacket; both are Serializable.
     */
    public static interface PacketCallback<T>
    {
        public void call(Serializable data);
    }

    /**
     * Encodes a packet into string | byte[]
     *
     * @param packet      object
     * @param str        true if message is string
     * @param callback   function
     * @throws UTF8Exception 
     */
    public static void encodePacket(KeyValue packet, boolean str, PacketCallback callback) throws UTF8Exception
    {
        Object data = packet.value;
        String type = packet.key;

        // Binary data becomes one array with the type code as its first byte, then the data; for
        // example, "message" with {9, 8} gives {4, 9, 8}. An unknown type name makes get return
        // null, and unboxing it throws NullPointerException.
        if (data instanceof byte[])
        {
            byte[] _data = (byte[]) data;

            byte[] arr = new byte[_data.length + 1];
            arr[0] = packetTypes.get(type).byteValue();
            System.arraycopy(_data, 0, arr, 1, _data.length);

            callback.call(arr);
            return;
        }

        // The text form starts with the decimal type code; with null data the packet is just that
        // code, such as "2" for ping.
        String msg = String.valueOf(packetTypes.get(type));

        if (data != null)
        {
            StringBuilder content = CollectionUtils2.newStringBuilder(msg);
            String encoded;
            if (str)
            {
                // UTF-8 encodes the text, one char per encoded byte
                String text = String.valueOf(data);
                boolean strict = utf8Options.strict;
                int length = text.length();
                // Collects code points first, so a surrogate pair is encoded as one character
                // above 0xFFFF rather than as two halves.
                int codePointCount = text.codePointCount(0, length);
                int[] codePoints = new int[codePointCount];
                int offset = 0;
                int count = 0;
                while (offset < length)
                {
                    int codePoint = text.codePointAt(offset);
                    codePoints[count] = codePoint;
                    offset += Character.charCount(codePoint);
                    count++;
                }
                StringBuilder out = new StringBuilder();
                int index = -1;
                while (++index < codePointCount)
                {
                    int codePoint = codePoints[index];
                    StringBuilder symbol = new StringBuilder();
                    String symbolText;
                    // Code points up to 0x7F are emitted unchanged as one char.
                    if ((codePoint & ~0x7f) == 0)
                    {
                        symbolText = symbol.append(Character.toChars(codePoint)).toString();
                    }
                    else
                    {
                        // Each branch writes a leading char and then continuation chars of 0x80
                        // plus six bits, and the shared last step appends the lowest six bits. For
                        // example, 0xE9 gives 0xC3 then 0xA9.
                        if ((codePoint & ~0x7ff) == 0)
                        {
                            symbol.append(Character.toChars(codePoint >> 6 & 0x1f | 0xc0));
                        }
                        else if ((~0xffff & codePoint) == 0)
                        {
                            // If checkScalarValue rejects a code point in this range, it is
                            // replaced by 65533 before being encoded.
                            if (!Utf8.checkScalarValue(codePoint, strict))
                            {
                                codePoint = 65533;
                            }
                            symbol.append(Character.toChars(codePoint >> 12 & 0xf | 0xe0));
                            symbol.append(Character.toChars(codePoint >> 6 & 0x3f | 0x80));
                        }
                        else if ((~0x1fffff & codePoint) == 0)
                        {
                            symbol.append(Character.toChars(codePoint >> 18 & 7 | 0xf0));
                            symbol.append(Character.toChars(codePoint >> 12 & 0x3f | 0x80));
                            symbol.append(Character.toChars(codePoint >> 6 & 0x3f | 0x80));
                        }
                        symbolText = symbol.append(Character.toChars(codePoint & 0x3f | 0x80)).toString();
                    }
                    out.append(symbolText);
                }
                encoded = out.toString();
            }
            else
            {
                // With str false, the data's string form is appended without re-encoding.
                encoded = String.valueOf(data);
            }
            msg = content.append(encoded).toString();
        }

        callback.call(msg);
    }
    
    /**
     * Decodes a packet. Data also available as an array buffer
     *
     * @param data string
     * @param str      true if message is string
     * @return KeyValue object
     */
    public static KeyValue<String> decodeString(String data, boolean str)
    {
        // The type is the numeric value of the first char. An empty string gives -1, and a letter
        // such as 'a' gives 10; both end in errorPacket.
        int type;
          try
          {
              type = Character.getNumericValue(data.charAt(0));
          }
          catch (IndexOutOfBoundsException e)
          {
              type = -1;
          }

          // UTF-8 decoding covers the whole string, type char included, before the payload is
          // split off.
          if (str)
          {
            try
            {
                data = Utf8.decode(data, utf8Options);
            }
            catch (UTF8Exception e)
            {
                return errorPacket;
            }
          }

          
          // Valid codes are 0 to 6, bounded by the size of packetTypeNames; for example, "4hi"
          // gives ("message", "hi") and "2" alone gives ("ping", null).
          if (0 <= type && type < packetTypeNames.size())
          {
              if (data.length() > 1)
              {
                  return new KeyValue<>((String) packetTypeNames.get(type), data.substring(1));
              }
              else
              {
                  return new KeyValue<>((String) packetTypeNames.get(type), null);
              }
          }
          else
          {
              return errorPacket;
          }
      }
    
    /**
     * Decodes a packet. Data also available as an array buffer
     *
     * @param data byte[]
     * @return KeyValue object
     */
    public static KeyValue<byte[]> decodeBinary(byte[] data) {
      // Nothing is validated here: an unknown first byte yields a null type name, and an empty
      // array throws.
      byte type = data[0];
      byte[] intArray = new byte[data.length - 1];
      System.arraycopy(data, 1, intArray, 0, intArray.length);
      return new KeyValue<>((String) packetTypeNames.get(Integer.valueOf(type)), intArray);
    }

    /**
     * Number of digits of the maximum int value.
     */
    public static final int maxIntDigits = String.valueOf(Integer.MAX_VALUE).length();

    public static final Utf8.Options utf8Options;

    /**
     * Runs after the field initializers above in textual order, so packetTypes is already filled
     * when it is inverted.
     */
    static
    {
        packetTypeNames = new HashMap<>();
        for (Map.Entry<String, Integer> me : EngineIoPacketCodec.packetTypes.entrySet())
        {
            packetTypeNames.put(me.getValue(), me.getKey());
        }

        errorPacket = new KeyValue<>("error", "parser error");

        utf8Options = new Utf8.Options();
        // Encoding and decoding share these options, so both run with strict off.
        utf8Options.strict = false;

    }

}
