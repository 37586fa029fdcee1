/*
 * Shows three drawing pages in a pager and lets the user pinch-zoom and pan the current page,
 * saving a drawing as a JPEG when a page reports it. onCreate hands off to ViewPageTestWeaver,
 * which times onCreateOriginal, where the layout, the starting bitmap, the pages and the two
 * gesture detectors are built. Each page's touch listener feeds both detectors. The handlers for
 * double tap, scale and scroll first point the shared mGraffitiView field at the pager's current
 * page and then change its scale or translation. They toggle the pager's setScroll flag by zoom
 * level.
 */
package cn.hzw.graffiti;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import cn.forward.androids.utils.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ViewPageTest extends Activity {

    GestureDetector detector;
    /**
     * Assigned only at the end of onCreateOriginal, after the pages' touch listeners that read it
     * are created, so it must be set before the first touch reaches a page.
     */
    TouchGestureDetector mTouchGestureDetector;
    List<View> listview;
    ViewPager listviewpage;


    // 每次触摸事件的时间
    private long lastTouchTime;

    // 创建GraffitiParams对象，它保存了涂鸦控件的参数，比如：初始图片、笔的大小和颜色等。
    GraffitiParams mGraffitiParams;


    /**
     * Shared and reassigned: the creation loop leaves it on the last page built, and each gesture
     * handler repoints it at the current page before use.
     */
    GraffitiView mGraffitiView;

    private Bitmap mBitmap;


    /**
     * Uses the default display's width and height as the decode bounds, so the loaded picture is
     * subsampled to roughly screen size.
     */
    public static final Bitmap createBitmapFromPath(String path, Context context) {
        // 获取屏幕大小
        Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int screenWidth = d.getWidth();
        int screenHeight = d.getHeight();
        return createBitmapFromPath(path, screenWidth, screenHeight);
    }


    // 是否在移动图片
    boolean mIsMovingPic = true;


    @Override
    protected void onCreate(Bundle bundle) {
        // The real setup is in onCreateOriginal; the proxy calls it and records how long it took.
        ViewPageTestWeaver.proxyOnCreate(this, bundle);
    }

    /**
     * The same mBitmap and mGraffitiParams are handed to every page, so all three pages start from
     * the same picture and settings.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewpage_graffit);
        // 创建GraffitiParams对象，它保存了涂鸦控件的参数，比如：初始图片、笔的大小和颜色等。
        mGraffitiParams = new GraffitiParams();
        // 初始图片，可以设置为null
        mBitmap = createBitmapFromPath(Environment.getExternalStorageDirectory().getPath() + "/test.png", this);

        detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return super.onSingleTapUp(e);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        return super.onScroll(e1, e2, distanceX, distanceY);
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }

                    @Override
                    public void onShowPress(MotionEvent e) {
                        super.onShowPress(e);
                    }

                    @Override
                    public boolean onDown(MotionEvent e) {
                        return super.onDown(e);
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // Resets the current page to scale 1 around the tap point and passes true
                        // to setScroll, the value the scale handler uses at the minimum zoom.
                        mGraffitiView = (GraffitiView) listview.get(listviewpage.getCurrentItem());
                        mGraffitiView.setScale(1.0f, e.getX(), e.getY());
                        ((NoScrollViewPager) listviewpage).setScroll(true);
                        return super.onDoubleTap(e);
                    }

                    @Override
                    public boolean onDoubleTapEvent(MotionEvent e) {
                        return super.onDoubleTapEvent(e);
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        return super.onSingleTapConfirmed(e);
                    }

                    @Override
                    public boolean onContextClick(MotionEvent e) {
                        return super.onContextClick(e);
                    }
                }
        );


        listview = new ArrayList<View>();
        // Builds three pages; the index captured per pass lets each page's listener find its own
        // page later, since mGraffitiView is overwritten on every pass.
        int count = 3;
        for (int i = 0; i < count; i++) {
            final int index = i;
            // 创建涂鸦控件
            mGraffitiView = new GraffitiView(this, mBitmap,
                    mGraffitiParams.mEraserPath, mGraffitiParams.mEraserImageIsResizeable,
                    new GraffitiListener() {
                        @Override
                        public void onSaved(Bitmap bitmap, Bitmap bitmapEraser) {
                            if (bitmapEraser != null) {
                                bitmapEraser.recycle();
                            }
                            String savePath = mGraffitiParams.mSavePath;
                            boolean isSavePathDir = mGraffitiParams.mSavePathIsDir;
                            final File file;
                            final File dir;
                            // Picks the output file: with no save path it is
                            // DCIM/Graffiti/<current millis>.jpg under external storage; with a
                            // directory path it is <path>/<millis>.jpg; otherwise the path is the
                            // file itself and its parent is the directory.
                            if (TextUtils.isEmpty(savePath)) {
                                File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
                                dir = new File(dcim, "Graffiti");
                                file = new File(dir, System.currentTimeMillis() + ".jpg");
                            } else {
                                if (isSavePathDir) {
                                    dir = new File(savePath);
                                    file = new File(dir, System.currentTimeMillis() + ".jpg");
                                } else {
                                    file = new File(savePath);
                                    dir = file.getParentFile();
                                }
                            }

                            // Creates the folders first so that opening the output stream does not
                            // fail on a missing directory.
                            dir.mkdirs();

                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(file);
                                // Writes JPEG at quality 95, then adds the file to the media store
                                // and ends the activity with RESULT_OK.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);

                                ImageUtils.addImage(getContentResolver(), file.getAbsolutePath());  //保存在相册

                                Intent intent = new Intent();
                                setResult(Activity.RESULT_OK, intent);


                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure while writing goes to onError with code -2, which
                                // also finishes the activity; the finally block still closes the
                                // stream and ignores a close failure.
                                onError(-2, e.getMessage());
                            } finally {
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (IOException e) {
                                    }
                                }
                            }
                        }


                        @Override
                        public void onError(int i, String msg) {
                            finish();
                        }

                        @Override
                        public void onReady() {
                            GraffitiView page = (GraffitiView) listview.get(index);
                            // A positive paint size from the params wins; zero or less keeps the
                            // page's own current size.
                            page.setPaintSize(mGraffitiParams.mPaintSize > 0 ? mGraffitiParams.mPaintSize : page.getPaintSize());
                        }

                        @Override
                        public void onCreateSelectableItem(GraffitiView.Pen pen, float x, float y) {
                        }

                        @Override
                        public void onSelectedItem(GraffitiSelectableItem selectableItem, boolean selected) {
                        }
                    });
            mGraffitiView.setIsDrawableOutside(mGraffitiParams.mIsDrawableOutside);

            mGraffitiView.setOnTouchListener(
                    new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent event) {
                            // With the flag cleared the event is not consumed here; while set,
                            // every event goes to both the tap detector and the pinch/scroll
                            // detector.
                            if (!mIsMovingPic) {
                                return false;
                            }
                            detector.onTouchEvent(event);
                            mTouchGestureDetector.onTouchEvent(event); //缩放大小监听
                            return true;
                        }
                    }
            );


            listview.add(mGraffitiView);
        }

        // The pager is cast to NoScrollViewPager here and in the gesture handlers, so the layout's
        // pager view must be of that type.
        listviewpage = (ViewPager) findViewById(R.id.pager);
        ((NoScrollViewPager) listviewpage).setScroll(true);
        listviewpage.setAdapter(new MyViewPagerAdapter(listview));

        mTouchGestureDetector = new TouchGestureDetector(this, new GraffitiGestureListener());
    }

    public static final Bitmap createBitmapFromPath(String path, int width, int height) {
        // 如果是视频，获取缩略图。
        if (path.endsWith(".3gp")) {
            // Files ending in .3gp are taken as video and return a mini-kind thumbnail instead of
            // a decoded image.
            return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        }

        BitmapFactory.Options options = null;
        try {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The first pass only fills outWidth and outHeight, without loading pixels.
            BitmapFactory.decodeFile(path, options);

            int h = options.outHeight;
            int w = options.outWidth;
            // The sample size is the larger integer ratio of image to bounds, at least 1; for
            // example a 4000x3000 image with 1080x1920 bounds gives max(4000/1080, 3000/1920) =
            // max(3, 1) = 3. Math.max(width, 1) keeps a zero bound from dividing by zero.
            options.inSampleSize = Math.max(1, Math.max(w / Math.max(width, 1), h / Math.max(height, 1)));


            options.inPurgeable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inDither = false;     /*不进行图片抖动处理*/
            // The second decode loads the pixels, subsampled to fit the bounds, with the same options.
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            // Turns the decoded bitmap upright according to the file's EXIF orientation.
            bitmap = ImageUtils.rotateBitmapByExif(bitmap, path, true);
            return bitmap;
        } catch (OutOfMemoryError e) {
            // On running out of memory it retries once with double the sample size, for example 3
            // becomes 6.
            options.inSampleSize = Math.max(1, options.inSampleSize) * 2;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            bitmap = ImageUtils.rotateBitmapByExif(bitmap, path, true);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // Any other exception logs and returns null, so callers can get a null bitmap.
            return null;
        }
    }


    /**
     * Pinch zoom is clamped to between 1x and 4x of the page's scale.
     */
    private final float mMaxScale = 4.0f;
    private final float mMinScale = 1.0f;

    /**
     * Turns pinch and drag gestures into scale and translation changes on whichever page is
     * current.
     */
    private class GraffitiGestureListener extends TouchGestureDetector.OnTouchGestureListener {
        /**
         * Boxed so null can mean no focus recorded yet in the current pinch; onScaleBegin clears
         * them.
         */
        private Float mLastFocusX;
        private Float mLastFocusY;

        private float mTouchCentreX;
        private float mTouchCentreY;
        private float mToucheCentreXOnGraffiti;
        private float mToucheCentreYOnGraffiti;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mGraffitiView = (GraffitiView) listview.get(listviewpage.getCurrentItem());
            mTouchCentreX = detector.getFocusX();
            mTouchCentreY = detector.getFocusY();
            // The pinch centre is converted to drawing coordinates before this event's pan shift,
            // and that point is used as the zoom pivot.
            mToucheCentreXOnGraffiti = mGraffitiView.toX(mTouchCentreX);
            mToucheCentreYOnGraffiti = mGraffitiView.toY(mTouchCentreY);

            if (mLastFocusX != null && mLastFocusY != null) {
                // Moving the fingers' centre pans the picture by the same amount, so a pinch can
                // zoom and drag together; the first event of a pinch only records the focus, so
                // nothing jumps.
                final float focusShiftX = mTouchCentreX - mLastFocusX;
                final float focusShiftY = mTouchCentreY - mLastFocusY;
                mGraffitiView.setTrans(mGraffitiView.getTransX() + focusShiftX, mGraffitiView.getTransY() + focusShiftY);
            }

            final float scale = mGraffitiView.getScale() * detector.getScaleFactor();

            float clampedScale;
            // Example: a current scale of 3.5 times a factor of 1.2 gives 4.2, clamped to 4.0 with
            // setScroll(false); 1.0 times 0.8 gives 0.8, clamped to 1.0 with setScroll(true), the
            // only branch that passes true.
            if (scale > mMaxScale) {
                clampedScale = mMaxScale;
                ((NoScrollViewPager) listviewpage).setScroll(false);
            } else if (scale < mMinScale) {
                clampedScale = mMinScale;
                ((NoScrollViewPager) listviewpage).setScroll(true);
            } else {
                clampedScale = scale;
                ((NoScrollViewPager) listviewpage).setScroll(false);
            }

            mGraffitiView.setScale(clampedScale, mToucheCentreXOnGraffiti, mToucheCentreYOnGraffiti);

            mLastFocusX = mTouchCentreX;
            mLastFocusY = mTouchCentreY;
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mLastFocusX = null;
            mLastFocusY = null;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            mGraffitiView = (GraffitiView) listview.get(listviewpage.getCurrentItem());
            // The scroll distance is the previous position minus the current one, so it is
            // subtracted: a finger moving 10 px right gives distanceX of -10 and raises transX by
            // 10.
            mGraffitiView.setTrans(mGraffitiView.getTransX() - distanceX, mGraffitiView.getTransY() - distanceY);
            return true;
        }
    }
}
