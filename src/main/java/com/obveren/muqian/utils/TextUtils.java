/*
 * Static text helpers: copying a string to the system clipboard with a confirmation toast, masking
 * names and phone numbers for display, and testing a single UTF-16 char against fixed code ranges.
 * copyMsg relies on getSDKVersionNumber to pick between the two clipboard APIs.
 */
package com.obveren.muqian.utils;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.widget.Toast;

public class TextUtils {
    public static void copyMsg(Context context, String content) {
        if (getSDKVersionNumber() >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(content);
        } else {
            android.content.ClipboardManager cmb = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip;
            myClip = ClipData.newPlainText(null, content);
            cmb.setPrimaryClip(myClip);
        }
        Toast.makeText(context, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
    }

    public static int getSDKVersionNumber() {
        int sdkVersion;
        try {
            // Build.VERSION.SDK holds the API level as a string; if it does not parse, 0 is
            // returned, which sends copyMsg down its else branch.
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion;
    }

    /**
     * @param name 待处理内容
     * @return 保留前三位，其余以星号代替
     */
    public static String contentGone(String name) {
        // Example: "ab" becomes "ab**********" and "abcdef" becomes "abc**********", with ten
        // stars in both cases; a null name throws.
        int leng = name.length();
        if (leng <= 3) {
            name = name + "**********";
        } else {
            name = name.substring(0, 3);
            name = name + "**********";
        }
        return name;
    }

    public static String phoneFormat(String phone) {
        int leng = phone.length();
        // Example: "12345678901" keeps its first three and last four characters and becomes
        // "123****8901"; a shorter string such as "12345" is kept whole and becomes "12345****".
        if (leng < 11) {
            phone = phone + "****";
        } else {
            String a = phone.substring(0, 3);
            String b = phone.substring(leng - 4, leng);
            phone = a + "****" + b;
        }
        return phone;
    }

    public static boolean isEmojiCharacter(char codePoint) {
        // Because && binds tighter than ||, this is true when the char is not 0x0, 0x9, 0xA or 0xD
        // and lies below 0x20 or above 0xD7FF, or when it lies in 0xE000..0xFFFD; for example 'A'
        // (0x41) gives false.
        return (codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA) && (codePoint != 0xD) && ((codePoint < 0x20) || (codePoint > 0xD7FF)) || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
