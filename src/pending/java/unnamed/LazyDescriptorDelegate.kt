/*
 * A SerialDescriptor that defers building the real descriptor until first use, then forwards every
 * property and element query to it. Constructing this object never calls the producer.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@OptIn(ExperimentalSerializationApi::class)
public class LazyDescriptorDelegate(producer: () -> SerialDescriptor) : SerialDescriptor {

    /**
     * Uses lazy in its default synchronized mode, so the producer runs once, on first access to
     * any forwarded member. If the producer throws, the next access calls it again.
     */
    val delegate: SerialDescriptor by lazy(producer)

    public override fun getElementIndex(name: String): Int {
        return delegate.getElementIndex(name)
    }

    public override val elementsCount: Int
        get()  {
            return delegate.elementsCount
        }

    public override val serialName: String
        get()  {
            return delegate.serialName
        }

    public override val kind: SerialKind
        get()  {
            return delegate.kind
        }

    public override fun getElementName(index: Int): String {
        return delegate.getElementName(index)
    }

    public override fun getElementAnnotations(index: Int): List<Annotation> {
        return delegate.getElementAnnotations(index)
    }

    public override fun getElementDescriptor(index: Int): SerialDescriptor {
        return delegate.getElementDescriptor(index)
    }

    public override fun isElementOptional(index: Int): Boolean {
        return delegate.isElementOptional(index)
    }
}
