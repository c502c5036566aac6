/*
 * Builds a codec string from a configuration record. After two skipped bytes, a 7-bit first number
 * picks a four-letter code, and a 6-bit second number completes the string.
 */
package unnamed;

public final class VideoCodecInfo {
    public final String codec;

    public VideoCodecInfo(String str) {
        this.codec = str;
    }

    public static VideoCodecInfo parse(ByteParser data) {
        String str;
        data.skip(2);
        int first = data.readUnsignedByte();
        int i = first >> 1;
        // The second number joins the first byte's low bit with the next byte's top five bits. For
        // example, bytes 0x10 and 0x30 give 8 and 6, which yields "dvhe.08" before the second
        // number is added.
        int i2 = ((data.readUnsignedByte() >> 3) & 0x1f) | ((first & 1) << 5);
        if (i == 4 || i == 5 || i == 7 || i == 8) {
            str = "dvhe";
        } else if (i == 9) {
            str = "dvav";
        } else if (i == 10) {
            str = "dav1";
        } else {
            // Any other first number yields null.
            return null;
        }
        String codec = StringBuilderTail.appendAndBuild(i2, i2 < 10 ? ".0" : ".", StringBuilderHead.start(str).append(i < 10 ? ".0" : ".").append(i));
        return new VideoCodecInfo(codec);
    }
}
