/*
 * Drives the share screen with a finished image preset in Constant, clicks its buttons and reads
 * back the intent each click starts. Packages registered with the package manager decide which
 * buttons start anything, and helpers wrap the click, the install and the checks each send intent
 * must pass.
 */
package com.jalvomex.picmix.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.jalvomex.picmix.R;
import com.jalvomex.picmix.Utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private ShareActivity activity;

    @Before
    public void setUp() {
        // Constant is filled before the activity is built, because the screen shows this exact
        // bitmap.
        Constant.finalImage = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The path need not exist, since the send intents only carry it as a file Uri.
        Constant.path = "/sdcard/finalImage.jpg";
        activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registering the package here is what lets the screen's installed-app check pass.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private void assertSendsJpeg(Intent send, String type) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        assertEquals(Uri.fromFile(new File(Constant.path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void showsImageAndLoadedAdThenGoesHome() {
        ImageView image = activity.findViewById(R.id.ivshareimage);
        assertSame(Constant.finalImage, ((BitmapDrawable) image.getDrawable()).getBitmap());
        // show() logs "show " plus its ad unit id under this tag, so the first entry proves the
        // interstitial was shown with that id.
        assertEquals("show " + activity.getString(R.string.interstitial_full_screen),
                ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);

        assertEquals(MainActivity.class.getName(), click(R.id.tvhome).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appButtonOpensChooserForThatPackageOnlyWhenInstalled() {
        // Without the package, the click starts nothing and only shows the toast.
        assertNull(click(R.id.share_facebook));
        assertEquals("Sorry You have No Application Installed", ShadowToast.getTextOfLatestToast());

        install("com.facebook.katana");
        // Once the package is installed, the SEND intent is wrapped in a chooser but still pinned
        // to that package.
        Intent chooser = click(R.id.share_facebook);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertSendsJpeg(send, "image/jpeg");
        assertEquals("com.facebook.katana", send.getPackage());
    }

    @Test
    public void whatsAppGetsTheFileStraightAndPinterestAnyImageApp() {
        install("com.whatsapp");
        // This button starts the SEND intent itself, with no chooser.
        Intent send = click(R.id.sharewhatsapp);
        assertSendsJpeg(send, "image/jpeg");
        assertEquals("com.whatsapp", send.getPackage());

        Intent chooser = click(R.id.share_pinterest);
        assertEquals("Share image using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        assertSendsJpeg(chooser.getParcelableExtra(Intent.EXTRA_INTENT), "image/*");
    }
}
