package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.ImageDetailActivity;
import com.melveren.pianoclass_student.activity.mine.YijianActivity;
import com.melveren.pianoclass_student.view.MultiImageSelectorActivity;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** A picture for the feedback, picked in the gallery grid and chosen in its preview. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pictures are decoded as on a phone
public class ImagesTest extends ScreensTest {
    private static final List<File> PICTURES = new ArrayList<>();

    /** The phone's gallery (MediaStore's images), newest first. */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = 0; i < PICTURES.size(); i++) {
                File f = PICTURES.get(i);
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    String col = columns[c];
                    row[c] = col.equals(MediaStore.Images.Media.DATA) ? f.getPath()
                            : col.equals(MediaStore.Images.Media.DISPLAY_NAME) ? f.getName()
                            : col.equals(MediaStore.Images.Media._ID) ? String.valueOf(i + 1) : 1000L - i;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** Two pictures in the gallery; the providers a phone would have made at start. */
    private static void gallery() throws Exception {
        PICTURES.clear();
        for (String name : new String[] {"new.png", "old.png"}) {
            File f = new File(app().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            PICTURES.add(f);
        }
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        // A phone creates the manifest's providers as the app starts, Robolectric only on a query.
        Robolectric.buildContentProvider(PicassoProvider.class)
                .create(app().getPackageManager().resolveContentProvider(app().getPackageName() + ".com.squareup.picasso", 0));
    }

    private static GridView grid(MultiImageSelectorActivity picker) {
        return (GridView) ((ViewGroup) picker.findViewById(android.R.id.list)).getChildAt(0);
    }

    @Test
    public void aPictureChosenInThePreviewGoesWithTheFeedback() throws Exception {
        gallery();
        signIn();
        YijianActivity feedback = start(YijianActivity.class);
        RecyclerView pics = feedback.findViewById(R.id.list);
        pics.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;

        MultiImageSelectorActivity picker = start(MultiImageSelectorActivity.class, pick);
        GridView grid = grid(picker);
        grid.getChildAt(2).findViewById(R.id.image).performClick(); // cell 0 is the camera
        Intent open = shadowOf(picker).getNextStartedActivityForResult().intent;

        ImageDetailActivity preview = start(ImageDetailActivity.class, open);
        click(preview, R.id.cb_select);
        assertEquals("1", text(preview, R.id.cb_select));
        click(preview, R.id.tv_confirm);
        shadowOf(picker).receiveResult(open, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        idle();
        TextView done = (TextView) ((ViewGroup) grid.getParent().getParent()).getChildAt(0);
        assertEquals("完成(1/3)", done.getText().toString());

        done.performClick();
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        assertEquals(2, pics.getAdapter().getItemCount()); // the picture, then the add slot
    }

    @Test
    public void thePreviewKeepsToTheNumberOfPicturesAllowed() throws Exception {
        gallery();
        MultiImageSelectorActivity picker = start(MultiImageSelectorActivity.class, new Intent(app(), MultiImageSelectorActivity.class)
                .putExtra("max_select_count", 1).putExtra("select_count_mode", 1));
        grid(picker).getChildAt(1).findViewById(R.id.fl_checkmark).performClick();
        grid(picker).getChildAt(2).findViewById(R.id.image).performClick();
        ImageDetailActivity preview = start(ImageDetailActivity.class, shadowOf(picker).getNextStartedActivityForResult().intent);
        click(preview, R.id.cb_select);
        assertEquals(preview.getString(R.string.msg_amount_limit), toast());
        assertFalse(((CheckBox) preview.findViewById(R.id.cb_select)).isChecked());
    }
}
