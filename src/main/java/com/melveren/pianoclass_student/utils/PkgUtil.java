/*
 * Reads this app's package information (version code and name), checks a single permission, and
 * decides whether the screen counts as a tablet. The tablet answer is computed once and cached in
 * a static field for the rest of the process.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;

import androidx.core.content.ContextCompat;

/**
 * 名称：描述：软件包信息控制器
 */
public class PkgUtil {
  /**
   * -1 means not yet computed, 1 means tablet, 0 means not a tablet.
   */
  private static int isPad = -1;

  /**
   * 用来获取客户端版本号。
   *
   * @param context
   * @return 客户端版本号
   * @throws NameNotFoundException
   */
  public static int getClientVersion(Context context) throws NameNotFoundException {
    // 获取软件版本号。
    PackageInfo pinfo = getPackageInfo(context);
    // Flags value 0 requests no extra package data, which is enough for the version fields.
    return pinfo.versionCode;
  }

  /**
   * 用来获取客户端版本名。
   *
   * @param context
   * @return 客户端版本名
   * @throws NameNotFoundException
   */
  public static String getClientVersionName(Context context) throws NameNotFoundException {
    // 获取软件版本名。
    PackageInfo pinfo = getPackageInfo(context);
    return pinfo.versionName;
  }

  public static PackageInfo getPackageInfo(Context context) throws NameNotFoundException {
    // 获取packagemanager的实例
    PackageManager packageManager = context.getPackageManager();
    // getPackageName()是当前应用的包名，0代表不获取额外信息
    return packageManager.getPackageInfo(context.getPackageName(), 0);
  }

  public static boolean lacksPermission(Context context, String permission) {
    // Only an explicit PERMISSION_DENIED counts as lacking.
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
  }

  public static boolean isPad(Context context) {
    // The first context to arrive decides the answer, and later configuration changes are ignored.
    if (isPad == -1) {
      // The masked size class counts as a tablet when it is LARGE or XLARGE.
      if ((context.getResources().getConfiguration().screenLayout
              & Configuration.SCREENLAYOUT_SIZE_MASK)
              >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
        isPad = 1;
      } else {
        isPad = 0;
      }
    }
    return isPad == 1;
  }
}
