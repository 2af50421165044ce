// Stands in for the missing ContentAdapter: the PagerAdapter over the main screen's tab views.
package com.velnoren.UI.Adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages are the given views themselves, kept in list order. The list is stored as passed, so any
 * change to it must be followed by notifyDataSetChanged.
 */
public class ContentAdapter extends PagerAdapter {
    private List<View> views;

    public ContentAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        // A view can have only one parent, so the matching removeView in destroyItem is needed
        // before the page can be added again.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
