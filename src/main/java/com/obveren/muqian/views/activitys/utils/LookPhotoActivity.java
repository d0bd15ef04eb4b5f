/*
 * Opens a full-screen pager of remote images. initVariables reads the url list and the starting
 * index from the launching Intent; initViews then builds the pager, jumps to that index and keeps
 * an indicator made from the page number and list size in step with the page shown. The adapter
 * makes one ImageView per page, loads its url with Glide and removes the view when the pager drops
 * the page. The adapter and the indicator both read list, so initVariables has to run before
 * initViews.
 */
package com.obveren.muqian.views.activitys.utils;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import java.util.List;

/**
 * Shows the images of the "list" extra (Serializable List<String> of urls) one per page, opening at
 * the "position" extra. A tap on an image closes the screen.
 */
public class LookPhotoActivity extends CustomBaseActivity {
    /**
     * Shared by the adapter and the indicator; null if the Intent has no "list" extra, in which
     * case getCount and showIndicator throw.
     */
    protected List<String> list;
    /**
     * Starting page; 0 when the extra is absent.
     */
    private int position;
    protected ViewPager vpPhoto;
    private TextView tvIndicator;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lookphoto;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        // The cast is unchecked; elements are only read as String urls when each page loads.
        list = (List<String>) intent.getSerializableExtra("list");
        position = intent.getIntExtra("position", 0);
    }

    @Override
    public void initViews() {
        vpPhoto = (ViewPager) findViewById(R.id.vp_photo);
        tvIndicator = (TextView) findViewById(R.id.tv_indicator);
        vpPhoto.setAdapter(new PhotoPagerAdapter());
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // When position is 0 the pager is already on that page and no page-selected callback
        // fires, so the indicator is also set directly below.
        vpPhoto.setCurrentItem(position);
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // Passes the 1-based page number and the total; for index 2 in a 5-url list the format
        // receives 3 and 5.
        tvIndicator.setText(getString(R.string.viewpager_indicator, position + 1, list.size()));
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches only
            // its own view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(LookPhotoActivity.this);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide.with(this activity) ties the load to the activity's lifecycle; the image
            // appears once loading finishes.
            Glide.with(LookPhotoActivity.this).load(list.get(position)).into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on any page closes the viewer.
                    finish();
                }
            });
            container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view handed out by instantiateItem, since that view is the key object.
            container.removeView((View) object);
        }
    }
}
