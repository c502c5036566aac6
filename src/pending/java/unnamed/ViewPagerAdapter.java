/*
 * Base for pager adapters; subclasses supply the count and view matching, plus item creation and
 * removal.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerAdapter
{
    /**
     * Observable and single observer slot for announcing data set changes.
     */
    public final DataSetObservable dataSetObservable = new DataSetObservable();
    public DataSetObserver observer;

    public abstract int getCount();

    public abstract boolean isViewFromObject( View view, Object object);

    public Object instantiateItem(ViewPager container, int position)
    {
        // Without an override this reaches the throwing default below.
        return instantiateItemDefault(container, position);
    }

    public void destroyItem(ViewPager container, int position, Object object)
    {
        destroyItemDefault(container, position, object);
    }

    @Deprecated
    public void destroyItemDefault(ViewPager container, int position, Object object)
    {
        // Reaching this means a subclass did not override destroyItem, so the pager cannot remove
        // pages.
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    @Deprecated
    public Object instantiateItemDefault(ViewPager container, int position)
    {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }
}
