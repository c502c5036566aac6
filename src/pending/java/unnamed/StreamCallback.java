/*
 * Receives event bytes, and requests along with extractor output and reader options.
 */
package unnamed;

public interface StreamCallback {
    void handleEvent(ParsableByteArray parsableByteArray);

    void handleRequest(Request request, ExtractorOutput extractorOutput, PayloadReader.Options options);
}
