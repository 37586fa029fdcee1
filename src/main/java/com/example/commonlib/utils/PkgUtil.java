/*
 * Static helpers that read this app's own PackageInfo for its version code and name, and test a
 * single runtime permission. They also classify the device as a pad from its screen-size bucket,
 * caching that answer in a static field.
 */
package com.example.commonlib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;

import androidx.core.content.ContextCompat;

/**
 * PkgUtil
 */

public class PkgUtil {
	

	/**
	 * 显示当前版本编码
	 *
	 * @return
	 * @throws android.content.pm.PackageManager.NameNotFoundException
	 */
	public static int getClientVersion(Context con) throws NameNotFoundException {
		return getPackageInfo(con).versionCode;
	}

	/**
	 * 获取当前版本名称
	 *
	 * @return
	 * @throws android.content.pm.PackageManager.NameNotFoundException
	 */
	public static String getClientVersionName(Context con) throws NameNotFoundException {
		return getPackageInfo(con).versionName;
	}

	/**
	 * 获取当前信息
	 *
	 * @return
	 * @throws android.content.pm.PackageManager.NameNotFoundException
	 */
	public static PackageInfo getPackageInfo(Context con) throws NameNotFoundException {
		// Flags 0 asks for no extra sections; a missing package throws NameNotFoundException to
		// the caller.
		return con.getPackageManager().getPackageInfo(con.getPackageName(), 0);
	}

	/**
	 * 判断是否缺少权限
	 *
	 * @param context 上下文
	 * @param permission 检查的权限
	 * @return true不拥有权限 false拥有权限
	 */
	public static boolean lacksPermission(Context context, String permission) {
		return ContextCompat.checkSelfPermission(context, permission)
				== PackageManager.PERMISSION_DENIED;
	}

	/**
	 * -1 means not computed yet, 1 a large screen, 0 otherwise; after the first call the result
	 * stays fixed for the process.
	 */
	private static int isPad = -1;

	public static boolean isPad(Context context) {
		if (isPad == -1) {
			int screenSize = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
			// Masking screenLayout keeps only the size bits, so LARGE and XLARGE both count as
			// pad.
			if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
				isPad = 1;
			} else {
				isPad = 0;
			}
		}
		return isPad == 1 ? true : false;
	}
}
