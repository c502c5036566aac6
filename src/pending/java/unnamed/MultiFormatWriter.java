/*
 * Encodes a barcode by choosing a format-specific BarcodeEncoder for the thirteen listed formats.
 * It passes contents, format and hints on to that encoder unchanged. A new encoder instance is
 * created on every call, so no encoder state carries over between calls. Any other format is
 * handed to Errors.fail, with the format's name in the message.
 */
package unnamed;

import com.google.zxing.WriterException;

import java.util.EnumMap;

public final class MultiFormatWriter implements BarcodeEncoder {
    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) throws WriterException {
        BarcodeEncoder encoder;
        switch(format) {
            case AZTEC: {
                encoder = new AztecWriter();
                break;
            }
            case CODABAR: {
                encoder = new CodaBarWriter();
                break;
            }
            case CODE_39: {
                encoder = new Code39Writer();
                break;
            }
            case CODE_93: {
                encoder = new Code93Writer();
                break;
            }
            case CODE_128: {
                encoder = new Code128Writer();
                break;
            }
            case DATA_MATRIX: {
                encoder = new DataMatrixWriter();
                break;
            }
            case EAN_8: {
                encoder = new EAN8Writer();
                break;
            }
            case EAN_13: {
                encoder = new EAN13Writer();
                break;
            }
            case ITF: {
                encoder = new ITFWriter();
                break;
            }
            case PDF_417: {
                encoder = new PDF417Writer();
                break;
            }
            case QR_CODE: {
                encoder = new QRCodeWriter();
                break;
            }
            case UPC_A: {
                encoder = new UPCAWriter();
                break;
            }
            case UPC_E: {
                encoder = new UPCEWriter();
                break;
            }
            // Any BarcodeFormat constant without a case above ends up here. The null return is
            // reached only if Errors.fail returns instead of throwing.
            default: {
                Errors.fail("No encoder available for format ".concat(String.valueOf(format)));
                return null;
            }
        }
        // Exceptions from the chosen writer, including WriterException, reach the caller
        // unchanged.
        return encoder.encode(contents, format, hints);
    }
}
