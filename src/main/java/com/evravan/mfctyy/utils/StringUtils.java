/*
 * Static helpers that turn raw values into display text and resolve a few device-dependent
 * strings. Most methods are pure formatters: byte counts, seconds or milliseconds, counts and
 * amounts of money go in, and a short string comes out, rounded by DecimalFormat or integer
 * division. getCameraFolder reads Build fields to pick a photo folder. readAssetsTxt and
 * getGifPath point into the app's bundled assets. getRandomId keeps one generated identifier in
 * shared preferences.
 */
package com.evravan.mfctyy.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.hhjz.adlib.base.BaseAdApp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    private static final String ROOT_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"";
    /**
     * The camera paths are built once, when the class loads, from the external storage root.
     * DCIM/Camera is the default; the other two are used only for specific models in
     * getCameraFolder.
     */
    private static final String ROOT_CAMERA_PATH =Environment.getExternalStorageDirectory()+ File.separator+ "DCIM"+File.separator+"Camera";
    private static final String ROOT_CAMERA_PATH_BASE =Environment.getExternalStorageDirectory()+ File.separator+ "DCIM";
    private static final String ROOT_CAMERA_PATH_1 = Environment.getExternalStorageDirectory()+File.separator+"相机";
    public static String getCameraFolder() {
        String path = ROOT_CAMERA_PATH;
        String manufacturer = Build.MANUFACTURER;
        if(manufacturer != null && manufacturer.length()>0){
            // The manufacturer is lowercased before matching, but the model is compared exactly,
            // which is why one model is listed in two capitalizations. Every other manufacturer
            // keeps the DCIM/Camera default.
            switch (manufacturer.toLowerCase()){
                case "vivo":
                    String model = Build.MODEL;
                    if("vivo X9".equals(model)){
                        path = ROOT_CAMERA_PATH_1;
                    }else if("vivo y66".equals(model) || "vivo Y66".equals(model)){
                        path = ROOT_CAMERA_PATH_BASE;
                    }
                    break;

                case "xiaomi":
                default:

                    break;
            }
        }
        System.out.println("返回相册地址====="+path);
        return path;
    }

    /**
     * Appends .txt to the name, reads the asset and decodes it as UTF-8. On an IOException it
     * returns a fixed message string instead of null, so callers always get displayable text.
     */
    public static String readAssetsTxt(Context context, String fileName){

        try {
            //Return an AssetManager instance
            //Open an asset using ACCESS_STREAMING mode.
            //This provides access to files that have been bundled with an application as assets -- that is, files placed in to the "assets" directory.
            InputStream is = context.getAssets().open(fileName+".txt");

            //Returns an estimated number of bytes that can be read (or skipped over) from this input stream without blocking by the next invocation of a method for this input stream
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // Convert the buffer into a string.
            return new String(buffer, "utf-8");

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "读取错误，请检查文件名";
    }

    /**
     * 获取gif图片路径
     */
    public static String getGifPath(String name) {
        return "file:///android_asset/" + name+ ".gif";
    }

    /**
     * 去除空白字符
     */
    public static String replaceBlank(String str) {

        String dest = "";
        if (str!=null) {
            // The pattern removes all whitespace anywhere in the string. Null input gives an empty
            // string, not null.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * double类型转换为String,解决double类型大于1亿时会变成xxxE8
     * @param d double数据
     * @return String
     */
    public static String getAmountText(double d) {

        // The remainder of the value times 100 decides whether there are cents. For 12.5 the
        // product is 1250 with remainder 50, so it prints "12.50" with half-up rounding. For 12.0
        // the remainder is 0, so it prints "12" through an int cast.
        if (DataUtils.mul(d,100d).doubleValue() % 100 != 0) {
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(d * 100d / 100d);
        } else {//整数
            return (int)d + "";
        }

    }

    public static String getDurationText(String duration){

        if(TextUtils.isEmpty(duration)){
            return "";
        }

        // The string holds seconds, and a non-numeric value makes parseLong throw. 125 gives 2
        // minutes and 5 seconds, while 45 drops the minutes part.
        long second = Long.parseLong(duration);
        int min = (int) (second /60);
        int yushu = (int) (second % 60);

        return (min>0?min+"分":"")+yushu+"秒";
    }

    public static String getCountByInteger(int number) {

        DecimalFormat decimalFormat=new DecimalFormat("0.0");

        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        // From 10000 upward the number is shown in units of ten thousand with one decimal, rounded
        // half up: 12345 becomes "1.2w". 9999 is returned as is.
        if(number>=10000){
            return decimalFormat.format(number/10000D)+"w";
        }else{
            return number+"";
        }

    }

    public static String getFormatSize(long size) {
        //字节,1B==8bit
        if (size / 1024 == 0) {
            return (size + "B");
            //千字节
        } else if (size / (1024 * 1024) == 0) {
            return (size / (1024) + "kB");
            //兆字节
        } else if (size / (1024 * 1024 * 1024) == 0) {
            return (size / (1024 * 1024) + "MB");
            //千兆字节
        } else {
            return (DataUtils.div(size ,(1024 * 1024 * 1024.0) ) + "GB");
        }
    }

    public static String getRandomId(Context context) {


        // The ID is generated once and then read back from shared preferences, so later calls
        // return the same 16-character value while it stays stored.
        if (!TextUtils.isEmpty(
                SharePreferenceUtils.getRandomId(context))) {
            return SharePreferenceUtils.getRandomId(context);
        }
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int i=0;i<16;i++){
            sb.append(base.charAt(random.nextInt(base.length())));
        }
        SharePreferenceUtils.saveRandomId(context, sb.toString());
        return sb.toString();

    }

    public static int getFlavorType() {
        // Four flavor names map to 1 through 4 in the order checked; any other value, including
        // null, yields 5.
        if("huawei".equals(BaseAdApp.app.getFlavor())){
            return 1;
        }else if("xiaomi".equals(BaseAdApp.app.getFlavor())){
            return 2;
        }else if("vivo".equals(BaseAdApp.app.getFlavor())){
            return 3;
        }else if("oppo".equals(BaseAdApp.app.getFlavor())){
            return 4;
        }else{
            return 5;
        }
    }

    public static String getBigMoneyFormat(double money){
        // Two decimals are printed first, then a trailing .00 is stripped, so 12.0 becomes "12"
        // but 12.5 stays "12.50".
        String moneyStr = new DecimalFormat("#0.00").format(money);
        if(TextUtils.isEmpty(moneyStr)){
            return moneyStr;
        }
        if(moneyStr.endsWith(".00")){
            return moneyStr.replace(".00", "");
        }else{
            return new DecimalFormat("#0.00").format(money);
        }
    }

    public static String getMusicTime(int playTime) {
        String time = "";
        // playTime is in milliseconds, and both fields are zero-padded to two digits: 125000 gives
        // "02:05". Minutes do not roll into hours, so 3725000 gives "62:05".
        int minute = playTime / 1000 / 60;
        int second = playTime / 1000 % 60;
        if (minute < 10) {
            time += "0" + minute + ":";
        } else {
            time += minute + ":";
        }
        if (second < 10) {
            time += "0" + second;
        } else {
            time += second;
        }
        return time;
    }
}
