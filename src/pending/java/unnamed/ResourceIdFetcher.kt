package unnamed

import android.content.res.Resources

class ResourceIdFetcher : DataMapper<Int, ParsedUri> {

    @Override
    public override fun fetch(data: Any, options: CoilOptions): ParsedUri? {
        val i = (data as Number).toInt()
        val context = options.context

        try {
            // getResourceEntryName throws for an unknown id, so either outcome rejects ids with no
            // entry.
            if (context.getResources().getResourceEntryName(i) == null) {
                return null
            }
        } catch (e: Resources.NotFoundException) {
            return null
        }
        return MiscUtils.parseUri("android.resource://${context.getPackageName()}/$i")
    }
}
