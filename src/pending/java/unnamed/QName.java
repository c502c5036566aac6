package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * <code>QName</code> class represents an XML qualified name.
 * <p>
 * A qualified name consists of:
 * <ul>
 * <li>Namespace URI
 * <li>local part
 * <li>prefix
 * </ul>
 * <p>
 * The prefix is not used for comparison.
 */
public final class QName implements Serializable {

	/**
	 * The namespace URI of this <code>QName</code> object.
	 */
	public String namespaceURI;

	/**
	 * The local part of this <code>QName</code> object.
	 */
	public String localPart;

	/**
	 * The prefix of this <code>QName</code> object.
	 */
	public String prefix;

	/**
	 * Return a new <code>QName</code> in a particular namespace with a prefix
	 * 
	 * @param namespaceURI Namespace URI
	 * @param localPart local part
	 * @param prefix prefix
	 */
	public QName(String namespaceURI, String localPart, String prefix) {
		// Every field is interned so equals can compare by identity. A null namespace URI becomes
		// "", which toString relies on.
		this.namespaceURI = (namespaceURI == null) ? "" : namespaceURI.intern();

		// A null local part or prefix is rejected through ChannelErrors.fail.
		if (localPart == null) {
			ChannelErrors.fail("invalid QName local part");
			throw null;
		}
		this.localPart = localPart.intern();

		if (prefix == null) {
			ChannelErrors.fail("invalid QName prefix");
			throw null;
		}
		this.prefix = prefix.intern();
	}

	private void readObject(ObjectInputStream s)
			throws IOException, ClassNotFoundException {
		// Deserialization creates new String instances, and identity-based equals would fail
		// without re-interning.
		s.defaultReadObject();

		// make sure deserialized components are interned
		namespaceURI = namespaceURI.intern();
		localPart = localPart.intern();
		prefix = prefix.intern();
	}

	/**
	 * Compares namespace URI and local part; the prefix is ignored.
	 * 
	 * @param name Object to be compared
	 */
	@Override
	public final boolean equals(Object name) {
		if (name == this) return true;
		if (!(name instanceof QName)) return false;
		// Identity comparison is valid only because all components are interned, and the prefix is
		// ignored.
		return (namespaceURI == ((QName) name).namespaceURI && localPart == ((QName) name).localPart);
	}

	/** hash of the namespace URI combined with the local part */
	@Override
	public final int hashCode() {
		// The prefix is left out, which keeps hashCode consistent with equals.
		return namespaceURI.hashCode() ^ localPart.hashCode();
	}

	/** Return a String representation of this <code>QName</code> */
	@Override
	public final String toString() {
		// Example: namespace "a" with local part "b" gives "{a}b". An empty namespace gives just
		// "b".
		return (namespaceURI == "") ? localPart : "{" + namespaceURI + "}" + localPart;
	}
}
