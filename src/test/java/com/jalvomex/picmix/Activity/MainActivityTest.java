/*
 * Builds one downloaded material on disk, launches the app's launcher activity and checks its
 * rows, then picks that material's row and checks that the finished image is saved and the share
 * screen is started.
 */
package com.jalvomex.picmix.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListAdapter;

import com.jalvomex.picmix.Utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherListsGroupsAndPickOpensShareScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // MainActivity reads each folder under files/bg as one material, so this folder becomes
        // the group flowers_group_icon, listed after the three built-in groups.
        File material = new File(app.getFilesDir(), "bg/flowers");
        material.mkdirs();
        // A real PNG here gives the picked group an image to decode, which the click then
        // compresses as a JPEG.
        try (FileOutputStream out = new FileOutputStream(new File(material, "group_icon.pdata"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Twenty-three digit-named files give ceil(23 / 10) = 3 pages.
        for (int i = 0; i < 23; i++) {
            new File(material, Integer.toString(i)).createNewFile();
        }

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        ListAdapter rows = activity.getListAdapter();
        assertEquals(4, rows.getCount());
        assertEquals("gradient - 2 pages", rows.getItem(0));
        assertEquals("color - 3 pages", rows.getItem(1));
        assertEquals("dot - 2 pages", rows.getItem(2));
        assertEquals("flowers_group_icon - 3 pages", rows.getItem(3));

        // Position 3 is the flowers row, after gradient, color and dot.
        activity.getListView().performItemClick(null, 3, 3);
        assertEquals(ShareActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(Constant.finalImage);
        // Constant.path points at the JPEG that onListItemClick wrote, and the test compares its
        // first two bytes with the expected header.
        byte[] jpeg = Files.readAllBytes(new File(Constant.path).toPath());
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));
    }
}
