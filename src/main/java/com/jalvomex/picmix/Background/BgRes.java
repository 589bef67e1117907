package com.jalvomex.picmix.Background;

import com.jalvomex.picmix.Util.WBImageRes;

/**
 * One background group: its icon and image.
 */
public class BgRes extends WBImageRes
{
}
