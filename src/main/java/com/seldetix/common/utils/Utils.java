/*
 * Static helpers used across screens: screen size in pixels, image loading, lenient number parsing
 * and a required-field check that also tells the user what is missing.
 */
package com.seldetix.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.seldetix.waimai.R;

public class Utils {

    public static int getScreenW(Context context) {
        // Pixels from the display metrics that the context's resources report.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void LoadStrPicture(Context context, String url, ImageView imageView) {
        // Loading is asynchronous; the view is filled once the image arrives.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 0 for null or text that is not a whole number.
     */
    public static int parseInt(String s) {
        // trim allows padding, so " 12 " gives 12, while "12.5" fails and gives 0; the catch takes
        // both the NullPointerException from trim on null and the NumberFormatException.
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * 0 for null or text that is not a number.
     */
    public static double parseDouble(String s) {
        try {
            // Double.parseDouble also takes forms such as "1e3" or "NaN", which pass through as
            // numbers.
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * True when every field has text; otherwise asks for them with a toast.
     */
    public static boolean isFilled(Context context, EditText... fields) {
        for (EditText field : fields) {
            // Stops at the first empty field, so one toast shows however many are empty; a field
            // holding only spaces counts as filled.
            if (TextUtils.isEmpty(field.getText())) {
                Toast.makeText(context, R.string.请填写完整, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
}
