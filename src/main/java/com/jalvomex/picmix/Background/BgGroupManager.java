/*
 * Builds a fixed list of background groups at construction and serves them by index or by name
 * through the WBManager methods. The constructor fills resList and the static pagerCounts side by
 * side, so a group's page count is looked up at the same position as its entry. pagerCounts is
 * static and each constructor clears it, so getPagerCount reflects whichever instance was built
 * most recently.
 */
package com.jalvomex.picmix.Background;

import android.content.Context;

import com.jalvomex.picmix.Util.WBImageRes;
import com.jalvomex.picmix.Util.WBManager;
import com.jalvomex.picmix.Util.WBMaterialRes;
import com.jalvomex.picmix.Util.WBRes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists background groups, three built-in asset groups first in mode 0 and then one per downloaded
 * material, and keeps a pager count per group.
 */
public class BgGroupManager implements WBManager
{
    private int mMode;
    private Context mContext;
    /**
     * Shared by all instances; each construction clears it and refills it.
     */
    private static List<Integer> pagerCounts = new ArrayList<Integer>();
    private List<WBRes> resList = new ArrayList<WBRes>();

    public BgGroupManager(Context context, int mode, List<WBMaterialRes> wbRes)
    {
        mContext = context;
        mMode = mode;

        resList.clear();
        // Wipes counts left by an earlier instance before this one adds its own.
        pagerCounts.clear();

        if (mMode == 0)
        {
            // Page counts for the three built-in groups below, in the same order: gradient 2,
            // color 3, dot 2.
            pagerCounts.add(2);
            pagerCounts.add(3);
            pagerCounts.add(2);

            resList.add(initAssetItem(mContext, "gradient",
                    "bg/total/gradient.png",
                    "bg/total/grid.png"));
            resList.add(initAssetItem(mContext, "color",
                    "bg/total/color.png",
                    "bg/total/color.png"));
            resList.add(initAssetItem(mContext, "dot",
                    "bg/total/basic.png",
                    "bg/total/basic.png"));
        }

        if (wbRes != null)
        {
            for (WBMaterialRes res : wbRes)
            {
                bgGroupResListAdapter(res);
                // Lists the entries of the material's content folder. File.list returns null when
                // the path is not a readable directory, and then no page count is added for this
                // material.
                String[] names = new File(res.getContentFilePath()).list();

                if (names != null)
                {
                    int pCount = 0;
                    for (String name : names)
                    {
                        // Only entries whose names are all digits count toward the pages.
                        if (isNumeric(name))
                        {
                            pCount++;
                        }
                    }
                    // Ceiling division at ten entries per page. Example: 23 entries give 2.3,
                    // which truncates to 2 and is then bumped to 3; 20 entries give exactly 2.0
                    // and stay 2; 0 entries give 0.
                    float fpCount = (pCount / 10F);
                    int pages = (int) fpCount;
                    if (fpCount > pages)
                    {
                        pages++;
                    }

                    pagerCounts.add(pages);
                }
            }
        }
    }

    public static int getPagerCount(int index)
    {
        // Falls back to 2 when no count was recorded at index, for example index 5 when only four
        // counts are stored.
        return pagerCounts.size() > index ? pagerCounts.get(index) : 2;
    }

    private boolean isNumeric(String str)
    {
        // Scans from the last character to the first and returns at the first non-digit; an empty
        // string never enters the loop and so counts as numeric.
        for (int i = str.length(); --i >= 0; )
        {
            if (! Character.isDigit(str.charAt(i)))
            {
                return false;
            }
        }

        return true;
    }

    private void bgGroupResListAdapter(WBMaterialRes res)
    {
        // A material whose content is not present adds no group.
        if (res.isContentExist())
        {
            // Both the icon and the image point at the material's group_icon.pdata file.
            BgRes bgRes = initAssetItem(mContext, res.getUniqueName() + "_group_icon",
                    res.getContentFilePath() + "/group_icon.pdata",
                    res.getContentFilePath() + "/group_icon.pdata");
            // Replaces the ASSERT locations set by initAssetItem, so the file is read from the
            // cached content path.
            bgRes.setImageType(WBRes.LocationType.CACHE);
            bgRes.setIconType(WBRes.LocationType.CACHE);

            resList.add(bgRes);
        }
    }

    protected BgRes initAssetItem(Context context, String name, String iconName, String imageName)
    {
        BgRes item = new BgRes();
        item.setContext(mContext);
        item.setName(name);
        item.setIconFileName(iconName);
        item.setIconType(WBRes.LocationType.ASSERT);
        item.setImageFileName(imageName);
        item.setImageType(WBRes.LocationType.ASSERT);
        return item;
    }

    /**
     * Works like the other initAssetItem but also records how the image is fitted.
     */
    protected BgRes initAssetItem(String name, WBImageRes.FitType type, String iconName, String imageName)
    {
        BgRes item = new BgRes();
        item.setContext(mContext);
        item.setName(name);
        item.setIconFileName(iconName);
        item.setIconType(WBRes.LocationType.ASSERT);
        item.setImageFileName(imageName);
        item.setImageType(WBRes.LocationType.ASSERT);
        item.setScaleType(type);
        return item;
    }

    @Override
    public int getCount()
    {
        return resList.size();
    }

    @Override
    public WBRes getRes(int pos)
    {
        return resList.get(pos);
    }

    @Override
    public WBRes getRes(String name)
    {
        WBRes res;
        // Linear search that returns the first group whose name equals name exactly, or null when
        // none matches.
        for (int i = 0; i < resList.size(); i++)
        {
            res = resList.get(i);
            if (res.getName().compareTo(name) == 0)
            {
                return res;
            }
        }

        return null;
    }

    @Override
    public boolean isRes(String name) {
        return false;
    }

    public int getMode()
    {
        return mMode;
    }
}
