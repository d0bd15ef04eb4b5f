/*
 * Reuses LookPhotoActivity's image pager and adds one action, saving the image on the current
 * page. initViews runs the parent setup first and then wires tv_save. A tap takes the url at the
 * pager's current index and hands it to saveImage. saveImage loads it through Glide as a Bitmap
 * and writes it as a JPEG into a project-named folder under the public Pictures directory. The
 * outcome is shown as a toast.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obveren.muqian.R;
import com.obveren.muqian.views.activitys.utils.LookPhotoActivity;
import com.obveren.myutils.tool.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 素材下载: shows the material images of the "list" extra (Serializable List<String> of urls) as
 * LookPhotoActivity does, and saves the page shown to the phone's pictures
 * folder (Pictures/ZhiShenBian). A tap on an image closes the screen.
 */
public class SaveImageActivity extends LookPhotoActivity {

    /**
     * Replaces the parent's layout; this layout must still hold every view LookPhotoActivity looks
     * up, plus tv_save.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_saveimage;
    }

    @Override
    public void initViews() {
        // Must run first so that list and vpPhoto exist before the save button reads them.
        super.initViews();
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager index and the list index match, so page 2 saves list.get(2).
                saveImage(list.get(vpPhoto.getCurrentItem()));
            }
        });
    }

    /**
     * 下载图片并保存到相册
     */
    private void saveImage(String url) {
        // asBitmap() makes Glide decode to a Bitmap, and the SimpleTarget gets exactly one of the
        // two callbacks below per load.
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Config.getProjectName() names the folder inside the public Pictures directory.
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Config.getProjectName());
                // The millisecond timestamp makes a new name per save, such as IMG_1000.jpg for a
                // clock value of 1000, so earlier files are not overwritten.
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try {
                    // The result of mkdirs is ignored. If the folder still does not exist, the
                    // FileOutputStream constructor throws and the catch reports the failure.
                    dir.mkdirs();
                    FileOutputStream out = new FileOutputStream(file);
                    // Quality 100 keeps the most detail the JPEG encoder allows.
                    resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                } catch (Exception e) {
                    showToast("保存失败");
                    return;
                }
                // 通知相册刷新
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                showToast("已保存到相册");
            }

            @Override
            public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                // Called when Glide cannot load the url, so no file is written.
                showToast("保存失败");
            }
        });
    }
}
