/*
 * Lets the user write a post of text plus either up to nine photos or one video, tagged with a
 * location kept in Remember storage, and publishes it to the server. Media come back through
 * onActivityResult from the camera, a photo picker, a video recorder, a gallery and a video
 * viewer. Each source updates alllist, the list of local paths, and refreshes MyViewAdapter, whose
 * extra trailing cell is the add button. The field type tells the grid, the click handler and the
 * publish step whether alllist holds images or one video. Publishing uploads images one by one,
 * each callback starting the next index, or uploads a cover frame and then the video. It collects
 * the server paths in imaglist, then releast sends them with the text.
 */
package com.obveren.muqian.views.activitys.release;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.OnFaBuMsg;
import com.obveren.muqian.domain.event.ShopCreateMsg;
import com.obveren.muqian.domain.params.FabuParams;
import com.obveren.muqian.domain.params.UpLoadImageParams;
import com.obveren.muqian.domain.params.UploadVideoParams;
import com.obveren.muqian.domain.result.FabuResult;
import com.obveren.muqian.domain.result.UpLoadImageResult;
import com.obveren.muqian.domain.result.UploadVideoResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.PhotosGalleryActivity;
import com.obveren.muqian.utils.VideoViewerActivity;
import com.obveren.muqian.views.activitys.user.VideoRecordingActivity;
import com.obveren.muqian.views.widght.ContainsEmojiEditText;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.CheckAudioPermission;
import com.obveren.myutils.tool.FileUtil;
import com.obveren.myutils.tool.PrivilegeManagementUtils;
import com.obveren.myutils.tool.pictureselection.PhotoSelectActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends CustomBaseActivity, which declares setLayoutId, initVariables and initViews, and also
 * supplies showToast, getToken and finishActivity as used here. The EventBus registration made in
 * initViews is released in onDestroy.
 */
public class ReleastActivity extends CustomBaseActivity {
    //----------activity 返回值类型常量----------------------------
    /**
     * 拍照requestCode标记
     */
    private static final int REQUEST_TAKE_PICTURE = 0;
    /**
     * Request code for PhotoSelectActivity; its result carries the picked paths, their sizes and
     * the media type.
     */
    private static final int PICK_PHOTO = 1;
    /**
     * Request code for PhotosGalleryActivity, which answers with resultCode 2 and the surviving
     * paths under "photos".
     */
    private static final int DELETE_PHOTO = 2;
    /**
     * Request code for VideoRecordingActivity, whose result carries the recorded file under
     * "video_path".
     */
    private static final int REQUEST_TAKE_VIDEO = 3333;
    @BindView(R.id.add_certificate_photos)
    EasyRecylerView addCertificatePhotos;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.et_publish_announcement)
    ContainsEmojiEditText etPublishAnnouncement;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Local paths of the chosen media in grid order: several images or a single video, matching
     * type; upload indices refer to this list.
     */
    private ArrayList<String> alllist = new ArrayList<>();
    private MyViewAdapter adapter;
    /**
     * Last picker result: paths and, at the same indices, their byte sizes as decimal strings,
     * both read by imCompress.
     */
    private List<String> list;
    private List<String> size;
    /**
     * IMAGE_TYPE or VIDEO_TYPE; it goes back to IMAGE_TYPE whenever all media are removed.
     */
    private String type = PhotoSelectActivity.IMAGE_TYPE;
    /**
     * File name the camera writes to, kept from takePicture until the REQUEST_TAKE_PICTURE result
     * arrives.
     */
    private String tempName = "";
    /**
     * Grid layout params; height keeps the original height as one row, and the grid is set to one,
     * two or three times it as photos are added.
     */
    LinearLayout.LayoutParams params;
    private int height;
    private int textcount = 0;
    @BindView(R.id.tv_eleast)
    TextView tvEleast;
    /**
     * True only when the editor has text and alllist is non-empty; recomputed after every media or
     * text change.
     */
    private boolean isPublush = false;
    /**
     * Server paths returned by the uploads, in upload order; cleared at the start of each publish
     * and sent as the post's images.
     */
    List<String> imaglist = new ArrayList<>();
    /**
     * Server path of the uploaded video cover frame; sent only when releast gets type "1".
     */
    private String cover;

    /**
     * Location of the post, read from Remember in initViews and reloaded by onEvent.
     */
    private String fabu_latitude;
    private String fabu_longitude;
    private String fabu_address;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_releast;
    }

    @Override
    public void initVariables() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvEleast.setClickable(true);
    }

    @Override
    public void initViews() {
        // Views must be bound before the stored location is shown and listeners are attached
        // below.
        ButterKnife.bind(this);
        // Empty strings are used when no location has been stored yet.
        fabu_latitude = Remember.getString("fabu_latitude", "");
        fabu_longitude = Remember.getString("fabu_longitude", "");
        fabu_address = Remember.getString("fabu_address", "");
        tvAddress.setText(fabu_address);
        etPublishAnnouncement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textcount = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // "flag" is passed to the picker as "isselectionVideo"; it is true while no media are
        // chosen, so video may still be picked.
        Remember.putBoolean("flag", true);
        // Subscribes to ShopCreateMsg for location updates.
        EventBus.getDefault().register(this);

        adapter = new MyViewAdapter(this);
        // Three columns, so each three cells make one more row of the grid's height.
        addCertificatePhotos.setLayoutManager(new GridLayoutManager(this, 3));
        addCertificatePhotos.setAdapter(adapter);

        // In image mode the last cell is the add button: with 3 photos there are 4 cells, so
        // position 3 opens the chooser and positions 0 to 2 open the gallery there. With 9 photos
        // the count is 10 and the add cell is hidden, so the last position opens the gallery too.
        // In video mode any cell opens the viewer on the single video path.
        adapter.setOnClickLisener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                if (type.equals(PhotoSelectActivity.IMAGE_TYPE)) {
                    if (position == adapter.getItemCount() - 1) {
                        if (adapter.getItemCount() == 10) {
                            imageBrower(position, alllist);
                        } else {
                            changeStorePicture(position);
                        }
                    } else {
                        imageBrower(position, alllist);
                    }

                } else {
                    Intent intent = new Intent(ReleastActivity.this, VideoViewerActivity.class);
                    intent.putExtra("videopath", alllist.get(0));
                    intent.putExtra("videotype", "releast");
                    startActivityForResult(intent, 2457);
                }
            }
        });
        // The cast requires the grid's parent to be a LinearLayout; the height taken here is the
        // one-row height all later resizing multiplies.
        params = (LinearLayout.LayoutParams) addCertificatePhotos.getLayoutParams();
        height = params.height;

        // Recomputes isPublush and updates the counter, e.g. "12/1000" for 12 characters; the
        // untrimmed text is checked here, while the publish click trims it.
        etPublishAnnouncement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etPublishAnnouncement.getText().toString().equals("") || alllist.size() == 0) {
                    isPublush = false;
                } else {
                    isPublush = true;
                }
                tv_count.setText(s.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ShopCreateMsg msg) {
        if (msg.getResult().equals("101")) {
            tvAddress.setText(Remember.getString("fabu_address", ""));
            fabu_longitude = Remember.getString("fabu_longitude", "");
            fabu_latitude = Remember.getString("fabu_latitude", "");
        }
    }

    /**
     * Offers camera, album and, only at position 0, video recording; position 0 is the add cell
     * only while the grid is empty, so a video can't be mixed with photos. Each option dismisses
     * the dialog after starting its screen.
     */
    public void changeStorePicture(int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(ReleastActivity.this);
        View view_Alert = LayoutInflater.from(ReleastActivity.this).inflate(R.layout.store_picture_choose_alert, null);
        builder.setView(view_Alert);
        final Dialog dialog = builder.create();
        dialog.show();
        // Touching outside does not close the dialog; the user must pick an option or cancel.
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) view_Alert.findViewById(R.id.tv_titleName);
        TextView tvCamera = (TextView) view_Alert.findViewById(R.id.tv_camera);
        TextView tvAlbum = (TextView) view_Alert.findViewById(R.id.tv_album);
        TextView tvCancel = (TextView) view_Alert.findViewById(R.id.tv_cancel);
        TextView tvCameraVideo = (TextView) view_Alert.findViewById(R.id.tv_camera_video);
        View lineView = view_Alert.findViewById(R.id.lineview_video);
        tvTitle.setText("请选择");
        tvCamera.setText("拍照");
        tvAlbum.setText("相册");
        tvCameraVideo.setText("拍摄视频");
        if (position != 0) {
            tvCameraVideo.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else {
            tvCameraVideo.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        }

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
                dialog.dismiss();
            }
        });

        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAddImages();
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvCameraVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeVideo();
                dialog.dismiss();
            }
        });
    }

    /**
     * 拍照获取图片
     */
    private void takePicture() {
        // The timestamp gives each capture its own file; because the camera writes to
        // EXTRA_OUTPUT, the result intent may be null, which is why that branch of
        // onActivityResult does not need data.
        tempName = "radish_publish_" + System.currentTimeMillis() + ".png";
        File file = FileUtil.getFile(tempName);
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(it, REQUEST_TAKE_PICTURE);
    }

    /**
     * 拍摄视频
     */
    private void takeVideo() {
        //判断手机麦克风及摄像头是否可用
        int recordState = CheckAudioPermission.getRecordState();
        // Recording starts only when getRecordState returns 1 and the camera check passes;
        // otherwise nothing happens.
        if (recordState == 1) {
            boolean cameraUsable = CheckAudioPermission.booleanisCameraUseable();
            if (cameraUsable) {//如果麦克风和摄像头都可用，启动视频录制功能
                Intent intent = new Intent(ReleastActivity.this, VideoRecordingActivity.class);
                startActivityForResult(intent, REQUEST_TAKE_VIDEO);
            }
        }
    }

    /**
     * 选取图片
     */
    private void chooseAddImages() {
        // Both permission callbacks start the picker the same way. The limit is what is left of
        // nine, e.g. 4 photos chosen allows 5 more.
        PrivilegeManagementUtils.setSDJurisdiction(ReleastActivity.this, new PrivilegeManagementUtils.OnSettingJurisdictionvListener() {
            @Override
            public void notOpen() {
                Intent it = new Intent(ReleastActivity.this, PhotoSelectActivity.class);
                it.putExtra(PhotoSelectActivity.IMAGE_NUM, 9 - alllist.size());
                boolean flag = Remember.getBoolean("flag", true);
                it.putExtra("isselectionVideo", flag);
                startActivityForResult(it, PICK_PHOTO);
            }

            @Override
            public void alreadyOpen() {
                Intent it = new Intent(ReleastActivity.this, PhotoSelectActivity.class);
                it.putExtra(PhotoSelectActivity.IMAGE_NUM, 9 - alllist.size());
                boolean flag = Remember.getBoolean("flag", true);
                it.putExtra("isselectionVideo", flag);
                startActivityForResult(it, PICK_PHOTO);
            }
        });
    }

    /**
     * Opens the gallery at the tapped index with every path; the gallery may delete items and
     * returns the rest under DELETE_PHOTO.
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(ReleastActivity.this, PhotosGalleryActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivityForResult(intent, DELETE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code has its own branch. The picker and gallery branches need a result
        // intent; the camera branch reads only the file named by tempName.
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (resultCode == RESULT_OK && requestCode == PICK_PHOTO) {
                // Media are now present, so the picker stops offering video on later picks.
                Remember.putBoolean("flag", false);
                //这里是获取选取的图片路径
                type = data.getStringExtra(PhotoSelectActivity.TYPE);
                list = (List<String>) data.getSerializableExtra(PhotoSelectActivity.DATA);
                size = (List<String>) data.getSerializableExtra(PhotoSelectActivity.SIZE);
                // Images pass through imCompress, which appends them and resizes the grid; a
                // picked video is appended as is.
                if (type.equals(PhotoSelectActivity.IMAGE_TYPE)) {
                    List<String> newlist = new ArrayList<>();
                    imCompress(newlist);
                } else {
                    alllist.addAll(list);
                    adapter.addData(list);
                }
                if (etPublishAnnouncement.getText().toString().equals("") || alllist.size() == 0) {
                    isPublush = false;
                } else {
                    isPublush = true;
                }
            }

            // The gallery's list replaces the current one; when it comes back empty, the screen
            // returns to image mode and video is offered again.
            if (requestCode == DELETE_PHOTO && resultCode == 2) {
                alllist.clear();
                ArrayList<String> photos = data.getStringArrayListExtra("photos");
                alllist.addAll(photos);
                adapter.clear();
                adapter.addData(alllist);
                if (alllist.size() == 0) {
                    type = PhotoSelectActivity.IMAGE_TYPE;
                    Remember.putBoolean("flag", true);
                }

                // Rows follow the count: 0 to 2 items keep one row, 3 to 5 use two, 6 or more use
                // three; e.g. 4 photos give height * 2.
                if (alllist.size() < 3) {
                    params.height = (height);
                } else if (alllist.size() >= 3 && alllist.size() < 6) {
                    params.height = (height * 2);
                } else {
                    params.height = (height * 3);
                }
                addCertificatePhotos.setLayoutParams(params);
                if (etPublishAnnouncement.getText().toString().equals("") || alllist.size() == 0) {
                    isPublush = false;
                } else {
                    isPublush = true;
                }

                // Refreshes the grid and paints its background white after the rebuild.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        addCertificatePhotos.setBackground(new ColorDrawable(Color.parseColor("#ffffff")));
                        addCertificatePhotos.invalidate();
                    }
                });
            }
        }

        // Decodes the capture with a sample size aimed near 300 by 300, re-encodes it as JPEG at
        // quality 100 into a new timestamped file, and adds that path. If the write fails, the
        // method returns and nothing is added.
        if (requestCode == REQUEST_TAKE_PICTURE && resultCode == RESULT_OK) {
            File file = FileUtil.getFile(tempName);
            Bitmap bm = decodeSampledBitmapFromResource(file.getAbsolutePath(), 300, 300);  //压缩图片
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            String path = System.currentTimeMillis() + ".png";
            File compressedFile = FileUtil.getFile(path);
            String absolutePath = compressedFile.getAbsolutePath();
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(absolutePath);
                fos.write(bos.toByteArray(), 0, bos.toByteArray().length);
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            } finally {
                closeQuietly(fos);
            }
            // After a photo, video is no longer offered; the adapter is reloaded from alllist so
            // both lists stay equal.
            Remember.putBoolean("flag", false);
            type = PhotoSelectActivity.IMAGE_TYPE;
            alllist.add(absolutePath);
            adapter.clear();
            adapter.addData(alllist);
            if (alllist.size() < 3) {
                params.height = (height);
            } else if (alllist.size() >= 3 && alllist.size() < 6) {
                params.height = (height * 2);
            } else {
                params.height = (height * 3);
            }
            addCertificatePhotos.setLayoutParams(params);
            if (etPublishAnnouncement.getText().toString().equals("") || alllist.size() == 0) {
                isPublush = false;
            } else {
                isPublush = true;
            }
        }
        // A recorded video puts the screen in video mode with alllist holding only its path, so
        // the grid stays at one row.
        if (requestCode == REQUEST_TAKE_VIDEO && resultCode == RESULT_OK) {
            type = PhotoSelectActivity.VIDEO_TYPE;
            String videoPath = data.getStringExtra("video_path");
            alllist.clear();
            alllist.add(videoPath);
            adapter.addData(alllist);
            if (alllist.size() < 3) {
                params.height = (height);
            } else if (alllist.size() >= 3 && alllist.size() < 6) {
                params.height = (height * 2);
            } else {
                params.height = (height * 3);
            }
            addCertificatePhotos.setLayoutParams(params);
            if (etPublishAnnouncement.getText().toString().equals("") || alllist.size() == 0) {
                isPublush = false;
            } else {
                isPublush = true;
            }


        }
        // The viewer answers with 2457 as both request and result code; "delete" equal to "1"
        // clears all media and returns to image mode.
        if (requestCode == 2457 && resultCode == 2457) {
            String delete = data.getStringExtra("delete");
            if (delete.equals("1")) {//这里只是监听视频是否被删除
                if (list != null) {
                    list.clear();
                }
                alllist.clear();
                adapter.clear();
                type = PhotoSelectActivity.IMAGE_TYPE;
                Remember.putBoolean("flag", true);
                if (etPublishAnnouncement.getText().toString().equals("") || alllist.size() == 0) {
                    isPublush = false;
                } else {
                    isPublush = true;
                }
            }
        }
    }

    /*压缩图片*/
    private void imCompress(List<String> newlist) {
        // Each picked image is handled by its byte size. Up to 1 MiB it is kept unchanged. Above 1
        // MiB and below 5 MiB it is decoded toward 500, and above 5 MiB and below 10 MiB toward
        // 300. Any other size, including exactly 5 MiB or 10 MiB, is decoded toward 200. E.g.
        // 3,000,000 bytes lies between 1,048,576 and 5,242,880, so the 500 target is used.
        for (int j = 0; j < list.size(); j++) { //压缩图片
            String s = list.get(j);
            String s1 = size.get(j);
            if (Long.parseLong(s1) <= 1024 * 1024) {
                newlist.add(s);
            } else if (Long.parseLong(s1) > 1024 * 1024 && Long.parseLong(s1) < 1024 * 1024 * 5) {
                // A file that can't be decoded gives a null bitmap; compress then throws, and the
                // catch below shows the toast and skips the file.
                Bitmap bm = decodeSampledBitmapFromResource(s, 500, 500);  //压缩图片
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try {
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    String path = System.currentTimeMillis() + ".png";
                    File compressedFile = FileUtil.getFile(path);
                    String absolutePath = compressedFile.getAbsolutePath();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(absolutePath);
                        fos.write(bos.toByteArray(), 0, bos.toByteArray().length);
                        fos.flush();
                        // The path is added only after a successful write; a failed write skips
                        // the image without a toast.
                        newlist.add(absolutePath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        closeQuietly(fos);
                    }
                } catch (Exception e) {
                    showToast("图片损坏,请重新选择");
                }

            } else if (Long.parseLong(s1) > 1024 * 1024 * 5 && Long.parseLong(s1) < 1024 * 1024 * 10) {
                Bitmap bm = decodeSampledBitmapFromResource(s, 300, 300);  //压缩图片
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try {
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    String path = System.currentTimeMillis() + ".png";
                    File compressedFile = FileUtil.getFile(path);
                    String absolutePath = compressedFile.getAbsolutePath();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(absolutePath);
                        fos.write(bos.toByteArray(), 0, bos.toByteArray().length);
                        fos.flush();
                        newlist.add(absolutePath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        closeQuietly(fos);
                    }
                } catch (Exception e) {
                    showToast("图片损坏,请重新选择");
                }
            } else {
                Bitmap bm = decodeSampledBitmapFromResource(s, 200, 200);  //压缩图片
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try {
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    String path = System.currentTimeMillis() + ".png";
                    File compressedFile = FileUtil.getFile(path);
                    String absolutePath = compressedFile.getAbsolutePath();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(absolutePath);
                        fos.write(bos.toByteArray(), 0, bos.toByteArray().length);
                        fos.flush();
                        newlist.add(absolutePath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        closeQuietly(fos);
                    }
                } catch (Exception e) {
                    showToast("图片损坏,请重新选择");
                }
            }
        }
        // Survivors are appended after any existing media, then the grid height is recomputed from
        // the new total.
        alllist.addAll(newlist);
        adapter.addData(newlist);
        if (alllist.size() < 3) {
            params.height = (height);
        } else if (alllist.size() >= 3 && alllist.size() < 6) {
            params.height = (height * 2);
        } else {
            params.height = (height * 3);
        }
        addCertificatePhotos.setLayoutParams(params);
    }

    @OnClick({2131689854, 2131689855, 2131689856, 2131689805})
    public void onClick(View view) {
        // The address row opens the address picker with type "101", and onEvent later reloads the
        // location; tv_allQX closes the screen without publishing.
        switch (view.getId()) {
            case R.id.ll_address:
                Intent intent = new Intent(ReleastActivity.this, ReleastSelectAddressActivity.class);
                intent.putExtra("type", "101");
                startActivity(intent);
                break;
            case R.id.tv_allQX:
                finish();
                break;
            case R.id.tv_eleast:
                // Publishing needs non-blank text. Without any media it publishes straight away as
                // type "0"; otherwise it requires isPublush and uploads first. The button is
                // disabled to stop a second submit and is re-enabled in onResume or when
                // publishing fails or is stopped.
                String s = etPublishAnnouncement.getText().toString();
                if (s.trim().equals("")) {
                    showToast("请输入发布信息");
                    return;
                }
                if (alllist.size() == 0) {
                    tvEleast.setClickable(false);
                    releast("0");
                    return;
                }
                // imaglist is cleared so the uploads start over. The loading dialog shown here is
                // checked through DialogManager.isDismiss by every upload step, so dismissing it
                // stops the chain.
                if (isPublush) {
                    tvEleast.setClickable(false);
                    imaglist.clear();
                    DialogManager.showLoading(ReleastActivity.this);//显示加载框
                    if (type.equals(PhotoSelectActivity.IMAGE_TYPE)) {//上传图片
                        upLoadImage(0);
                    } else {//上传视频
                        upLoadVideo();
                    }
                }
                break;
        }
    }

    private void upLoadVideo() {
        // When the dialog has already been dismissed, the publish is dropped, and the button and
        // isPublush are restored.
        Log.e("========", "------监听dialog消失=" + DialogManager.isDismiss);
        if (DialogManager.isDismiss) {
            imaglist.clear();
            isPublush = true;
            tvEleast.setClickable(true);
        } else {
            if (alllist.size() != 0) {
                // Reads the whole video file into memory in 1 KB chunks before any network call.
                String s1 = alllist.get(0);
                ByteArrayOutputStream bos = null;
                FileInputStream is = null;
                try {
                    is = new FileInputStream(s1);
                    bos = new ByteArrayOutputStream();
                    byte[] b = new byte[1024];
                    int len = 0;
                    while ((len = is.read(b)) != -1) {
                        bos.write(b, 0, len);
                    }
                    bos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    closeQuietly(is);
                }
                final ByteArrayOutputStream finalBos = bos;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        // Glide decodes a frame of the same video path as a bitmap; that frame is
                        // uploaded as the cover before the video itself.
                        Glide.with(ReleastActivity.this).load(alllist.get(0)).asBitmap().into(new SimpleTarget<Bitmap>() {//这里没有gif图片
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality argument has no effect here.
                                resource.compress(Bitmap.CompressFormat.PNG, 0, bs);
                                MeReposition r = RetrofitManger.initRetrofit().create(MeReposition.class);
                                UpLoadImageParams param = new UpLoadImageParams();
                                param.set_t(ReleastActivity.this.getToken());
                                param.setImage(bs.toByteArray());
                                r.upLoadImage(param).enqueue(new Callback<UpLoadImageResult>() {
                                    @Override
                                    public void onResponse(Call<UpLoadImageResult> call, Response<UpLoadImageResult> response) {
                                        UpLoadImageResult body = response.body();
                                        // A flag of "0" is treated as success; otherwise the
                                        // server's message, or the HTTP message when there is no
                                        // body, is shown.
                                        if (body != null && body.getFlag().equals("0")) {
                                            cover = body.getData().getImage();
                                            HomeReposition reposition = RetrofitManger.initRetrofit().create(HomeReposition.class);
                                            UploadVideoParams params = new UploadVideoParams();
                                            params.set_t(getToken());
                                            params.setVideo(finalBos.toByteArray());
                                            reposition.uploadVideo(params).enqueue(new Callback<UploadVideoResult>() {
                                                @Override
                                                public void onResponse(Call<UploadVideoResult> call, Response<UploadVideoResult> response) {

                                                    if (response.body() != null && response.body().getFlag().equals("0")) {//上传成功-发布
                                                        String videopath = response.body().getData().getVideo();
                                                        imaglist.add(videopath);
                                                        Log.e("========", "------监听dialog消失=" + DialogManager.isDismiss);
                                                        // The dismissal check is repeated after the slow
                                                        // video upload, so a cancel during it still stops
                                                        // the post.
                                                        if (DialogManager.isDismiss) {
                                                            imaglist.clear();
                                                            isPublush = true;
                                                            tvEleast.setClickable(true);
                                                        } else {
                                                            releast("1");
                                                        }
                                                    } else {
                                                        DialogManager.dimissDialog();
                                                        tvEleast.setClickable(true);
                                                        showToast(response.body() != null ? response.body().getMsg() : response.message());
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<UploadVideoResult> call, Throwable t) {
                                                    showToast(t.getMessage());
                                                    DialogManager.dimissDialog();
                                                    tvEleast.setClickable(true);
                                                }
                                            });

                                        } else {
                                            DialogManager.dimissDialog();
                                            tvEleast.setClickable(true);
                                            showToast(body != null ? body.getMsg() : response.message());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<UpLoadImageResult> call, Throwable t) {
                                        showToast(t.getMessage());
                                        DialogManager.dimissDialog();
                                        tvEleast.setClickable(true);
                                    }
                                });

                            }
                        });

                    }
                });


            } else {
                showToast("请上上传照片或视频");
                DialogManager.dimissDialog();
            }
        }


    }

    //发布图片
    private void upLoadImage(final int i) {
        Log.e("========", "------监听dialog消失=" + DialogManager.isDismiss);
        if (DialogManager.isDismiss) {
            imaglist.clear();
            isPublush = true;
            tvEleast.setClickable(true);
        } else {
            if (alllist.size() != 0) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                InputStream fis = null;
                try {
                    fis = new FileInputStream(alllist.get(i));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Bitmap bitmap = null;
                if (fis != null) {
                    bitmap = BitmapFactory.decodeFile(alllist.get(i));
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                }
                closeQuietly(fis);
                UpLoadImageParams params = new UpLoadImageParams();
                params.set_t(getToken());
                params.setImage(stream.toByteArray());
                MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
                m.upLoadImage(params).enqueue(new Callback<UpLoadImageResult>() {
                    @Override
                    public void onResponse(Call<UpLoadImageResult> call, Response<UpLoadImageResult> response) {
                        UpLoadImageResult body = response.body();
                        if (body != null && body.getFlag().equals("0")) {
                            String image = body.getData().getImage();
                            int count = i;
                            count++;
                            imaglist.add(image);
                            // count is the number of images uploaded so far; only when it reaches
                            // the list size is the post sent.
                            if (count == alllist.size()) {
                                releast("0");
                            }
                            if (count < alllist.size()) {
                                upLoadImage(count);
                            }
                        } else {
                            DialogManager.dimissDialog();
                            tvEleast.setClickable(true);
                            showToast(body != null ? body.getMsg() : response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<UpLoadImageResult> call, Throwable t) {
                        showToast(t.getMessage());
                        DialogManager.dimissDialog();
                        tvEleast.setClickable(true);
                    }
                });

            }
        }


    }

    //    发布
    private void releast(String type) {
        FabuParams params = new FabuParams();
        params.set_t(getToken());
        params.setType(type);
        params.setLocation(Remember.getString("fabu_address", ""));
        params.setContent(etPublishAnnouncement.getText().toString());
        params.setLatitude("" + fabu_latitude);
        params.setLongitude("" + fabu_longitude);
        params.setImages(imaglist);
        if (type.equals("1")) {
            params.setCover(cover);
        } else {
            params.setCover("");
        }

        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.Fabu(params).enqueue(new Callback<FabuResult>() {
            @Override
            public void onResponse(Call<FabuResult> call, Response<FabuResult> response) {
                // The loading dialog closes on every response, whether or not it succeeded.
                DialogManager.dimissDialog();
                FabuResult body = response.body();
                if (body != null && body.getFlag().equals("0")) {
                    showToast("发布成功");
                    // On success, OnFaBuMsg is posted, and PreReleaseActivity and this screen are
                    // closed.
                    EventBus.getDefault().post(new OnFaBuMsg());
                    finishActivity(PreReleaseActivity.class);
                    ReleastActivity.this.finish();
                } else {
                    // On failure the button and isPublush are restored, so the user can press
                    // publish again.
                    tvEleast.setClickable(true);
                    isPublush = true;
                    showToast(body != null ? body.getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<FabuResult> call, Throwable t) {
                DialogManager.dimissDialog();
                showToast("请检查网络");
                tvEleast.setClickable(true);
                isPublush = true;
            }
        });
    }

    /**
     * Closes a stream if it was opened, logging rather than throwing on failure; used in finally
     * blocks after reads and writes.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 计算合适的BitmapFactory中的Options
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int insampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            insampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return insampleSize;
    }

    /**
     * 从源中获取指定大小的图像并返回Bitmap对象
     */
    public static Bitmap decodeSampledBitmapFromResource(String path, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Inner class because binding reads the activity's type field. photos holds the same paths as
     * alllist, and one trailing cell acts as the add button.
     */
    public class MyViewAdapter extends RecyclerView.Adapter<MyViewAdapter.MyViewHolder> {
        Context mContext;
        private List<String> photos = new ArrayList<>();
        private List<String> list = new ArrayList<>();
        private OnClickListener onClickLisener;

        public void setOnClickLisener(OnClickListener onClickLisener) {
            this.onClickLisener = onClickLisener;
        }

        public MyViewAdapter(Context context) {
            mContext = context;

        }

        /**
         * 往数据集中添加图像数据
         */
        public void addData(List<String> photos) {
            // Appends rather than replaces; callers that rebuild from alllist call clear first.
            this.photos.addAll(photos);
            notifyDataSetChanged();
        }

        public void clear() {
            photos.clear();
            list.clear();
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_releast, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            // In image mode the cell at photos.size() is the add button, hidden once 9 photos are
            // chosen; every other cell loads its photo.
            if (type.equals(PhotoSelectActivity.IMAGE_TYPE)) {
                holder.video_play.setVisibility(View.GONE);
                if (position == photos.size()) {
                    holder.iv.setBackground(mContext.getResources().getDrawable(R.mipmap.addphoto2x));
                    if (photos.size() == 9) {
                        holder.iv.setVisibility(View.GONE);
                    } else {
                        holder.iv.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.video_play.setVisibility(View.GONE);
                    holder.iv.setVisibility(View.VISIBLE);
                    // Decoded as a plain bitmap and set as the view's background, not its image.
                    Glide.with(mContext).load(photos.get(position)).asBitmap().into(new SimpleTarget<Bitmap>() {//这里没有gif图片
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            BitmapDrawable bd = new BitmapDrawable(resource);
                            holder.iv.setBackground(bd);
                        }
                    });
                }
            } else {
                // In video mode the play icon is shown and the add cell is hidden once the single
                // video is present; the thumbnail always comes from the first path.
                holder.video_play.setVisibility(View.VISIBLE);
                if (position == photos.size()) {
                    holder.iv.setBackground(mContext.getResources().getDrawable(R.mipmap.addphoto2x));
                    if (photos.size() == 1) {
                        holder.iv.setVisibility(View.GONE);
                    }
                } else {
                    holder.video_play.setVisibility(View.VISIBLE);
                    holder.iv.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(photos.get(0)).asBitmap().into(new SimpleTarget<Bitmap>() {//这里没有gif图片
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            BitmapDrawable bd = new BitmapDrawable(resource);
                            holder.iv.setBackground(bd);
                        }
                    });
                }
            }
        }


        @Override
        public int getItemCount() {
            // One cell more than the photos for the add button, e.g. 0 photos give 1 cell and 9
            // give 10; only a size of exactly 10 returns 10 without the extra cell.
            return photos.size() != 10 ? photos.size() + 1 : 10;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv;
            ImageView video_play;

            public MyViewHolder(View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv_image);
                video_play = (ImageView) itemView.findViewById(R.id.video_play);
                // Reports the cell's adapter position to the listener set through
                // setOnClickLisener, which initViews sets right after creating the adapter.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickLisener.onClick(getAdapterPosition());
                    }
                });
            }
        }

    }
}
