package com.jalvomex.picmix.Util;

/**
 * A list of resources, reached by position or by name.
 */
public interface WBManager
{
    int getCount();

    WBRes getRes(int pos);

    WBRes getRes(String name);

    boolean isRes(String name);
}
