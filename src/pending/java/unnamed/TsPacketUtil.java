/*
 * Helpers for MPEG transport stream data, made of 188-byte packets that start with a sync byte.
 * They find a sync byte, check that sync bytes repeat at packet spacing around a position, and
 * read a packet's PCR base.
 */
package unnamed;

public final class TsPacketUtil {
  /**
   * Returns the index of the first sync byte in [from, to), or to when there is none.
   */
  public static int findSyncByte(final int from, final int to, final byte[] data) {
    int index = from;
    // 71 == 0x47
    while (index < to && data[index] != 71) {
      ++index;
    }
    return index;
  }

  /**
   * Checks the nine packet-spaced positions from pos-4*188 to pos+4*188 and needs five in a row
   * that are inside [from, to) and hold the sync byte. Any miss resets the run, so with pos 1000
   * the checked indexes are 248, 436, up to 1752.
   */
  public static boolean hasConsecutiveSyncBytes(final int from, final int to, int pos, final byte[] data) {
    final int syncBytes = 5;
    int count = 0;
    for (int i = -4; i <= 4; ++i) {
      int at = pos + (i * 188);
      if (at < from || at >= to || data[at] != 71) {
        count = 0;
      } else {
        if (++count == syncBytes) {
          return true;
        }
      }
    }
    return false;
  }

  public static long readPcrTimestamp(ParsableByteArray packetsBuffer, int pos, int pid) {
    packetsBuffer.setPosition(pos);
    // The sentinel -9223372036854775807 is returned by every check below that fails. The first
    // check needs 5 bytes: a 4-byte header and the adaptation field length byte.
    if (packetsBuffer.bytesLeft() < 5) {
      return -9223372036854775807L;
    }
    int tsPacketHeader = packetsBuffer.readInt();
    // Header bit 0x800000 is the transport error indicator, and packets that carry it are
    // rejected.
    if ((tsPacketHeader & 0x800000) != 0) {
      return -9223372036854775807L;
    }
    int payloadUnitStartIndicatorAndPid =
            (tsPacketHeader & 0x1FFF00) >> 8;
    if (payloadUnitStartIndicatorAndPid != pid) {
      return -9223372036854775807L;
    }
    boolean adaptationFieldExists = (tsPacketHeader & 0x20) != 0;
    if (!adaptationFieldExists) {
      return -9223372036854775807L;
    }
    int adaptationFieldLength = packetsBuffer.readUnsignedByte();
    // The flags byte plus 6 PCR bytes need at least 7 bytes, both in the declared field length and
    // in the buffer.
    if (adaptationFieldLength < 7 || packetsBuffer.bytesLeft() < 7) {
      return -9223372036854775807L;
    }
    int flags = packetsBuffer.readUnsignedByte();
    boolean pcrFlagSet = (flags & 0x10) == 0x10;
    if (!pcrFlagSet) {
      return -9223372036854775807L;
    }
    byte[] pcrBytes = new byte[6];
    packetsBuffer.readBytes(0, 6, pcrBytes);

    // Builds the 33-bit PCR base from 32 bits of bytes 0 to 3 and the top bit of byte 4. For
    // example, bytes 00 00 00 01 80 give (1 << 1) | 1 = 3.
    long pcrBaseLeastSignificantBit = ((long) (pcrBytes[0] & 0xFF) << 25)
            | ((long) (pcrBytes[1] & 0xFF) << 17)
            | ((long) (pcrBytes[2] & 0xFF) << 9)
            | ((long) (pcrBytes[3] & 0xFF) << 1)
            | ((long) (pcrBytes[4] & 0xFF) >> 7);
    return pcrBaseLeastSignificantBit;
  }
}
