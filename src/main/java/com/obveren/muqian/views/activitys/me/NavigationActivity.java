/*
 * Shows a destination given as two strings, a latitude and a longitude, and on request passes them
 * to an installed map app as a geo: URI. initVariables reads both strings from the launching
 * Intent. initViews puts them into the destination label and wires the back and open-map taps, so
 * it needs initVariables to have run first. openMap builds the URI from the same two fields.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

/**
 * 导航: shows the shop's position from the "weidu" (latitude) and "jingdu" (longitude) extras and
 * hands it to a map app on the phone through a geo: Intent.
 */
public class NavigationActivity extends CustomBaseActivity {
    /**
     * Kept as the text the caller sent and never parsed, so the label and the URI show exactly
     * that text.
     */
    private String weidu;
    private String jingdu;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        weidu = intent.getStringExtra("weidu");
        jingdu = intent.getStringExtra("jingdu");
    }

    @Override
    public void initViews() {
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        TextView tvDestination = (TextView) findViewById(R.id.tv_destination);
        TextView tvOpenMap = (TextView) findViewById(R.id.tv_open_map);
        toolbarTitle.setText("导航");
        // With extras "30.5" and "114.3" the label reads 目的地：纬度 30.5，经度 114.3.
        tvDestination.setText("目的地：纬度 " + weidu + "，经度 " + jingdu);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvOpenMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMap();
            }
        });
    }

    /**
     * 用手机上的地图应用打开目的地
     */
    private void openMap() {
        // The point goes both in the geo path and in the q parameter; with "30.5" and "114.3" the
        // URI is geo:30.5,114.3?q=30.5,114.3.
        Uri uri = Uri.parse("geo:" + weidu + "," + jingdu + "?q=" + weidu + "," + jingdu);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException when no installed app handles ACTION_VIEW
        // for a geo: URI; the catch turns that into a toast instead of a crash.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("未安装地图应用");
        }
    }
}
