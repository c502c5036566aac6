package unnamed;

/** Creates a {@link CountingByteWriter} for the given value. */
public interface PageFactory {

  CountingByteWriter create(int data);
}
