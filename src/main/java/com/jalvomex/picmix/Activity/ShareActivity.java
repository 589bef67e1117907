/*
 * Shows the finished picture and lets the user send it to other apps or go back home. onCreate
 * requests a Mobile Ads interstitial that shows itself once it loads, binds the preview and share
 * buttons, and sends every click to onClick. onClick dispatches on the view id. Most share buttons
 * first ask appInstalledOrNot whether the target package exists, then either build an ACTION_SEND
 * intent carrying the file at Constant.path or show a toast. The previewed bitmap and the shared
 * file both come from static fields of Constant.
 */
package com.jalvomex.picmix.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jalvomex.picmix.R;
import com.jalvomex.picmix.Utils.Constant;

import java.io.File;

public class ShareActivity extends Activity implements View.OnClickListener {
    /**
     * The home button, the preview, and one button per share target; all are bound in onCreate,
     * and every button uses this activity as its click listener.
     */
    ImageView tvhome, ivshareimage, share_facebook,
            sharewhatsapp,
            share_instagram,
            share_skype,
            share_twitter,
            share_pinterest;
    /**
     * Full-screen ad that is created and loaded in onCreate and shown from its own load callback.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("YOUR_TEST_DEVICE_ID").build();

        interstitial.loadAd(adRequest);
        // The listener shows the ad as soon as loading completes, and the isLoaded check keeps it
        // from showing an ad that is not ready.
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });

        tvhome = findViewById(R.id.tvhome);
        ivshareimage = findViewById(R.id.ivshareimage);

        share_facebook = findViewById(R.id.share_facebook);
        sharewhatsapp = findViewById(R.id.sharewhatsapp);
        share_instagram = findViewById(R.id.share_instagram);
        share_skype = findViewById(R.id.share_skype);
        share_twitter = findViewById(R.id.share_twitter);
        share_pinterest = findViewById(R.id.share_pinterest);
        // Previews the bitmap held in Constant.finalImage, while the share branches send the file
        // stored at Constant.path.
        ivshareimage.setImageBitmap(Constant.finalImage);

        // Every button routes to onClick, which tells them apart by view id.
        tvhome.setOnClickListener(this);

        share_facebook.setOnClickListener(this);
        sharewhatsapp.setOnClickListener(this);
        share_instagram.setOnClickListener(this);
        share_skype.setOnClickListener(this);
        share_twitter.setOnClickListener(this);
        share_pinterest.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each case handles one button id; any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.tvhome:
                // Opens the main screen, and finish() removes this one so Back does not return to
                // the share page.
                startActivity(new Intent(ShareActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.share_facebook:
                // The intent is built only when the target package is installed; otherwise the
                // toast in the else branch tells the user.
                if (appInstalledOrNot("com.facebook.katana")) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    // The later setType call replaces this type, so the intent goes out as
                    // image/jpeg with the text extras attached.
                    share.setType("text");

                    share.putExtra(Intent.EXTRA_TEXT, "www.google.com");
                    share.putExtra(Intent.EXTRA_TITLE, "www.google.com");
                    share.putExtra(Intent.EXTRA_SUBJECT, "www.google.com");
                    // Attaches the saved image as a file URI built from Constant.path, with the
                    // read-grant flag below for the receiving app.
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Constant.path)));
                    share.setType("image/jpeg");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Restricting the intent to one package means the chooser lists only that
                    // app's matching activities.
                    share.setPackage("com.facebook.katana");
                    // The chooser shows a picker titled send even when only one target matches.
                    startActivity(Intent.createChooser(share, "send"));
                } else {
                    Toast.makeText(this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.sharewhatsapp:

                if (appInstalledOrNot("com.whatsapp")) {

                    // Unlike the other branches, the intent below is started directly without a
                    // chooser.
                    Uri uri = Uri.fromFile(new File(Constant.path));

                    // create a intent for sharing file
                    Intent shareFileLink = new Intent();
                    shareFileLink.setAction(Intent.ACTION_SEND);
                    // Only the stream extra and the image/jpeg type are set here, with no text
                    // extras.
                    shareFileLink.putExtra(Intent.EXTRA_STREAM, uri);
                    shareFileLink.setType("image/jpeg");
                    shareFileLink.setPackage("com.whatsapp");
                    startActivity(shareFileLink);

                } else {

                    Toast.makeText(this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.share_instagram:
                if (appInstalledOrNot("com.instagram.android")) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    // Same intent layout as the first share branch; only the package passed to
                    // appInstalledOrNot and setPackage differs.
                    share.setType("text");

                    share.putExtra(Intent.EXTRA_TEXT, "www.google.com");
                    share.putExtra(Intent.EXTRA_TITLE, "www.google.com");
                    share.putExtra(Intent.EXTRA_SUBJECT, "www.google.com");
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Constant.path)));
                    share.setType("image/jpeg");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.setPackage("com.instagram.android");
                    startActivity(Intent.createChooser(share, "send"));
                } else {
                    Toast.makeText(this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.share_skype:

                if (appInstalledOrNot("com.skype.raider")) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    // Same intent layout as the first share branch, with a different target
                    // package.
                    share.setType("text");

                    share.putExtra(Intent.EXTRA_TEXT, "www.google.com");
                    share.putExtra(Intent.EXTRA_TITLE, "www.google.com");
                    share.putExtra(Intent.EXTRA_SUBJECT, "www.google.com");
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Constant.path)));
                    share.setType("image/jpeg");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.setPackage("com.skype.raider");
                    startActivity(Intent.createChooser(share, "send"));
                } else {
                    Toast.makeText(this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.share_twitter:

                if (appInstalledOrNot("com.twitter.android")) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    // Same intent layout as the first share branch, with a different target
                    // package.
                    share.setType("text");

                    share.putExtra(Intent.EXTRA_TEXT, "www.google.com");
                    share.putExtra(Intent.EXTRA_TITLE, "www.google.com");
                    share.putExtra(Intent.EXTRA_SUBJECT, "www.google.com");
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Constant.path)));
                    share.setType("image/jpeg");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.setPackage("com.twitter.android");
                    startActivity(Intent.createChooser(share, "send"));
                } else {
                    Toast.makeText(this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.share_pinterest:

                Intent intent2 = new Intent(Intent.ACTION_SEND);
                intent2.setType("image/*");
                intent2.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Constant.path)));

                startActivity(Intent.createChooser(intent2, "Share image using"));
                break;

        }

    }

    /**
     * Returns true when the package manager knows packageName. getPackageInfo throws
     * NameNotFoundException for a package that is not installed, and the catch turns that into
     * false, so the caller shows its toast.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
