package com.jalvomex.picmix.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * A resource with an image, read from the assets or from a file by its location type.
 */
public class WBImageRes extends WBRes
{
    public enum FitType
    {
    }

    private String imageFileName;
    private LocationType imageType;
    private FitType scaleType;

    public void setImageFileName(String imageFileName)
    {
        this.imageFileName = imageFileName;
    }

    public void setImageType(LocationType imageType)
    {
        this.imageType = imageType;
    }

    public void setScaleType(FitType scaleType)
    {
        this.scaleType = scaleType;
    }

    /**
     * Decodes the image; returns null when it cannot be read.
     */
    public Bitmap getImageBitmap()
    {
        if (imageType == LocationType.CACHE)
        {
            return BitmapFactory.decodeFile(imageFileName);
        }
        try (InputStream in = context.getAssets().open(imageFileName))
        {
            return BitmapFactory.decodeStream(in);
        }
        catch (IOException e)
        {
            return null;
        }
    }
}
