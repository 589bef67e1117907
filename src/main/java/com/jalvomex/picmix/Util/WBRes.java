package com.jalvomex.picmix.Util;

import android.content.Context;

/**
 * A named resource whose files lie either in the app's assets (ASSERT) or at a path on disk
 * (CACHE).
 */
public class WBRes
{
    public enum LocationType
    {
        ASSERT, CACHE
    }

    protected Context context;
    private String name;
    private String iconFileName;
    private LocationType iconType;

    public void setContext(Context context)
    {
        this.context = context;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setIconFileName(String iconFileName)
    {
        this.iconFileName = iconFileName;
    }

    public void setIconType(LocationType iconType)
    {
        this.iconType = iconType;
    }
}
