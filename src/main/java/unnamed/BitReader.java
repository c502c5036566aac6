package unnamed;

import com.google.common.base.Preconditions;

/**
 * 비트스트림 읽기를 위한 클래스
 */
public final class BitReader
{
   public byte[] data;    // 비트 정보를 담고 있는 바이트열.
   public int byteOffset; // 바이트열에서 다음 비트가 포함된 바이트.
   public int bitOffset;  // 바이트에서 다음 비트의 MSB 비트 offset.
   public int limit;      // 바이트열에서 읽을 수 있는 끝 바이트 offset (이 위치는 포함하지 않는다).

   /**
    * @param bitstring 비트스트림
    * @param offset 시작 바이트 offset
    * @param limit 끝 바이트 offset
    */
   public BitReader(byte[] bitstring, int offset, int limit)
   {
       this.data = bitstring;
       this.byteOffset = offset;
       this.limit = limit;
       this.bitOffset = 0;
       validateState();
   }

   /** 현재 상태가 유효한지 검사한다 */
   public final void validateState()
   {
       // byteOffset may equal limit only when bitOffset is 0, meaning every byte up to limit has
       // been fully read.
       boolean valid = byteOffset >= 0 && (byteOffset < limit || (byteOffset == limit && bitOffset == 0));
       Preconditions.checkState(valid);
   }

   /**
    * n비트를 읽을 수 있는지 검증한다
    */
   public final boolean canReadBits(int numBits)
   {
       int tempByteOffset = byteOffset;
       int tempBitOffset = bitOffset;
       // 우선 예외 바이트를 무시한다고 가정한다.
       tempByteOffset += numBits / 8;
       // This adds numBits mod 8 to the bit position. For example, bitOffset 5 and numBits 11 give
       // one more byte and bit 8, which carries to the next byte at bit 0.
       tempBitOffset += (numBits - (numBits / 8) * 8);
       if (tempBitOffset > 7)
       {
           ++tempByteOffset;
           tempBitOffset -= 8;
       }
       // 예외 바이트가 발생하는 지 확인한다.
       for (int i = byteOffset + 1; i <= tempByteOffset && tempByteOffset < limit; ++i)
       {
           if (isEscapeByte(i))
           {
               ++tempByteOffset;
               i += 2;
           }
       }
       // 범위를 벗어났는지 여부를 검증한다.
       return (tempByteOffset < limit || (tempByteOffset == limit && tempBitOffset == 0));
   }

   /**
    * 다음 exp-golomb 코드를 끝까지 읽을 수 있는가?
    */
   public final boolean canReadGolomb()
   {
       int tempByteOffset = byteOffset;
       int tempBitOffset = bitOffset;
       int i = 0;
       // This reads forward to count the leading zero bits, then restores the position. A code
       // with i leading zeros is 2i+1 bits long from the start.
       while (byteOffset < limit)
       {
           boolean bit = readBit();
           if(bit)
               break;
           ++i;
       }
       // 범위를 벗어났는지 여부를 검증한다.
       boolean outOfRange = byteOffset == limit;
       byteOffset = tempByteOffset;
       bitOffset = tempBitOffset;
       return !outOfRange && canReadBits(i * 2 + 1);
   }

   /** 비트하나를 읽는다. 현재 비트 위치는 다음 비트를 가리킨다 */
   public final boolean readBit()
   {
       int mask = 128 >> bitOffset;
       boolean result = (data[byteOffset] & mask) != 0;
       skipBit();
       return result;
   }

   /** n개의 비트를 읽는다. 현재 비트 위치는 다음 비트를 가리킨다 */
   public final int readBits(int count)
   {
      // Example: bitOffset 6 and count 5 give 11. The loop takes the current byte shifted left by
      // 3, then line 108 takes the top 3 bits of the next byte, and the mask keeps the low 5 bits.
      bitOffset += count;
      int dataOut = 0;
      while (bitOffset > 8)
      {
          bitOffset -= 8;
          dataOut |= (data[byteOffset] & 0xFF) << bitOffset;
          // When moving to the next byte, an escape byte is stepped over.
          byteOffset += isEscapeByte(byteOffset + 1) ? 2 : 1;
      }
      int mask = -1 >>> (32 - count);
      dataOut |= (data[byteOffset] & 0xFF) >> (8 - bitOffset);
      dataOut &= mask;
      if (bitOffset == 8)
      {
        bitOffset = 0;
        byteOffset += isEscapeByte(byteOffset + 1) ? 2 : 1;
      }
      validateState();
      return dataOut;
   }

   /** 부호 없는 Exp-golomb 코드를 읽는다. */
   public final int readUnsignedGolomb()
   {
       int leadingZeros = 0;
       boolean isZero = readBit();
       while (!isZero)
       {
           ++leadingZeros;
           isZero = readBit();
       }
       // The value is 2^n - 1 plus the next n bits. For example, bits 00101 give n = 2 and suffix
       // 01, so 3 + 1 = 4.
       return (1 << leadingZeros) - 1 + ((leadingZeros > 0) ? readBits(leadingZeros) : 0);
   }

   /** 부호 있는 Exp-golomb 코드를 읽는다. */
   public final int  readSignedGolomb()
   {
       int value = readUnsignedGolomb();
       // This maps 0 to 0, 1 to 1, 2 to -1, 3 to 2 and 4 to -2.
       value = (value % 2 == 0 ? -1 : 1) * ((value + 1) / 2);
       return value;
   }

   /** 주어진 위치의 바이트가 예외 바이트인가? */
   public final boolean isEscapeByte(int offset)
   {
       // An escape byte is a 3 right after two zero bytes. Offsets below 2, or at or past limit,
       // never count.
       return 2 <= offset && offset < limit &&
               data[offset] == 3 && data[offset-2] == 0 && data[offset-1] == 0;
   }

   /**
    * 비트 하나를 넘긴다.
    * 바이트 끝에 다다르면 다음 바이트의 최상위 비트로 넘어간다. 이때, 다음 바이트가 예외바이트면 무시한다.
    */
   public final void skipBit()
   {
       ++bitOffset;
       if (bitOffset == 8)
       {
           bitOffset = 0;
           byteOffset += isEscapeByte(byteOffset + 1) ? 2 : 1;
       }
       validateState();
   }

   /**
    * n개의 비트를 넘긴다.
    * 비트 위치가 바이트의 최상위 비트로 넘어간다. 이때, 이 바이트들이 예외바이트면 무시한다.
    */
   public final void skipBits(int count)
   {
       int oldByteOffset = byteOffset;
       byteOffset += count / 8;
       // This uses the same byte and bit carry arithmetic as canReadBits.
       bitOffset += (count - (count / 8) * 8);
       if (bitOffset > 7)
       {
           ++byteOffset;
           bitOffset -= 8;
       }
       // 건너뛴 구간의 escape byte 만큼 더 넘긴다.
       for (int i = oldByteOffset + 1; i <= byteOffset; ++i)
       {
           if (isEscapeByte(i))
           {
               ++byteOffset;
               i += 2;
           }
       }
       validateState();
   }

}
