// Stand-in for the Graffiti drawing library (cn.hzw.graffiti), which no registry serves: the
// classes and members the in-tree cn.hzw.graffiti.ViewPageTest calls.
package cn.hzw.graffiti;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** Pages that are the given views. */
public class MyViewPagerAdapter extends PagerAdapter {
    private final List<View> views;

    public MyViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
