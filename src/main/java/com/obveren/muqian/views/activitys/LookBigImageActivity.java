/*
 * Shows one image at full size: the "image" Intent extra is handed to Glide, which loads it into
 * the bound ImageView, and tapping that image closes the screen.
 */
package com.obveren.muqian.views.activitys;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

public class LookBigImageActivity extends CustomBaseActivity {
    private String image;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lookbigimage;
    }

    @Override
    public void initVariables() {
        image = getIntent().getStringExtra("image");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Glide is given this activity, which ties the image request to the activity's lifecycle.
        LookBigImageActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(LookBigImageActivity.this).load(image).into(ivAvatar);
            }
        });

    }

    /**
     * The image itself is the close control; there is no separate back button.
     */
    @OnClick(R.id.iv_avatar)
    public void onClick() {
        finish();
    }
}
