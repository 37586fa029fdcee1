/*
 * Standalone program that copies a dimens resource file line by line into a second one, scaling
 * each whole-number dp or sp value. A line ending in sp</dimen> or dp</dimen> has the number
 * before its unit parsed, scaled through getNewPxString and getFactor, and written back with the
 * rest of the line unchanged; other lines are copied as they are. Reading stops at the end of the
 * source or at the first exception, after which both files are closed and "run over" is printed.
 */
package com.melveren.pianoclass_student.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class DimensUtils {
   /**
    * Step between neighbouring densities in getFactor: xxhdpi multiplies by it, while hdpi, mdpi
    * and ldpi divide by its first, second and third power.
    */
   static float factor = 1.5f;
   /**
    * Multiplier getFactor applies for xxxhdpi, the only density main passes, so each value shrinks
    * to 90 percent before rounding.
    */
   static double size = 0.9;
   static String srcFilePath = "D:\\Program Files\\work3\\CarodOnlineStudent\\app\\src\\main\\res\\values\\dimens.xml";
   static String xxhdpiFilePath = "D:\\Program Files\\work3\\CarodOnlineStudent\\app\\src\\main\\res\\values-1280x720\\dimens.xml";

    public static void main(String[] args) {
        File srcFile = new File(srcFilePath);
        File xxhdpiFile = new File(xxhdpiFilePath);
        BufferedReader br = null;
        BufferedWriter bw1 = null;

        try {
            FileInputStream srcFis = new FileInputStream(srcFile);
            br = new BufferedReader(new InputStreamReader(srcFis));
            String line = br.readLine();

            //新建文件
            FileWriter fw1 = new FileWriter(xxhdpiFile);
            bw1 = new BufferedWriter(fw1);

            while (line!= null){
                // A line with trailing spaces after </dimen> fails endsWith and is copied
                // unscaled.
                if (line.endsWith("sp</dimen>")){
                    // For a value line ending 20sp</dimen>, startIndex points just past the quote
                    // and bracket closing the name and endIndex at the unit, so the substring is
                    // 20; a decimal such as 12.5 fails parseInt and ends the run with the output
                    // cut off at that line.
                    int startIndex = line.indexOf("\">") + 2;
                    int endIndex = line.indexOf("sp<");

                    int px = Integer.parseInt(line.substring(startIndex,endIndex));

                    // Each output line ends in a single newline character, whatever line endings
                    // the source uses.
                    bw1.append(line.subSequence(0,startIndex) + getNewPxString("xxxhdpi",px) + line.substring(endIndex) + "\n");
                }else if (line.endsWith("dp</dimen>")) {
                    int startIndex = line.indexOf("\">") + 2;
                    int endIndex = line.indexOf("dp<");

                    int px = Integer.parseInt(line.substring(startIndex, endIndex));

                    bw1.append(line.subSequence(0, startIndex) + getNewPxString("xxxhdpi", px) + line.substring(endIndex) + "\n");
                }else {
                    bw1.append(line + "\n");
                }
                line = br.readLine();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try { if (br != null) br.close(); } catch (IOException ignored) {}
            try { if (bw1 != null) bw1.close(); } catch (IOException ignored) {}
        }

        System.out.println("run over");
    }

    private static String getNewPxString(String density,int dp){
        int newPx ;
        // Rounds half up by comparing the fractional part with 0.5: 5dp gives 4.5 and becomes 5,
        // 20dp gives 18.0 and stays 18.
        if (getFactor(density,dp) - (int)getFactor(density,dp) >= 0.5){
            newPx = (int)getFactor(density,dp) +1;
        }else {
            newPx = (int)getFactor(density,dp);
        }
        return newPx + "";
    }

   private static float getFactor(String density,int src){

        if ("xxxhdpi".equals(density)){
            return (float)(src * size);
        }else if ("xxhdpi".equals(density)){
            return src * factor;
        }else if ("hdpi".equals(density)){
            return src/factor;
        }else if ("mdpi".equals(density)){
            return src/(factor*factor);
        }else if ("ldpi".equals(density)){
            return src/(factor*factor*factor);
        }else {
            // An unknown density scales every value to 0.
            return 0;
        }
    }
}
