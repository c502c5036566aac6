/*
 * Independent static helpers with no shared state. They compute the SHA-256 digest of a string as
 * lowercase hex, delete a file or directory tree with logging, and take the host part out of a URL
 * string. They also run a Runnable on the main thread and add non-empty values to a string
 * parameter map.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class FileUtils {
   public static final int ZERO;

   static {
      ZERO = 0;
      new AtomicInteger(1);
   }

   public static String sha256Hex(String seedStr) throws UnsupportedEncodingException, NoSuchAlgorithmException {
      MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
      // ISO-8859-1 gives exactly one byte per character, so seedStr.length() covers all the bytes;
      // characters outside Latin-1 become '?'.
      messageDigest.update(seedStr.getBytes("iso-8859-1"), 0, seedStr.length());
      byte[] shaByte = messageDigest.digest();
      StringBuffer hexSb = new StringBuffer();
      int i = 0;

      for(int length = shaByte.length; i < length; ++i) {
         // High nibble first, then low nibble, as lowercase hex digits.
         int k = shaByte[i] >>> 4 & 15;
         int half = 0;

         while(true) {
            if (k >= 0 && k <= 9) {
               // Nibbles 0 to 9 plus 48 give '0' to '9', and 10 to 15 plus 87 give 'a' to 'f'; for
               // example, byte 0x3C gives '3' then 'c', and a 32-byte digest gives 64 characters.
               k += 48;
               hexSb.append((char)k);
            } else {
               k += 87;
               hexSb.append((char)k);
            }

            k = shaByte[i] & 15;
            // The inner loop runs twice per byte, with half 0 for the high nibble and half 1 for
            // the low nibble.
            if (half >= 1) {
               break;
            }

            ++half;
         }
      }

      return hexSb.toString();
   }

   public static void deleteRecursively(File file) {
      if (file != null) {
         if (file.isDirectory()) {
            File[] list = file.listFiles();
            // listFiles returns null on an I/O error. Children are deleted first, because
            // File.delete does not remove a non-empty directory.
            if (list != null && list.length > 0) {
               for(File f : list) {
                  deleteRecursively(f);
               }
            }
         }

         DebugLog.log("****************************************");
         DebugLog.log("deleteFileOrDirectory: " + file.getAbsolutePath());
         DebugLog.log("****************************************");
         file.delete();
      }
   }

   public static String extractHost(String url) {
      String host = "";
      if (url != null) {
         // The host runs from just after the first "//" to the next "/", or to the end of the
         // string; a port stays in the result, and null input gives an empty string. With no "//",
         // indexOf gives -1, so the host starts at index 1.
         int startIdx = url.indexOf("//") + 2;
         int endIdx = url.indexOf("/", startIdx);
         host = url.substring(startIdx, endIdx < 0 ? url.length() : endIdx);
      }

      return host;
   }

   public static void runOnMainThread(Runnable runnable) {
      // On the main thread the runnable runs at once, before this method returns; from any other
      // thread it is posted and runs later.
      if (Looper.myLooper() == Looper.getMainLooper()) {
         runnable.run();
      } else {
         (new Handler(Looper.getMainLooper())).post(runnable);
      }

   }

   public static void putNumber(HashMap paramMap, String paramName, Number paramNumberValue) {
      // An empty name or a null number is skipped; otherwise the number is stored as its toString
      // form.
      if (paramName.length() > 0 && paramNumberValue != null) {
         paramMap.put(paramName, paramNumberValue.toString());
      }

   }

   public static void putEncodedString(HashMap paramMap, String paramName, String paramStringValue) {
      if (paramName.length() > 0 && paramStringValue != null && paramStringValue.length() > 0) {
         // Both name and value are percent-encoded with Uri.encode, and an empty or null value is
         // skipped.
         paramMap.put(Uri.encode(paramName), Uri.encode(paramStringValue));
      }

   }

}
