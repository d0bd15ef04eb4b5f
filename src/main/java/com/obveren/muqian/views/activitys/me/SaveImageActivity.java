package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.tool.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 素材下载: shows the material images of the "list" extra (Serializable List<String> of urls) one
 * per page, opening at the "position" extra, and saves the page shown to the phone's pictures
 * folder (Pictures/ZhiShenBian). A tap on an image closes the screen.
 */
public class SaveImageActivity extends CustomBaseActivity {
    private List<String> list;
    private int position;
    private ViewPager vpPhoto;
    private TextView tvIndicator;
    private TextView tvSave;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_saveimage;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        list = (List<String>) intent.getSerializableExtra("list");
        position = intent.getIntExtra("position", 0);
    }

    @Override
    public void initViews() {
        vpPhoto = (ViewPager) findViewById(R.id.vp_photo);
        tvIndicator = (TextView) findViewById(R.id.tv_indicator);
        tvSave = (TextView) findViewById(R.id.tv_save);
        vpPhoto.setAdapter(new PhotoPagerAdapter());
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        vpPhoto.setCurrentItem(position);
        showIndicator(position);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage(list.get(vpPhoto.getCurrentItem()));
            }
        });
    }

    private void showIndicator(int position) {
        tvIndicator.setText(getString(R.string.viewpager_indicator, position + 1, list.size()));
    }

    /**
     * 下载图片并保存到相册
     */
    private void saveImage(String url) {
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Config.getProjectName());
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try {
                    dir.mkdirs();
                    FileOutputStream out = new FileOutputStream(file);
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
                showToast("保存失败");
            }
        });
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(SaveImageActivity.this);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(SaveImageActivity.this).load(list.get(position)).into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
