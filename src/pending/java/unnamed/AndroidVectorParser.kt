/*
 * Wraps an XML pull parser while vector attributes are read. Each float read through
 * getFloatAttribute adds that TypedArray's changing-configuration flags into config. Equality and
 * hashCode compare only the parser and config, not cache.
 */
package unnamed

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlParser

    var config: Int = 0

    /**
     * A scratch float holder preset with 64 slots.
     */
    val cache: FloatHolder = FloatHolder().also {
        it.values = FloatArray(64)
    }

    fun getFloatAttribute(r: TypedArray, name: String, resourceId: Int, defaultValue: Float): Float =
        r.getNamedFloat(xmlParser, name, resourceId, defaultValue).also { v ->
            addConfigurations(r.changingConfigurations)
        }

    fun addConfigurations(changingConfigurations: Int) {
        // A bitwise OR accumulates the flags, so a later read never clears an earlier one.
        config = config or changingConfigurations
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }

}
