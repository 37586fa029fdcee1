/*
 * Backs a picture-picking grid in which an optional camera cell sits at position 0 and pushes
 * every image one position later. Selected images are kept in a list in the order they were
 * picked, and each selected cell shows its 1-based place in that list. setItemSize makes every
 * cell a square of the column width, and thumbnails only load once that width is known. Bound
 * cells report taps on the picture and on the checkmark area to the registered listener, which
 * applies the selection change itself.
 */
package com.melveren.pianoclass_student.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.bean.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片九宫格展示适配器
 */
public class ImageGridAdapter extends BaseAdapter {

    /**
     * Bound cells read this field when tapped, not when bound, so a listener set after binding
     * still gets taps from cells already on screen.
     */
    choseImageListen choseImageListen;

    public interface choseImageListen {
        void clickImage(Image image);

        void checkImage(Image image);
    }

    /**
     * getViewTypeCount returns 2, so the list only hands back a recycled view of the same type,
     * and camera and image cells are never mixed.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_NORMAL = 1;

    private final Context mContext;
    private final LayoutInflater mInflater;
    private boolean showCamera = true;
    private boolean showSelectIndicator = true;

    private List<Image> mImages = new ArrayList<>();
    /**
     * Pick order matters: a checkmark's number is its index here plus one, so removing the first
     * of three picks renumbers the other two as 1 and 2.
     */
    private final List<Image> mSelectedImages = new ArrayList<>();

    /**
     * Stays 0 until setItemSize runs; until then the cells keep MATCH_PARENT params and bindData
     * loads no thumbnail.
     */
    private int mItemSize;
    private AbsListView.LayoutParams mItemLayoutParams;

    public ImageGridAdapter(Context context, boolean showCamera) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;
        mItemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
    }

    /**
     * 是否显示选择指示器
     */
    public void showSelectIndicator(boolean b) {
        showSelectIndicator = b;
    }

    public void setShowCamera(boolean b) {
        if (showCamera == b) {
            return;
        }

        showCamera = b;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    //选择某个图片，改变选择状态
    public void select(Image image) {
        // Toggles the image: a second call with an equal Image removes it again. Both contains and
        // remove go by Image equality.
        if (mSelectedImages.contains(image)) {
            mSelectedImages.remove(image);
        } else {
            mSelectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    /**
     * Call this after setData, because setData clears the selection and the lookup only searches
     * the current mImages; paths with no match are skipped.
     */
    public void setDefaultSelected(ArrayList<String> resultList) {
        for (String path : resultList) {
            Image image = getImageByPath(path);
            if (image != null) {
                mSelectedImages.add(image);
            }
        }
        if (mSelectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }

    private Image getImageByPath(String path) {
        if (mImages != null && mImages.size() > 0) {
            for (Image image : mImages) {
                // The match ignores case, and the first matching image is returned.
                if (image.path.equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }
        return null;
    }

    //设置图片列表并清空已选
    public void setData(List<Image> images) {
        // mImages keeps the caller's list by reference, so a null or empty list swaps in a fresh
        // list instead of clearing the one passed to the previous setData.
        mSelectedImages.clear();

        if (images != null && images.size() > 0) {
            mImages = images;
        } else {
            mImages = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setItemSize(int columnWidth) {
        // An unchanged width returns early, so repeated layout passes do not redraw the grid.
        if (mItemSize == columnWidth) {
            return;
        }
        mItemSize = columnWidth;
        mItemLayoutParams = new AbsListView.LayoutParams(mItemSize, mItemSize);
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (showCamera && position == 0) ? TYPE_CAMERA : TYPE_NORMAL;
    }

    @Override
    public int getCount() {
        // Example: 10 images with the camera shown give 11 positions, and getItem(1) returns
        // mImages.get(0).
        return showCamera ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public Image getItem(int i) {
        if (showCamera) {
            if (i == 0) {
                // The camera cell has no Image, and bindData returns early when given null.
                return null;
            }
            return mImages.get(i - 1);
        } else {
            return mImages.get(i);
        }
    }

    public List<Image> getImages() {
        return mImages;
    }

    public List<Image> getSelectedImages() {
        return mSelectedImages;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        if (type == TYPE_CAMERA) {
            view = mInflater.inflate(R.layout.list_item_camera, viewGroup, false);
            // A null tag marks a view with no holder, so the image branch inflates a fresh view
            // instead of casting this one.
            view.setTag(null);
        } else if (type == TYPE_NORMAL) {
            ViewHolde holder;
            if (view == null) {
                view = mInflater.inflate(R.layout.list_item_image, viewGroup, false);
                holder = new ViewHolde(view);
            } else {
                // The holder was attached as the tag in ViewHolde's constructor.
                holder = (ViewHolde) view.getTag();
                if (holder == null) {
                    view = mInflater.inflate(R.layout.list_item_image, viewGroup, false);
                    holder = new ViewHolde(view);
                }
            }
            if (holder != null) {
                holder.bindData(getItem(i));
            }
        }

        //高度与条目尺寸不一致时重设布局参数
        if (((AbsListView.LayoutParams) view.getLayoutParams()).height != mItemSize) {
            view.setLayoutParams(mItemLayoutParams);
        }

        return view;
    }

    /**
     * Looks up the cell's child views once and stores itself as the view's tag so recycled views
     * can reuse it.
     */
    class ViewHolde {
        ImageView image;
        View fl_checkmark;
        CheckBox checkmark;
        View mask;

        ViewHolde(View view) {
            image = view.findViewById(R.id.image);
            mask = view.findViewById(R.id.mask);
            checkmark = view.findViewById(R.id.checkmark);
            fl_checkmark = view.findViewById(R.id.fl_checkmark);
            view.setTag(this);
        }

        void bindData(final Image data) {
            if (data == null) {
                return;
            }
            // When the indicator is off, the mask and checkmark are left in whatever state they
            // last had.
            if (showSelectIndicator) {
                if (mSelectedImages.contains(data)) {//标记选过的图片
                    mask.setVisibility(View.VISIBLE);
                    checkmark.setText((mSelectedImages.indexOf(data) + 1) + "");
                    checkmark.setChecked(true);

                } else {
                    checkmark.setText("");
                    mask.setVisibility(View.GONE);
                    checkmark.setChecked(false);
                }
            }
            //给每个imageView 添加了事件
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (choseImageListen != null) {
                        choseImageListen.clickImage(data);
                    }
                }
            });
            fl_checkmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (choseImageListen != null) {
                        choseImageListen.checkImage(data);
                    }
                }
            });

            new File(data.path);
            if (mItemSize > 0) {
                Uri uri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), data.id + "");
                RequestCreator requestCreator = Picasso.get().load(uri);

                requestCreator.resize(mItemSize, mItemSize).centerCrop().into(image);
            }
        }
    }

    public void setChoseImageListen(choseImageListen choseImageListen) {
        this.choseImageListen = choseImageListen;
    }
}
