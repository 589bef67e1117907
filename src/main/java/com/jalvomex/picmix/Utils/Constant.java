package com.jalvomex.picmix.Utils;

import android.graphics.Bitmap;

/**
 * The finished image, handed from MainActivity to ShareActivity: the bitmap shown and the path of
 * its saved JPEG.
 */
public class Constant {
    public static Bitmap finalImage;
    public static String path;
}
