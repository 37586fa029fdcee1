// Stand-in for android-gif-drawable (pl.droidsonroids.gif), whose native GIF decoder cannot load on
// the desktop JVM: the frames are decoded by Glide's pure-Java GIF decoder (a served library).
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

/** An ImageView that shows a GIF resource (from android:src or setImageResource) as a GifDrawable. */
public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (src != 0) setImageResource(src);
    }

    @Override
    public void setImageResource(int resId) {
        try {
            setImageDrawable(new GifDrawable(getResources(), resId));
        } catch (IOException | android.content.res.Resources.NotFoundException e) {
            super.setImageResource(resId);
        }
    }
}
