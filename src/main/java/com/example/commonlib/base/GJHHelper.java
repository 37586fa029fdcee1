/*
 * Applies the app's language choice. initLanguage reads a per-user stored type (1 Traditional, 2
 * English, any other stored value Simplified). When nothing is stored (-1), it derives the choice
 * from a saved or default system locale, then calls initAppLanguage. initAppLanguage sets the
 * default Locale and the resource configuration from the GlobalUtils flags. It then calls
 * reloadStrings, which uses reflection to fill every declared field of GlobleStaticString with the
 * string resource of the same name. getLocalDrawableId uses the same by-name resource lookup for
 * images.
 */
package com.example.commonlib.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import com.example.commonlib.R;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;
import java.util.Locale;

import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class GJHHelper {
    /**
     * Held only by instances; the static methods do not use it.
     */
    private Context mContext;
    /**
     * 用于自动获取反射并赋值给GlobleStaticString中的值。
     * 只要GlobleStaticString中的值的名字与string.xml统一，
     * 就可以自动读取国际化的数据。
     */
    public static void reloadStrings(Context context) {
        // Every declared field is written, so each needs a string resource with the same name; a
        // missing one gets the empty string from getLocalString. Passing the class as the target
        // works because Field.set ignores the target for static fields.
        Field[] fields = GlobleStaticString.class.getDeclaredFields();
        for(Field field:fields){
            try {
                field.set(GlobleStaticString.class,getLocalString(context, field.getName()));
            } catch (IllegalAccessException e) {
                e.printStackTrace();

            }
        }
    }
    public static String getLocalString(Context context, String name) {
        try {
            // Finds the generated R.string constant by field name to get its resource id, so a
            // field named app_name would resolve R.string.app_name.
            Field field = R.string.class.getDeclaredField(name);
            int resId = field.getInt(R.string.class);
            return context.getResources().getString(resId);
        } catch (NoSuchFieldException e) {
            Log.e("LTZ", "name:" + name);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Both lookup failures fall through to an empty string.
        return "";
    }
    /**
     * 获取与当前资源匹配的drawable资源id。
     * 多国语言时，本地图片的名字可能有所不同。
     * 此方法可以根据这些资源名字来获取本地资源id。
     * @param context 上下文
     * @param drawable drawable的本地id。
     * @return 返回通过匹配都的drawable资源id
     */
    public static int getLocalDrawableId(Context context, int drawable) {
        // Stays -1 only if the lookup throws; getIdentifier itself returns 0 when no drawable has
        // that name.
        int localId = -1;
        try {
            // The string resource passed in holds a drawable name, so each language can point to a
            // different image.
            localId = context.getResources().getIdentifier(
                    context.getString(drawable), "drawable", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localId;
    }

    public static void initAppLanguage(Context context) {
        initAppLanguage(context,false);
    }

    public static void initAppLanguage(Context context, boolean goLandscape){
        if(context==null)return;
        // English maps to en_US; otherwise Chinese with region HK for Traditional or CN for
        // Simplified.
        Locale locale = GlobalUtils.isEnglish? new Locale(Locale.ENGLISH.getLanguage(), Locale.US.getCountry()):
                new Locale("zh", GlobalUtils.isFanti? "HK" : "CN");
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.locale = locale;
        // The configuration is updated before strings are reloaded, so reloadStrings reads the new
        // language.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        reloadStrings(context);
        // goLandscape true only clears the GlobalUtils flag; false leaves it as it is.
        if(goLandscape)GlobalUtils.goLandscape=false;
    }

    public static void initLanguage(Context context) {
        // Stored per user id; -1 means no choice has been saved.
        int languageType = Hawk.get("LanguageType" + GlobalUtils.uid, -1);
        GlobalUtils.isFanti = languageType == 1;
        GlobalUtils.isEnglish = languageType == 2;
        if (languageType == -1) {
            // Prefers a locale saved under sysLocal, falling back to the current default.
            Locale locale = Hawk.get("sysLocal", null);
            if(locale == null){
                locale = Locale.getDefault();
            }
            String languageTag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Locale.getDefault().toLanguageTag() : null;
            String country = locale.getCountry();
            boolean isFanTi = locale.getVariant().contains("Hant")
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && "Hant".equals(locale.getScript()));
            boolean isHongkong = "HK".equals(country) || "TW".equals(country);
            boolean isMacau = "MO".equals(country);
            Log.d("jumper", "languageTag:" + languageTag + "Country:" + country);
            // Traditional is chosen when the script or variant is "Hant", or the region is HK, TW or
            // MO. Any non-"zh" language selects English.
            if ("zh".equals(locale.getLanguage()) && (isFanTi || isHongkong || isMacau)) {
                GlobalUtils.isFanti = true;
                GlobalUtils.isEnglish = false;
            } else if ("zh".equals(locale.getLanguage())){
                GlobalUtils.isFanti = false;
                GlobalUtils.isEnglish = false;
            } else {
                // isFanti is already false here because the stored type is -1.
                GlobalUtils.isEnglish = true;
            }

        }
        // Runs in every case, including when a stored type was found.
        initAppLanguage(context);
    }

    public GJHHelper(Context context) {
        this.mContext = context;
    }
}
