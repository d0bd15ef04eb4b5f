/*
 * Lets the user pick several images, or a single video, from device media and returns them to the
 * caller. On each resume, until a query succeeds, it reads the images (and the videos, if allowed)
 * from the media store into mediaList, merged and sorted newest first. The grid adapter renders
 * that list. Taps toggle items in selectedList, which keeps the selection all images or one video.
 * The finish button packs paths and byte sizes from selectedList into the result intent.
 */
package com.obveren.myutils.tool.pictureselection;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obveren.myutils.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 从相册选择图片（最多 IMAGE_NUM 张）或一个视频（传入 "isselectionVideo" 为 true 时才显示视频）。
 * 完成时返回 RESULT_OK：TYPE 为 IMAGE_TYPE 或 VIDEO_TYPE，DATA 为文件路径列表，
 * SIZE 为对应文件的字节数（十进制字符串），与 DATA 一一对应。
 */
public class PhotoSelectActivity extends CustomBaseActivity {

    /**
     * 传入：最多可选图片数（int）
     */
    public static final String IMAGE_NUM = "image_num";
    /**
     * 返回：选择的类型
     */
    public static final String TYPE = "type";
    /**
     * 返回：路径列表 ArrayList&lt;String&gt;
     */
    public static final String DATA = "data";
    /**
     * 返回：字节数列表 ArrayList&lt;String&gt;
     */
    public static final String SIZE = "size";
    /**
     * 类型：图片
     */
    public static final String IMAGE_TYPE = "image";
    /**
     * 类型：视频
     */
    public static final String VIDEO_TYPE = "video";

    /**
     * Maximum number of images; defaults to 9 when the caller passes no IMAGE_NUM.
     */
    private int maxNum;
    private boolean selectionVideo;
    /**
     * Becomes true only after every needed query finishes without a SecurityException, so a denied
     * permission makes onResume retry.
     */
    private boolean loaded = false;

    private GridView gridView;
    private TextView tvOk;
    private TextView tvEmpty;

    /**
     * 相册中的全部媒体，按时间倒序
     */
    private final List<MediaItem> mediaList = new ArrayList<>();
    /**
     * 已选中的，按选择顺序
     */
    private final List<MediaItem> selectedList = new ArrayList<>();
    private MediaAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_photo_select;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        maxNum = intent.getIntExtra(IMAGE_NUM, 9);
        selectionVideo = intent.getBooleanExtra("isselectionVideo", false);
    }

    @Override
    public void initViews() {
        setToolbarTitle(selectionVideo ? "选择图片或视频" : "选择图片");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvOk = (TextView) findViewById(R.id.tv_photo_select_ok);
        tvEmpty = (TextView) findViewById(R.id.tv_photo_select_empty);
        gridView = (GridView) findViewById(R.id.gv_photo_select);
        adapter = new MediaAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions match mediaList indices because the adapter reads the same list.
                toggle(mediaList.get(position));
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
        updateOkText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 存储权限可能在本页打开后才授予，未读到时每次回到本页重新读取
        if (!loaded) {
            loadMedia();
        }
    }

    /**
     * 读取相册（图片，以及允许时的视频）
     */
    private void loadMedia() {
        // Clearing first keeps a retry from stacking duplicates on top of a partial earlier load.
        mediaList.clear();
        try {
            queryMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
            if (selectionVideo) {
                queryMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
            }
            // Not reached if either query throws; images already added stay visible, but the next
            // resume clears and reloads them.
            loaded = true;
        } catch (SecurityException e) {
            showToast("请在设置中开启存储权限");
        }
        // Each query is ordered on its own, so the combined list is re-sorted to merge images and
        // videos by date.
        Collections.sort(mediaList, new Comparator<MediaItem>() {
            @Override
            public int compare(MediaItem a, MediaItem b) {
                // Arguments are reversed (b before a), which orders larger DATE_ADDED values, the
                // newest, first.
                return Long.compare(b.date, a.date);
            }
        });
        // Also covers the failed-permission case, where the list may be empty.
        tvEmpty.setVisibility(mediaList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void queryMedia(Uri uri, boolean video) {
        // The read loop uses column indices, so the order matters: 0 path, 1 size, 2 date added, 3
        // duration (videos only).
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_ADDED};
        Cursor cursor = getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor is treated as no media.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                // 已删除的文件（媒体库未更新）不显示
                if (!file.exists()) {
                    continue;
                }
                MediaItem item = new MediaItem();
                item.path = path;
                long size = cursor.getLong(1);
                // When the store reports zero or a negative size, the length of the file on disk
                // is used instead.
                item.size = size > 0 ? size : file.length();
                item.date = cursor.getLong(2);
                item.video = video;
                // Duration is in milliseconds and is kept only for videos.
                item.duration = video ? cursor.getLong(3) : 0;
                mediaList.add(item);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * 点击一项：选中或取消。图片与视频不能同时选，视频只能选一个
     */
    private void toggle(MediaItem item) {
        // MediaItem does not override equals, so contains and remove match the same object
        // instance from mediaList.
        if (selectedList.contains(item)) {
            selectedList.remove(item);
        } else if (item.video) {
            // Selections are kept to one type, so the first entry tells whether the current
            // selection is images or a video.
            if (!selectedList.isEmpty() && !selectedList.get(0).video) {
                showToast("图片和视频不能同时选择");
                return;
            }
            if (!selectedList.isEmpty()) {
                showToast("只能选择一个视频");
                return;
            }
            selectedList.add(item);
        } else {
            if (!selectedList.isEmpty() && selectedList.get(0).video) {
                showToast("图片和视频不能同时选择");
                return;
            }
            // Check of the image limit; for example, with maxNum 3 and three images chosen, a
            // fourth tap is refused.
            if (selectedList.size() >= maxNum) {
                showToast("最多选择" + maxNum + "张图片");
                return;
            }
            selectedList.add(item);
        }
        adapter.notifyDataSetChanged();
        updateOkText();
    }

    private void updateOkText() {
        // A video selection always holds exactly one item, so the counter shows 1/1 instead of the
        // image limit.
        if (!selectedList.isEmpty() && selectedList.get(0).video) {
            tvOk.setText("完成(1/1)");
        } else {
            tvOk.setText("完成(" + selectedList.size() + "/" + maxNum + ")");
        }
    }

    /**
     * 返回选择结果
     */
    private void complete() {
        if (selectedList.isEmpty()) {
            showToast(selectionVideo ? "请选择图片或视频" : "请选择图片");
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> sizes = new ArrayList<>();
        for (MediaItem item : selectedList) {
            paths.add(item.path);
            // Sizes are sent as decimal strings in the same order as paths, so index i of SIZE
            // describes index i of DATA.
            sizes.add(String.valueOf(item.size));
        }
        Intent data = new Intent();
        // Because the selection is all one type, its first item decides the result type.
        data.putExtra(TYPE, selectedList.get(0).video ? VIDEO_TYPE : IMAGE_TYPE);
        data.putExtra(DATA, paths);
        data.putExtra(SIZE, sizes);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 相册中的一项
     */
    private static class MediaItem {
        String path;
        long size;
        long date;
        boolean video;
        long duration;
    }

    /**
     * Shows mediaList in the grid and marks each selected cell with its place in selectedList.
     */
    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mediaList.size();
        }

        @Override
        public Object getItem(int position) {
            return mediaList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(PhotoSelectActivity.this)
                        .inflate(R.layout.item_photo_select, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.iv_photo_select_item);
                holder.check = (TextView) convertView.findViewById(R.id.tv_photo_select_check);
                holder.videoFlag = (TextView) convertView.findViewById(R.id.tv_photo_select_video);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 正方形格子
            int columnWidth = gridView.getColumnWidth();
            if (columnWidth > 0) {
                ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
                if (lp.height != columnWidth) {
                    lp.height = columnWidth;
                    holder.image.setLayoutParams(lp);
                }
            }
            MediaItem item = mediaList.get(position);
            Glide.with(PhotoSelectActivity.this).load(Uri.fromFile(new File(item.path)))
                    .centerCrop().into(holder.image);
            if (item.video) {
                holder.videoFlag.setVisibility(View.VISIBLE);
                // Converts milliseconds to minutes and seconds; for example, 75000 ms gives 75 s,
                // shown as 01:15.
                long seconds = item.duration / 1000;
                holder.videoFlag.setText(String.format(Locale.CHINA, "视频 %02d:%02d", seconds / 60, seconds % 60));
            } else {
                holder.videoFlag.setVisibility(View.GONE);
            }
            // A 0-based selection order shown as 1-based; removing an item renumbers the ones
            // picked after it.
            int index = selectedList.indexOf(item);
            // A fresh drawable is built on every bind, so recycled cells never keep the previous
            // item's badge colour.
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            if (index >= 0) {
                // 选中：蓝底白字显示选择顺序
                bg.setColor(0xFF00A9FE);
                bg.setStroke(2, Color.WHITE);
                holder.check.setText(String.valueOf(index + 1));
            } else {
                bg.setColor(0x66000000);
                bg.setStroke(2, Color.WHITE);
                holder.check.setText("");
            }
            holder.check.setBackground(bg);
            return convertView;
        }
    }

    /**
     * Caches a cell's child views in its tag so recycled cells skip findViewById.
     */
    private static class ViewHolder {
        ImageView image;
        TextView check;
        TextView videoFlag;
    }
}
