/*
 * Loads a drawable resource into an ImageView through Glide, whose request is bound to the given
 * context.
 */
package krt.wid.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class MGlideUtil {

    public static void load(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
