/*
 * Full-screen pager over the image list held by MultiImageSelectorFragment, where the user adds
 * images to a capped selection or drops them, opens a crop screen, and confirms. Both lists are
 * taken by reference from the fragment's static fields, so every add and remove here also changes
 * the fragment's lists. A checkbox shows whether the image on the current page is selected and its
 * 1-based place in the selection. onPageSelected, onCheckedChanged and the crop result keep that
 * checkbox up to date. Confirming returns the selection under "selects" with RESULT_OK.
 */
package com.melveren.pianoclass_student.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.utils.ToastUtil
import com.nostra13.universalimageloader.core.ImageLoader
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.bean.Image
import com.melveren.pianoclass_student.databinding.ActivityImageDetailBinding
import com.melveren.pianoclass_student.utils.ImageLoadoptions
import com.melveren.pianoclass_student.view.MultiImageSelectorFragment
import java.io.File

open class ImageDetailActivity : BaseActivity(), OnCheckedChangeListener {
    private lateinit var binding: ActivityImageDetailBinding
    private var index = 0
    private var path : ArrayList<Image>? = null
    private var selectImages: ArrayList<Image>? = ArrayList()
    /**
     * Selection cap; replaced in onCreate by the "max" extra, which also defaults to 9.
     */
    private var maxCount: Int = 9
    /**
     * Request code for the crop screen; onActivityResult acts only on results carrying it.
     */
    val REQUEST_CODE_CROP = 1001
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        path = MultiImageSelectorFragment.images
        selectImages = MultiImageSelectorFragment.selectImages
        index = intent.getIntExtra("index", 0)
        maxCount = intent.getIntExtra("max", 9)
        setSelected(index)
        initViewPager()
        setClicks()
    }

    private fun setClicks() {
        binding.cbSelect.setOnCheckedChangeListener(this)
        binding.tvConfirm.setOnDelayClickListener {
            val intent = Intent().apply {
                putParcelableArrayListExtra("selects",selectImages)
            }
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
        binding.ivBack.setOnDelayClickListener {
            finish()
        }
        binding.tvEdit.setOnDelayClickListener {
            path?.let {
                // Takes the image on the visible page; path and pager share indices because the
                // adapter is always built from this same list.
                val image = it[binding.vpImages.currentItem]
                // The crop route receives the page position, a file URI, the media-store id when
                // present and the output directory; its result returns to onActivityResult under
                // REQUEST_CODE_CROP.
                image?.let { image ->
                    "/app/CropImageActivity".jump(this, REQUEST_CODE_CROP, Bundle().apply {
                        putInt("position", binding.vpImages.currentItem)
                        putParcelable("uri", Uri.fromFile(File(image.path)))
                        if (!TextUtils.isEmpty(image.id)) {
                            putString(
                                "id",
                                image.id
                            )
                        }
                        putString(
                            "cropPath",
                            MyApplication.getContext().imgPathDir
                        )
                    })
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.cbSelect.setOnCheckedChangeListener(null)
    }

    private fun setSelected(position: Int) {
        val pos = selectImages?.indexOf(path?.get(position)) ?: -1
        with(binding.cbSelect) {
            // The listener is detached while isChecked is set, so this programmatic change does
            // not run onCheckedChanged and add or remove the image again.
            setOnCheckedChangeListener(null)
            isChecked = pos >= 0
            setOnCheckedChangeListener(this@ImageDetailActivity)
            // Label is the 1-based place in the selection: with selection [A, B, C] and C on
            // screen, indexOf gives 2 and the label reads "3".
            text = if (isChecked) "${pos + 1}" else ""
        }

    }

    private fun initViewPager() {
        binding.vpImages.adapter = ImageAdapter(path, this)
        binding.vpImages.currentItem = index
        binding.vpImages.addOnPageChangeListener(object :  OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                setSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
       if (requestCode == REQUEST_CODE_CROP && resultCode == Activity.RESULT_OK && data != null) {
            val path = data.getStringExtra("crop_path")
            path?.let {
                val file = File(path)
                if (file.exists()) {
                    // The cropped file is prepended as a new Image with no id, so the adapter
                    // loads it from its path; the pager is rebuilt and jumps to it.
                    this.path?.add(0,Image(file?.absolutePath,file?.name,System.currentTimeMillis(),""))
                    binding.vpImages.adapter = ImageAdapter(this.path, this)
                    binding.vpImages.currentItem = 0
                    // The cropped image is also prepended to the selection, but only while the
                    // selection is under the cap.
                    if ((selectImages?.size ?: 0) < maxCount) {
                        selectImages?.add(0, Image(file?.absolutePath, file?.name, System.currentTimeMillis(), ""))
                        setSelected(0)
                    }
                }
            }
        }

    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val num = selectImages?.size ?: 0
        val max = maxCount
        // Over the cap the box is reset; that reset re-enters this method with isChecked false,
        // which removes the current image if present and clears the label.
        if (num >= max && isChecked) {
            binding.cbSelect.isChecked = false
            ToastUtil.showCenterToast(getString(R.string.msg_amount_limit))
            return
        }
        val index = binding.vpImages.currentItem
        if (isChecked) {
            path?.get(index)?.let { selectImages?.add(it) }
            // Appending makes the new image last, so its place equals the new size: with two
            // selected, checking a third gives the label "3".
            binding.cbSelect.text = "${selectImages?.size ?: 0}"
        } else {
            // Other images' places shift after a removal; their labels are recomputed by
            // setSelected when their page is shown.
            path?.get(index)?.let { selectImages?.remove(it) }
            binding.cbSelect.text = ""
        }
    }


    /**
     * Creates one ImageView per page and uses that view itself as the page key, which
     * isViewFromObject compares by identity.
     */
    private class ImageAdapter(
            private val imageUrls: List<Image>?,
            private val activity: AppCompatActivity
    ) : PagerAdapter() {

        override fun getCount(): Int {
            return imageUrls?.size ?: 0
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(activity)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Images without a media-store id load from a file URI; the others load from the
            // external images content URI with the id appended.
            if (TextUtils.isEmpty(imageUrls!![position].id)) {
                ImageLoader.getInstance().displayImage(
                    "" + Uri.fromFile(File(imageUrls[position].path)),
                    imageView,
                    ImageLoadoptions.getUploadQupuOptions()
                )
            } else {
                ImageLoader.getInstance().displayImage(
                    "" + Uri.withAppendedPath(
                        Uri.parse("content://media/external/images/media"),
                        imageUrls[position].id
                    ), imageView, ImageLoadoptions.getUploadQupuOptions()
                )
            }
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View?)
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any
        }


    }


}
