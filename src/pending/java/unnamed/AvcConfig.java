package unnamed;

import androidx.media3.common.ParserException;

import java.util.ArrayList;

/**
 * AVC configuration data.
 */
public final class AvcConfig {

  /**
   * Parses AVC configuration data.
   *
   * @param data A {@link ByteReader}, whose {@link ByteReader#position position}
   *     is set to the start of the AVCDecoderConfigurationRecord data to be parsed.
   * @return A parsed representation of the AVC configuration data.
   * @throws ParserException If an error occurs parsing the data.
   */
  public static AvcConfig parseAvcConfig(ByteReader data) throws ParserException {
    try {
      // Skip configurationVersion (8), AVCProfileIndication(8), profile_compatibility(8),
      // AVCLevelIndication(8).
      data.skipBytes(4);
      // lengthSizeMinusOne is in the low two bits, e.g. 0xFF gives (0x03) + 1 = 4 bytes.
      int nalUnitLengthField = (data.readUnsignedByte() & 0x03) + 1; // lengthSizeMinusOne
      // A length field of 3 bytes is rejected.
      if (nalUnitLengthField == 3) {
        throw new IllegalStateException();
      }

      ArrayList<byte[]> initializationData = new ArrayList<>();
      // Only the low five bits hold the SPS count; the number of PPS below uses the full byte.
      int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
      for (int i = 0; i < numSequenceParameterSets; i++) {
        // Copy the NAL unit, prefixed with a start code.
        int length = data.readUnsignedShort();
        int offset = data.position;
        // Moves past the NAL unit; its bytes are then copied from the saved offset.
        data.skipBytes(length);
        byte[] buffer = data.data;
        // Four bytes larger for the start code, e.g. a 10-byte NAL unit becomes 14 bytes.
        byte[] nalUnit = new byte[length + 4];
        System.arraycopy(CodecData.NAL_START_CODE, 0, nalUnit, 0, 4);
        System.arraycopy(buffer, offset, nalUnit, 4, length);
        initializationData.add(nalUnit);
      }
      int numPictureParameterSets = data.readUnsignedByte();
      for (int i = 0; i < numPictureParameterSets; i++) {
        int length = data.readUnsignedShort();
        int offset = data.position;
        data.skipBytes(length);
        byte[] buffer = data.data;
        byte[] nalUnit = new byte[length + 4];
        System.arraycopy(CodecData.NAL_START_CODE, 0, nalUnit, 0, 4);
        System.arraycopy(buffer, offset, nalUnit, 4, length);
        initializationData.add(nalUnit);
      }

      int width = -1;
      int height = -1;
      int bitDepthLuma = -1;
      int bitDepthChroma = -1;
      int colorSpace = -1;
      int colorRange = -1;
      int colorTransfer = -1;
      // These defaults remain when there is no SPS; width and height stay -1.
      int maxNumReorderFrames = 16;
      float pixelWidthHeightRatio = 1.0F;
      String codecs = null;
      if (numSequenceParameterSets > 0) {
        // Parse the first sequence parameter set to obtain some more information.
        byte[] sps = initializationData.get(0);
        // Parsing starts at offset 4, just past the start code.
        NalUnits.SpsInfo spsData = NalUnits.parseSps(4, sps.length, sps);
        width = spsData.width;
        height = spsData.height;
        // The stored value is the depth minus 8, so 0 means 8 bits.
        bitDepthLuma = spsData.bitDepthLumaMinus8 + 8;
        bitDepthChroma = spsData.bitDepthChromaMinus8 + 8;
        colorSpace = spsData.colorSpace;
        colorRange = spsData.colorRange;
        colorTransfer = spsData.colorTransfer;
        maxNumReorderFrames = spsData.maxNumReorderFrames;
        pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
        // Two hex digits per field, e.g. profile 0x64, flags 0x00, level 0x1F give "avc1.64001F".
        codecs =
            String.format(
                "avc1.%02X%02X%02X",
                spsData.profileIdc, spsData.constraintsFlagsAndReservedZero2Bits, spsData.levelIdc);
      }
      return new AvcConfig(
          initializationData,
          nalUnitLengthField,
          width,
          height,
          bitDepthLuma,
          bitDepthChroma,
          colorSpace,
          colorRange,
          colorTransfer,
          maxNumReorderFrames,
          pixelWidthHeightRatio,
          codecs);
    } catch (ArrayIndexOutOfBoundsException e) {
      // Truncated input runs off the array; only that error becomes a ParserException.
      throw ParserException.createForMalformedContainer("Error parsing AVC config", e);
    }
  }

  /** The initialization data (SPS and PPS NAL units). */
  public final ArrayList<byte[]> initializationData;

  /** The length of NAL units in AVC samples, in bytes. */
  public final int nalUnitLengthFieldLength;

  /** The AVC codecs string, or null if not known. */
  public final String codecsString;

  /** The encoded width, or -1 if unknown. */
  public final int width;

  /** The encoded height, or -1 if unknown. */
  public final int height;

  /** The luma bit depth. */
  public final int bitDepthLuma;

  /** The chroma bit depth. */
  public final int bitDepthChroma;

  /** The color space. */
  public final int colorSpace;

  /** The color range. */
  public final int colorRange;

  /** The color transfer. */
  public final int colorTransfer;

  /** The maximum number of reordered frames. */
  public final int maxNumReorderFrames;

  /** The pixel aspect ratio. */
  public final float pixelAspectRatio;

  public AvcConfig(
      ArrayList<byte[]> initializationData,
      int nalUnitLengthFieldLength,
      int width,
      int height,
      int bitDepthLuma,
      int bitDepthChroma,
      int colorSpace,
      int colorRange,
      int colorTransfer,
      int maxNumReorderFrames,
      float pixelAspectRatio,
      String codecsString) {
    this.initializationData = initializationData;
    this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
    this.width = width;
    this.height = height;
    this.bitDepthLuma = bitDepthLuma;
    this.bitDepthChroma = bitDepthChroma;
    this.colorSpace = colorSpace;
    this.colorRange = colorRange;
    this.colorTransfer = colorTransfer;
    this.maxNumReorderFrames = maxNumReorderFrames;
    this.pixelAspectRatio = pixelAspectRatio;
    this.codecsString = codecsString;
  }
}
