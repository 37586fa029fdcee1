package com.melveren.pianoclass_student.view;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.commonlib.utils.ScreenUtils;
import com.melveren.pianoclass_student.activity.ImageDetailActivity;
import com.melveren.pianoclass_student.activity.ImageDetailLandActivity;
import com.melveren.pianoclass_student.adapter.ImageGridAdapter;
import com.melveren.pianoclass_student.bean.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of the gallery's pictures, newest first, with the camera as the first cell when
 * asked. Tapping a picture's check box picks it (up to the maximum in multi mode); in single mode
 * tapping a picture returns it at once, in multi mode it opens the preview (ImageDetailActivity),
 * which pages through the static images and edits the picks in selectImages.
 */
public class MultiImageSelectorFragment extends Fragment {
    public static ArrayList<Image> images = new ArrayList<>();
    public static ArrayList<Image> selectImages = new ArrayList<>();

    /** What the fragment tells its activity. */
    public interface Callback {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraShot();
    }

    private static final int REQUEST_PREVIEW = 101;

    private ImageGridAdapter mAdapter;
    private final ArrayList<Image> mBeforePreview = new ArrayList<>();
    private Callback mCallback;
    private int mMaxCount;
    private boolean mMulti;

    public static MultiImageSelectorFragment newInstance(boolean showCamera, int maxCount, boolean multi,
                                                         ArrayList<String> selected) {
        MultiImageSelectorFragment fragment = new MultiImageSelectorFragment();
        Bundle args = new Bundle();
        args.putBoolean("show_camera", showCamera);
        args.putInt("max_select_count", maxCount);
        args.putBoolean("multi", multi);
        args.putStringArrayList("default_list", selected);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        mMaxCount = args.getInt("max_select_count", 9);
        mMulti = args.getBoolean("multi", true);
        GridView grid = new GridView(requireContext());
        grid.setNumColumns(3);
        int column = getResources().getDisplayMetrics().widthPixels / 3;
        mAdapter = new ImageGridAdapter(requireContext(), args.getBoolean("show_camera", true));
        mAdapter.showSelectIndicator(mMulti);
        mAdapter.setItemSize(column);
        images = loadImages();
        mAdapter.setData(images);
        selectImages = (ArrayList<Image>) mAdapter.getSelectedImages();
        ArrayList<String> defaults = args.getStringArrayList("default_list");
        if (defaults != null) {
            mAdapter.setDefaultSelected(defaults);
        }
        mAdapter.setChoseImageListen(new ImageGridAdapter.choseImageListen() {
            @Override
            public void clickImage(Image image) {
                if (!mMulti && mCallback != null) {
                    mCallback.onSingleImageSelected(image.path);
                } else {
                    mBeforePreview.clear();
                    mBeforePreview.addAll(mAdapter.getSelectedImages());
                    Class<?> preview = ScreenUtils.isLand(requireContext()) ? ImageDetailLandActivity.class : ImageDetailActivity.class;
                    startActivityForResult(new Intent(requireContext(), preview)
                            .putExtra("index", images.indexOf(image)).putExtra("max", mMaxCount), REQUEST_PREVIEW);
                }
            }

            @Override
            public void checkImage(Image image) {
                boolean picked = mAdapter.getSelectedImages().contains(image);
                if (!picked && mAdapter.getSelectedImages().size() >= mMaxCount) {
                    Toast.makeText(requireContext(), "最多选择" + mMaxCount + "张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                mAdapter.select(image);
                if (mCallback != null) {
                    if (picked) {
                        mCallback.onImageUnselected(image.path);
                    } else {
                        mCallback.onImageSelected(image.path);
                    }
                }
            }
        });
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (mAdapter.isShowCamera() && position == 0 && mCallback != null) {
                mCallback.onCameraShot();
            }
        });
        return grid;
    }

    /** The preview edits selectImages in place (and may put a cropped picture first): show it and tell the activity. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PREVIEW || mCallback == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
        for (Image image : mBeforePreview) {
            if (!selectImages.contains(image)) {
                mCallback.onImageUnselected(image.path);
            }
        }
        for (Image image : selectImages) {
            if (!mBeforePreview.contains(image)) {
                mCallback.onImageSelected(image.path);
            }
        }
    }

    private ArrayList<Image> loadImages() {
        ArrayList<Image> list = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID};
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new Image(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getString(3)));
            }
        } catch (RuntimeException e) {
            // No gallery to read: the grid stays empty.
        }
        return list;
    }
}
