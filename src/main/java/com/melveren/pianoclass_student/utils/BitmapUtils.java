/*
 * Loads, rotates, resizes, pads, compresses and saves bitmaps for display and upload. The path and
 * URL loaders share one LRU cache keyed by the path string, so a repeated path returns the stored
 * bitmap without decoding again. The two readPictureDegree overloads read the EXIF orientation,
 * and rotaingImageView applies it after decoding in the amendRotatePhoto overloads and get100Pic.
 * Size limits come either from sampling at decode time (createBitmapFromPath, get100Pic,
 * getLargerBitmap) or from scaling afterwards to a 1200-pixel side (Bitmap2BytesYasuo,
 * getScaleBitmap).
 */
package com.melveren.pianoclass_student.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.LruCache;
import android.view.Display;
import android.view.WindowManager;

import cn.forward.androids.utils.ImageUtils;

import com.melveren.pianoclass_student.base.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {
	
	/**
	 * LruCache with the default size measure counts entries, so at most 20 bitmaps are held and
	 * the least recently used is evicted. Keys are the paths or URLs exactly as passed in.
	 */
	private static final LruCache<String, Bitmap> bitmapAll=new LruCache<String, Bitmap>(20);

	/**
	 * 通过路径创建一个位图
	 * 
	 * @param path
	 *            图象路径
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 * @return 位图
	 */
	public static final Bitmap createBitmapFromPath(String path, int width, int height) {
		// A hit returns the stored bitmap whatever width and height are asked for this time.
		Bitmap d=bitmapAll.get(path);
		if(d!=null){
			return d;
		}
		// .3gp paths are treated as video, so a mini thumbnail of a frame is returned instead of a
		// decoded file.
		if (path.endsWith(".3gp")) {
			d = ThumbnailUtils.createVideoThumbnail(path,
					MediaStore.Images.Thumbnails.MINI_KIND);
			// LruCache rejects null values, so a failed thumbnail is returned uncached and is
			// retried on the next call.
			if (d != null) {
				bitmapAll.put(path, d);
			}
			return d;
		}
		BitmapFactory.Options opts = null;
		try {
			opts = new BitmapFactory.Options();
			// The first pass reads only the dimensions into outWidth/outHeight, without allocating
			// pixels.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, opts);
			final int sourceMaxWidth = opts.outWidth;
			final int sourceMaxHeight = opts.outHeight;
			// The sample size is the larger of the two source/target ratios, with targets clamped
			// to 1 to avoid division by zero. Example: 4000x3000 into 1080x1920 gives max(3, 1) =
			// 3. Sources smaller than the target give 0, which is raised to 1 (full size).
			opts.inSampleSize = Math.max(1, Math.max(sourceMaxWidth / Math.max(width, 1), sourceMaxHeight / Math.max(height, 1)));
			opts.inPurgeable = true;
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;// 优化质量
			opts.inDither = false;/* 不进行图片抖动处理 */
			opts.inJustDecodeBounds = false;
			Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
			bitmapAll.put(path, bitmap);;
			// The cache holds the bitmap as decoded, before the library's EXIF-based rotation is
			// applied to the returned value.
			return ImageUtils.rotateBitmapByExif(bitmap, path, true);
		} catch (OutOfMemoryError e) {
			// On out-of-memory the decode is retried once at twice the sample size. A second
			// OutOfMemoryError is not caught here and reaches the caller.
			opts.inSampleSize = Math.max(opts.inSampleSize, 1) * 2;
			Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
			bitmapAll.put(path, bitmap);
			return ImageUtils.rotateBitmapByExif(bitmap, path, true);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * The default display's pixel size is the target, so the image is sampled down to roughly
	 * screen resolution. A cache hit skips the WindowManager lookup.
	 */
	public static final Bitmap createBitmapFromPath(String path, Context context) {
		Bitmap d=bitmapAll.get(path);
		if(d!=null){
			return d;
		}
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		return createBitmapFromPath(path, display.getWidth(), display.getHeight());
	}
	
	public static Bitmap getBitmap(String path) throws IOException {
		Bitmap d=bitmapAll.get(path);
		if(d!=null){
			return d;
		}
		// The path must be a URL here; a malformed one throws MalformedURLException, an
		// IOException, to the caller.
		URL url = new URL(path);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			connection.setConnectTimeout(5000);
			connection.setRequestMethod("GET");
			Bitmap bitmap = null;
			// Only a 200 response is decoded. Any other status returns null, and so does data that
			// can't be decoded; neither result is cached.
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream is = connection.getInputStream();
				try {
					bitmap = BitmapFactory.decodeStream(is);
				} finally {
					is.close();
				}
				if (bitmap != null) {
					bitmapAll.put(path, bitmap);
				}
			}
			return bitmap;
		} finally {
			// disconnect runs on every exit, including when getResponseCode or reading throws.
			connection.disconnect();
		}
	}
	
	/**
	 * 根据路径获得图片并返回bitmap用于显示
	 */
	public static Bitmap getCompressPhoto(String imagePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// No sampling is set, so the file decodes at full resolution; the result is null if the
		// file can't be decoded.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(imagePath, options);
	}
	
	public static Bitmap amendRotatePhoto(String path) {
		Bitmap bitmap = getCompressPhoto(path);
		// The degree comes from the same file's EXIF, so a file without orientation data is passed
		// through with 0 degrees.
		return rotaingImageView(readPictureDegree(path), bitmap);
	}

	/**
	 * 处理旋转后的图片
	 * 
	 * @param cr
	 *            内容解析器
	 * @param uri
	 *            图片地址
	 * @return 返回修复完毕后的图片
	 */
	public static Bitmap amendRotatePhoto(ContentResolver cr, Uri uri) {
		// Any exception here yields null, including a null bitmap reaching rotaingImageView.
		try {
			// The Uri is opened once here for pixels and again in readPictureDegree for EXIF,
			// because the decoded stream can't be rewound.
			InputStream is = cr.openInputStream(uri);
			Bitmap bitmap;
			try {
				bitmap = BitmapFactory.decodeStream(is);//显得到bitmap图片
			} finally {
				if (is != null) {
					is.close();
				}
			}
			return rotaingImageView(readPictureDegree(cr, uri), bitmap);
		} catch (Exception e) {
			return null;
		}
	}

	public static byte[] Bitmap2Bytes(final Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the encoder ignores the quality value 100.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}
	
	public static byte[] Bitmap2BytesYasuo(Bitmap bitmap) {
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		
		// The longer side is capped at 1200 and the aspect ratio is kept. Example: 3000x2000 gives
		// scale 0.4 and 1200x800, while 1000x1600 gives 0.75 and 750x1200. Images within 1200 on
		// both sides are only re-encoded.
		if(bitmapWidth > 1200 || bitmapHeight > 1200 ){
			if (bitmapWidth > bitmapHeight){
				float scaleWidth = 1200f/bitmapWidth;
				bitmap = Bitmap.createScaledBitmap(bitmap, 1200, (int)(bitmapHeight*scaleWidth), true);
			}else{
				float scaleHeight = 1200f/bitmapHeight;
				bitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmapWidth*scaleHeight), 1200, true);
			}
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// JPEG at quality 80 drops any alpha channel.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
		return baos.toByteArray();
	}

	/**
	 * 读取照片exif信息中的旋转角度
	 * 
	 * @param cr
	 *            内容解析器
	 * @param uri
	 *            照片地址
	 * @return 角度
	 */
	public static int readPictureDegree(ContentResolver cr, Uri uri) {
		// The result is also 0 for normal, flipped or missing orientation values and for read
		// errors.
		int degree = 0;
		try {
			InputStream is = cr.openInputStream(uri);
			ExifInterface exifInterface;
			try {
				exifInterface = new ExifInterface(is);
			} finally {
				if (is != null) {
					is.close();
				}
			}
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NullPointerException e){
			e.printStackTrace();
		}
		return degree;
	}
	
	/**
	 * 读取照片exif信息中的旋转角度
	 * 
	 * @param path
	 *            照片路径
	 * @return 角度
	 */
	public static int readPictureDegree(String path) {
		// Same mapping as the Uri overload, but the tags are read straight from the file path.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NullPointerException e){
			e.printStackTrace();
		}
		return degree;
	}

	/*
	 * 旋转图片
	 * 
	 * @param angle
	 * 
	 * @param bitmap
	 * 
	 * @return Bitmap
	 */
	public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		// 旋转图片 动作
		Matrix matrix = new Matrix();
		// For 90 or 270 degrees the new bitmap has its width and height swapped.
		matrix.postRotate(angle);
		// 创建新的图片
		Bitmap resizedBitmap = null;
		try {
			resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {
		}
		// If the allocation ran out of memory, the original is returned unrotated.
		if (resizedBitmap == null) {
			resizedBitmap = bitmap;
		}
		// The input is recycled only when a distinct bitmap came back, so callers must not use the
		// bitmap they passed in after a successful rotation.
		if (bitmap != resizedBitmap) {
			bitmap.recycle();
		}

		return resizedBitmap;
	}

	/**
	 * 保存图片到本地
	 * 
	 * @param mBitmap
	 * @return 图片路径
	 */
	public static String saveBitmap(Bitmap mBitmap) {
		// A millisecond timestamp names the file, and any existing file with that name is deleted
		// first.
		String savePath = MyApplication.getContext().getImgPathDir() + File.separator + System.currentTimeMillis() + ".jpg";
		File filePic = new File(savePath);
		if (filePic.exists()) {
			filePic.delete();
		}
		try {
		    filePic.createNewFile();
			FileOutputStream fos = new FileOutputStream(filePic);
			try {
				// Writes JPEG at quality 60; any IOException returns null instead of a path.
				mBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		Log.e("bitmap",filePic.length()+"");
		Log.e("bitmap",filePic.length()+"");
		return savePath;
	}
	
	/**
	 * 返回3:4的bitmap
	 */
	public static Bitmap getScaleBitmap(Bitmap source){
		// This is an exact double comparison: 900x1200 matches, while any ratio not exactly 0.75
		// takes the padding path.
		if ((double)source.getWidth()/source.getHeight() == 0.75){
			if (source.getWidth() > 1200){
				// A 3:4 source wider than 1200 becomes exactly 1200x1600, and the source is
				// recycled.
				Bitmap result = Bitmap.createScaledBitmap(source, 1200, 1600, true);
				source.recycle();
				return result;
			} else {
				return source;
			}
		}
		Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // The canvas grows the short dimension to reach 3:4 while keeping the whole source.
        // Example: 1000x1000 gives result_w max(1000, 750) = 1000 and result_h max(1333, 1000) =
        // 1333. Integer division can leave the result a pixel off exact 3:4.
        int result_w = Math.max(source.getWidth(), source.getHeight()*3/4);
        int result_h = Math.max(source.getWidth()*4/3, source.getHeight());
        // RGB_565 stores no alpha and halves memory per pixel compared with ARGB_8888.
        Bitmap bitmapResult = Bitmap.createBitmap(result_w, result_h, Bitmap.Config.RGB_565);
        Rect baseRect = new Rect(0, 0, result_w, result_h);
        Rect inbaseRect = new Rect(0, 0, source.getWidth(), source.getHeight());
        // The source is centred; in the 1000x1333 example it lands at (0, 166)-(1000, 1166),
        // leaving white bands above and below.
        Rect outRect = new Rect((result_w - source.getWidth())/2, (result_h - source.getHeight())/2,(result_w + source.getWidth())/2, (result_h + source.getHeight())/2);
        Canvas canvas = new Canvas(bitmapResult);
        canvas.drawRect(baseRect, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, inbaseRect, outRect, paint);
        
        // Padded results wider than 1200 are scaled to 1200x1600. Only the intermediate canvas is
        // recycled here; the source stays with the caller.
        if (bitmapResult.getWidth() > 1200){
        	Bitmap resultBitmap = Bitmap.createScaledBitmap(bitmapResult, 1200, 1600, true);
        	bitmapResult.recycle();
        	return resultBitmap;
        }
        return bitmapResult;
	}
	
	/**
	 * 文件过大时压缩并返回图片路径
	 * @param originPicPath
	 * @return 图片路径
	 */
	public static String get100Pic(String originPicPath){
		final long reqLength = 100;
		// The size is in whole KB, and integer division makes the test true from 600 KB: 599 / 100
		// = 5 keeps the original path, while 600 / 100 = 6 compresses.
		long bLength = new File(originPicPath).length() / 1024;
		if ( bLength / reqLength > 5){
			//压缩
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			// The image is decoded at half width and height, rotated by EXIF, then saved through
			// saveBitmap. The returned path is then a new file, or null if saving failed.
			options.inSampleSize = 2;
			Bitmap bitmap = null;
			bitmap = BitmapFactory.decodeFile(originPicPath, options);
			bitmap = rotaingImageView(readPictureDegree(originPicPath), bitmap);
			return saveBitmap(bitmap);
		} else {
			return originPicPath;
		}
	}
	
	/**
	 * 根据输入流压缩出大图
	 * @param inputstream 输入流
	 * @param args 缓存目录
	 * @return 位图
	 */
	public static Bitmap getLargerBitmap(InputStream inputstream, String... args) {
		byte[] buffer = new byte[2048];
		int count;
		String imgcacheurl;
		// The stream is copied to a temporary file so it can be read twice, once for bounds and
		// once for pixels. Each call overwrites that file.
		if (args != null && args.length > 0){
			imgcacheurl = args[0] + File.separator + "tmpimg";
		} else {
			imgcacheurl = "/sdcard/yfyh/tmpimg";
		}
		FileInputStream inputStream = null;
		try {
			FileOutputStream fos = new FileOutputStream(new File(
					imgcacheurl));
			try {
				count = inputstream.read(buffer);
				// Copying stops when read returns -1 at the end of the stream.
				while (count > 0) {
					fos.write(buffer, 0, count);
					fos.flush();
					count = inputstream.read(buffer);
				}
			} finally {
				fos.close();
			}
			inputStream = new FileInputStream(new File(
					imgcacheurl));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(inputStream, null, options);
		// Only images over 1920 on either side are sampled.
		if (options.outWidth > 1920 || options.outHeight > 1920) {
			// Based on the longer side. 6000 gives 3, which the decoder rounds down to 2; 3000
			// gives 1.
			options.inSampleSize = Math.max(options.outWidth, options.outHeight)/1920;
		}
		options.inJustDecodeBounds = false;
		try {
			if (inputStream != null){
				inputStream.close();
			}
			// The bounds pass consumed the stream, so the file is reopened for the real decode.
			inputStream = new FileInputStream(new File(
					imgcacheurl));
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			// Returns null if the data can't be decoded.
			return BitmapFactory.decodeStream(inputStream, null, options);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 根据bitmap创建file
	 */
	public static File getFile(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// A quality-50 JPEG is held in memory, then copied in 100 KB chunks to a fixed file name
		// that every call overwrites.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		String path = MyApplication.getContext().getImgPathDir() + File.separator + "shotScroll.jpg";
		File file = new File(path);
		try {
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			ByteArrayInputStream bais = new ByteArrayInputStream(
					baos.toByteArray());
			byte[] buffer = new byte[1024 * 100];
			int count = 0; // 每一次读取的有效长度
			while ((count = bais.read(buffer)) != -1) {
				fos.write(buffer, 0, count);// 将读取到的长度写入fos
			}
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The File is returned even when writing failed; the exception is only printed.
		return file;
	}
}
