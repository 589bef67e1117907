package com.jalvomex.picmix.Activity;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvomex.picmix.Background.BgGroupManager;
import com.jalvomex.picmix.Util.WBImageRes;
import com.jalvomex.picmix.Util.WBMaterialRes;
import com.jalvomex.picmix.Utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: lists the background groups with their page counts; a picked group's image becomes
 * the finished image, saved as a JPEG, and the share screen opens.
 */
public class MainActivity extends ListActivity {
    private BgGroupManager bgGroupManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each sub-folder of files/bg is one downloaded material; BgGroupManager skips any entry
        // that is not a folder, since its content does not exist.
        List<WBMaterialRes> materials = new ArrayList<WBMaterialRes>();
        File[] folders = new File(getFilesDir(), "bg").listFiles();
        if (folders != null) {
            for (File folder : folders) {
                materials.add(new WBMaterialRes(folder.getName(), folder.getPath()));
            }
        }
        bgGroupManager = new BgGroupManager(this, 0, materials);

        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < bgGroupManager.getCount(); i++) {
            rows.add(bgGroupManager.getRes(i).getName() + " - " + BgGroupManager.getPagerCount(i) + " pages");
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Bitmap bitmap = ((WBImageRes) bgGroupManager.getRes(position)).getImageBitmap();
        File file = new File(getExternalFilesDir(null), "finalImage.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Constant.finalImage = bitmap;
        Constant.path = file.getPath();
        startActivity(new Intent(this, ShareActivity.class));
    }
}
