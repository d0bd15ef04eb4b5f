/*
 * Lets a shop compose a post with text, up to nine photos or one video, selected items from a grid
 * of groups, a placement range, an optional top placement and an optional red packet, then uploads
 * the media and opens PayDetailsActivity with the assembled FabuParams as JSON. Sub-screens report
 * back through EventBus subscriptions or onActivityResult, and these update shared fields such as
 * map, pindaomap, toufanglist, threecitylist, fanweitype and the red-packet fields. Publishing
 * runs as a chain of callbacks: red packet creation first when one is set, then sequential image
 * uploads or a cover-plus-video upload, and finally releast.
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.TopServiceBean;
import com.obveren.muqian.domain.event.GetShopInfoMsg;
import com.obveren.muqian.domain.event.OnThreeCityMsg;
import com.obveren.muqian.domain.event.ReleastShopMsg;
import com.obveren.muqian.domain.event.TouFangMsg;
import com.obveren.muqian.domain.event.ZhiDingMsg;
import com.obveren.muqian.domain.params.FabuParams;
import com.obveren.muqian.domain.params.SendRedPacketParams;
import com.obveren.muqian.domain.params.ShopPinDaoParams;
import com.obveren.muqian.domain.params.UpLoadImageParams;
import com.obveren.muqian.domain.params.UploadVideoParams;
import com.obveren.muqian.domain.params.UserInfoParams;
import com.obveren.muqian.domain.result.SendRedPacketNoQResult;
import com.obveren.muqian.domain.result.SendRedPacketResult;
import com.obveren.muqian.domain.result.ShopPinDaoResult;
import com.obveren.muqian.domain.result.UpLoadImageResult;
import com.obveren.muqian.domain.result.UploadVideoResult;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.PayPopWindow;
import com.obveren.muqian.utils.PhotosGalleryActivity;
import com.obveren.muqian.utils.UserInfoUtils;
import com.obveren.muqian.utils.VideoViewerActivity;
import com.obveren.muqian.utils.XiangJiQuan;
import com.obveren.muqian.views.activitys.PayDetailsActivity;
import com.obveren.muqian.views.activitys.currently.TopServiceActivity;
import com.obveren.muqian.views.activitys.me.UpgradeActivity;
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
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReleastShopActivity extends CustomBaseActivity {
    @BindView(R.id.tv_jinpai)
    TextView tv_jinpai;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.lv_pindao)
    EasyRecylerView lvPindao;
    @BindView(R.id.et_publish_announcement)
    ContainsEmojiEditText etPublishAnnouncement;
    @BindView(R.id.add_certificate_photos)
    EasyRecylerView addCertificatePhotos;

    /**
     * Request codes matched in onActivityResult; the video viewer result uses the literal 2457 for
     * both its request code and its result code.
     */
    private static final int REQUEST_TAKE_PICTURE = 0;
    private static final int PICK_PHOTO = 1;
    private static final int DELETE_PHOTO = 2;
    private static final int REQUEST_TAKE_VIDEO = 3333;
    private static final int SEND_RED_PACKET = 6666;
    private MyViewAdapter adapter;
    /**
     * Local paths of the attached media in display order. Uploads, the grid height and the picker
     * limit (9 minus its size) are all derived from this list, so the adapter is rebuilt from it
     * whenever it changes.
     */
    private ArrayList<String> alllist = new ArrayList<>();
    /**
     * Either IMAGE_TYPE or VIDEO_TYPE. It decides how MyViewAdapter draws cells, what a tap on a
     * cell does and whether publishing runs upLoadImage or upLoadVideo.
     */
    private String type = PhotoSelectActivity.IMAGE_TYPE;
    /**
     * Paths and byte sizes from the picker, parallel by index: imCompress reads size.get(i) as the
     * size of list.get(i).
     */
    private List<String> list;
    private List<String> size;
    private RelestPinDaoAdapter pindaoadapter;
    /**
     * Selected item ids for each group index. initVariables pre-creates keys "0" to "3" so that
     * onEvent(TouFangMsg) can concatenate all four lists without null checks.
     */
    private HashMap<String, List<String>> pindaomap;
    private String latitude;
    private String longitude;
    /**
     * Price per group index, keyed like pindaomap. Every price total sums only the four keys "0"
     * to "3".
     */
    private HashMap<String, Double> map;
    /**
     * Shop address from the user-info response. Choosing tv_qu turns it into the single
     * threecitylist entry.
     */
    private String addr;
    private PayPopWindow payPopWindow;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_releast_shop;
    }

    @BindView(R.id.tv_zhoubian)
    TextView tv_zhoubian;
    @BindView(R.id.tv_eleast)
    TextView tvEleast;
    @BindView(R.id.tv_toufangprice)
    TextView tv_toufangprice;
    @BindView(R.id.tv_qu)
    TextView tv_qu;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_iszhiding)
    TextView tv_iszhiding;
    @BindView(R.id.tv_already_red_packet)
    TextView tvWrite_red_packet;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_yinpai)
    TextView tv_yinpai;

    /**
     * Camera output file name. takePicture sets it before launching the camera, and the
     * REQUEST_TAKE_PICTURE branch reads the same file back.
     */
    private String tempName = "";
    /**
     * Entries selected for the range. releast concatenates them and drops the final character, so
     * each entry is expected to carry its own trailing separator, as the tv_qu branch does with
     * addr + ",".
     */
    private List<String> threecitylist = new ArrayList<>();
    /**
     * "0" while no top placement is chosen. onZhiDing replaces it, and a new TouFangMsg resets it
     * to "0" because the top choice was made for the previous selection.
     */
    private String zhidingid = "0";
    private double zhidingprice = 0.00;
    private int textcount = 0;
    /**
     * Index of the group last tapped in the lvPindao grid. onEvent(TouFangMsg) uses it to know
     * which group the returned items and price belong to.
     */
    private int position = 0;

    /**
     * Seeds the four group slots with empty id lists and zero prices, so the price sums and list
     * concatenations elsewhere never meet a missing key.
     */
    @Override
    public void initVariables() {
        pindaomap = new HashMap<>();
        map = new HashMap<>();
        pindaomap.put("0", new ArrayList<String>());
        pindaomap.put("1", new ArrayList<String>());
        pindaomap.put("2", new ArrayList<String>());
        pindaomap.put("3", new ArrayList<String>());

        map.put("0", 0.00);
        map.put("1", 0.00);
        map.put("2", 0.00);
        map.put("3", 0.00);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so no EventBus message reaches this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onThreeCity(OnThreeCityMsg msg) {
        threecitylist.clear();
        List<String> list = msg.getList();

        threecitylist.addAll(list);


        Double price1 = map.get("0");
        Double price2 = map.get("1");
        Double price3 = map.get("2");
        Double price4 = map.get("3");
        if (threecitylist.size() != 0) {
            // The base sum is multiplied by 10 and then by the number of entries. For example,
            // group prices 200, 0, 0, 0 with three entries give 200 * 10 * 3 = 6000.
            toufangprice = (price1 + price2 + price3 + price4) * 10 * threecitylist.size();
        } else {
            toufangprice = price1 + price2 + price3 + price4;
        }
        // The stored total is divided by 100 for display; concatenating a double prints one
        // decimal, so 6000 shows as "60.0元".
        tv_toufangprice.setText((toufangprice / 100) + "元");
        fanweitype = 2;
        tv_all.setTextColor(Color.parseColor("#27b6fe"));
        tv_qu.setTextColor(Color.parseColor("#333333"));
        tv_zhoubian.setTextColor(Color.parseColor("#333333"));
        tv_all.setBackground(getResources().getDrawable(R.drawable.pindao_false));
        tv_qu.setBackground(getResources().getDrawable(R.drawable.draglablebg_guding));
        tv_zhoubian.setBackground(getResources().getDrawable(R.drawable.draglablebg_guding));

    }

    @Override
    protected void onResume() {
        // Restores the publish button and closes any loading dialog when the user returns from
        // another screen, including PayDetailsActivity, so a finished or abandoned publish attempt
        // can be retried.
        super.onResume();
        tvEleast.setClickable(true);
        DialogManager.dimissDialog();
    }

    @Subscribe
    public void onEvent(TouFangMsg msg) {
        toufanglist.clear();
        List<String> maplist = new ArrayList<>();
        // Clears the saved "top" configuration, because it was built for the previous selection.
        // The next ll_zhiding tap therefore rebuilds it from the current groups.
        Remember.putString("top", "");
        List<ShopPinDaoResult.DataBean.ListBean> jlist = new ArrayList<>();
        List<ShopPinDaoResult.DataBean.ListBean> listBeen = pindaoadapter.getList();
        List<ShopPinDaoResult.DataBean.ListBean.AllBean> allBeanList = msg.getList();
        double price = msg.getPrice();
        // Only this group's price changes; the other slots keep the prices from their own earlier
        // results.
        map.put(position + "", price);

        Double price1 = map.get("0");
        Double price2 = map.get("1");
        Double price3 = map.get("2");
        Double price4 = map.get("3");
        zhidingprice = 0.00;
        zhidingid = "0";

        tv_iszhiding.setText("请添加置顶服务");

        // Range mode picks the multiplier. Mode 0 uses the plain sum, mode 1 uses sum * 10, and
        // mode 2 uses sum * 10 * entries (or the plain sum while no entry is chosen). For example,
        // a sum of 300 gives 300, 3000, or 6000 with two entries.
        if (fanweitype == 0) {
            toufangprice = price1 + price2 + price3 + price4;
        } else if (fanweitype == 1) {
            toufangprice = (price1 + price2 + price3 + price4) * 10;
        } else {
            if (threecitylist.size() != 0) {
                toufangprice = (price1 + price2 + price3 + price4) * threecitylist.size() * 10;
            } else {
                toufangprice = price1 + price2 + price3 + price4;
            }
        }
        tv_toufangprice.setText(toufangprice / 100 + "元");


        // Replaces each adapter item whose id matches a returned item, so the selection flags set
        // in the sub-screen become part of the adapter's own data.
        for (int i = 0; i < listBeen.size(); i++) {
            ShopPinDaoResult.DataBean.ListBean bean = listBeen.get(i);
            List<ShopPinDaoResult.DataBean.ListBean.AllBean> all = bean.getAll();
            for (int j = 0; j < all.size(); j++) {
                for (int k = 0; k < allBeanList.size(); k++) {
                    if (allBeanList.get(k).getId().equals(all.get(j).getId())) {
                        all.set(j, allBeanList.get(k));
                    }
                }
            }
            bean.setAll(all);
            listBeen.set(i, bean);
        }
        jlist.addAll(listBeen);

        int count = 0;
        // Only the tapped group is recounted. The selected flags of the other groups stay as they
        // were from their earlier results.
        ShopPinDaoResult.DataBean.ListBean bean = jlist.get(position);
        List<ShopPinDaoResult.DataBean.ListBean.AllBean> all = bean.getAll();
        for (int j = 0; j < all.size(); j++) {
            ShopPinDaoResult.DataBean.ListBean.AllBean allBean = all.get(j);
            if (allBean.isSelect()) {
                count++;
                maplist.add(allBean.getId());
            }
        }

        pindaomap.put(position + "", maplist);
        // A group counts as selected only while at least one of its items is selected. The publish
        // check and the top-placement screen read this flag.
        if (count == 0) {
            bean.setSelect(false);
        } else {
            bean.setSelect(true);
        }
        jlist.set(position, bean);
        // The adapter is cleared and refilled with the merged list, so the grid redraws with the
        // new group flags.
        pindaoadapter.clear();
        pindaoadapter.addData(jlist);
        List<String> list = pindaomap.get("0");
        List<String> list1 = pindaomap.get("1");
        List<String> list2 = pindaomap.get("2");
        List<String> list3 = pindaomap.get("3");

        // Flattens the four groups' ids in key order; releast joins this list into the channel
        // string.
        toufanglist.addAll(list);
        toufanglist.addAll(list1);
        toufanglist.addAll(list2);
        toufanglist.addAll(list3);
    }

    @Subscribe
    public void onZhiDing(ZhiDingMsg msg) {
        zhidingprice = msg.getPrice();
        zhidingid = msg.getId();
        tv_iszhiding.setText("置顶设置成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (data != null) {
            if (resultCode == RESULT_OK && requestCode == PICK_PHOTO) {

                // The "flag" preference is passed to the picker as isselectionVideo. It is false
                // once anything is attached and true again only after the list empties, so a video
                // can only be picked into an empty list.
                Remember.putBoolean("flag", false);

                type = data.getStringExtra(PhotoSelectActivity.TYPE);
                list = (List<String>) data.getSerializableExtra(PhotoSelectActivity.DATA);
                size = (List<String>) data.getSerializableExtra(PhotoSelectActivity.SIZE);
                // Picked images are recompressed by size in imCompress before being added; a
                // picked video path is added as is.
                if (type.equals(PhotoSelectActivity.IMAGE_TYPE)) {

                    List<String> newlist = new ArrayList<>();
                    imCompress(newlist);
                } else {
                    alllist.addAll(list);
                    adapter.addData(list);
                }
                adapter.notifyDataSetChanged();

            }

            // The gallery returns the photos that remain after deletions, so the whole list and
            // the adapter are rebuilt from that result.
            if (requestCode == DELETE_PHOTO) {
                alllist.clear();
                ArrayList<String> photos = data.getStringArrayListExtra("photos");
                alllist.addAll(photos);
                adapter.clear();
                adapter.addData(alllist);
                if (alllist.size() == 0) {
                    type = PhotoSelectActivity.IMAGE_TYPE;
                    Remember.putBoolean("flag", true);
                }


                // The grid has 3 columns plus a trailing add cell, so the row count grows at 3 and
                // 6 items. For example, 4 items plus the add cell take two rows, so the height
                // becomes height * 2.
                if (alllist.size() < 3) {
                    params.height = height;
                } else if (alllist.size() >= 3 && alllist.size() < 6) {
                    params.height = height * 2;
                } else {
                    params.height = height * 3;
                }
                addCertificatePhotos.setLayoutParams(params);


            }
        }

        // Checked outside the data null guard, because the camera writes to the EXTRA_OUTPUT file
        // and may return no Intent at all.
        if (requestCode == REQUEST_TAKE_PICTURE && resultCode == RESULT_OK) {
            File file = FileUtil.getFile(tempName);
            String path = file.getAbsolutePath();
            // The captured photo is decoded at a 300x300 target and written to a new file named
            // after the current time; that new path is the one attached.
            Bitmap bitmap = decodeSampledBitmapFromResource(path, 300, 300);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            File imageFile = FileUtil.getFile(System.currentTimeMillis() + ".png");
            String absolutePath = imageFile.getAbsolutePath();
            try {
                FileOutputStream stream = new FileOutputStream(absolutePath);
                stream.write(bos.toByteArray(), 0, bos.toByteArray().length);
                stream.flush();
                stream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            Remember.putBoolean("flag", false);
            type = PhotoSelectActivity.IMAGE_TYPE;
            alllist.add(absolutePath);
            adapter.clear();
            adapter.addData(alllist);
            if (alllist.size() < 3) {
                params.height = height;
            } else if (alllist.size() >= 3 && alllist.size() < 6) {
                params.height = height * 2;
            } else {
                params.height = height * 3;
            }
            addCertificatePhotos.setLayoutParams(params);


        }


        // A recorded video replaces everything attached, because video mode holds exactly one
        // item.
        if (requestCode == REQUEST_TAKE_VIDEO && resultCode == RESULT_OK) {
            type = PhotoSelectActivity.VIDEO_TYPE;
            String videoPath = data.getStringExtra("video_path");
            alllist.clear();
            adapter.clear();
            alllist.add(videoPath);
            adapter.addData(alllist);
            if (alllist.size() < 3) {
                params.height = height;
            } else if (alllist.size() >= 3 && alllist.size() < 6) {
                params.height = height * 2;
            } else {
                params.height = height * 3;
            }
            addCertificatePhotos.setLayoutParams(params);

        }

        // The video viewer reports a deletion with result code 2457 and delete "1". The list,
        // adapter and picker flag are then reset to the empty image state.
        if (requestCode == 2457 && resultCode == 2457) {
            String delete = data.getStringExtra("delete");
            Log.e("ssssssssssss", "视频删除啦" + delete);
            if (delete.equals("1")) {
                if (list != null) {
                    list.clear();

                }
                alllist.clear();
                adapter.clear();
                type = PhotoSelectActivity.IMAGE_TYPE;
                Remember.putBoolean("flag", true);
                adapter.notifyDataSetChanged();
            }

        }


        // Copies the red-packet settings from the editor. A typeRedPacket other than "0" makes the
        // publish click create the packet before any upload.
        if (resultCode == RESULT_OK && requestCode == SEND_RED_PACKET) {
            typeRedPacket = data.getStringExtra("typeRedPacket");
            deadline = data.getStringExtra("deadline");
            money = data.getStringExtra("money");
            counts = data.getStringExtra("counts");
            distance = data.getStringExtra("distance");
            Bundle bundle = data.getExtras();
            questionString = (List<String>) bundle.getSerializable("questionString");
            answerString = (List<List<String>>) bundle.getSerializable("answerString");
            answerTypeString = (List<List<String>>) bundle.getSerializable("answerTypeString");
            tvWrite_red_packet.setText("已添加红包");
        }

    }

    @Subscribe
    public void onEvent(ReleastShopMsg msg) {
        tv_address.setText(getAddress("map_address"));
    }

    /**
     * Adds each picked image to newlist, resized by file size. Under 1 MiB it is kept as is;
     * otherwise it is decoded at a 500, 300 or 200 pixel target for 1–5 MiB, 5–10 MiB and larger
     * files. The result is saved to a new timestamped file.
     */
    private void imCompress(List<String> newlist) {
        for (int i = 0; i < list.size(); i++) {
            String path = list.get(i);
            String sizeString = size.get(i);
            // The comparisons are strict, so a size of exactly 1048576 or 5242880 bytes matches
            // neither middle branch and gets the smallest 200 pixel target.
            if (Long.parseLong(sizeString) < 1048576) {
                newlist.add(path);
            } else if (Long.parseLong(sizeString) > 1048576 && Long.parseLong(sizeString) < 5242880) {
                Bitmap bitmap = decodeSampledBitmapFromResource(path, 500, 500);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try {
                    // If decoding returned null, compress throws a NullPointerException. The outer
                    // catch then shows the damaged-image toast, and that file is left out of
                    // newlist.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    File imageFile = FileUtil
                            .getFile(System.currentTimeMillis() + ".png");
                    String absolutePath = imageFile.getAbsolutePath();
                    try {
                        FileOutputStream stream = new FileOutputStream(
                                absolutePath);
                        stream.write(bos.toByteArray(), 0, bos.toByteArray().length);
                        stream.flush();
                        stream.close();
                        newlist.add(absolutePath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    showToast("图片损坏,请重新选择");
                }
            } else if (Long.parseLong(sizeString) > 5242880 && Long.parseLong(sizeString) < 10485760) {
                Bitmap bitmap = decodeSampledBitmapFromResource(path, 300, 300);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    File imageFile = FileUtil
                            .getFile(System.currentTimeMillis() + ".png");
                    String absolutePath = imageFile.getAbsolutePath();

                    try {
                        FileOutputStream stream = new FileOutputStream(
                                absolutePath);
                        stream.write(bos.toByteArray(), 0, bos.toByteArray().length);
                        stream.flush();
                        stream.close();
                        newlist.add(absolutePath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    showToast("图片损坏,请重新选择");
                }
            } else {
                Bitmap bitmap = decodeSampledBitmapFromResource(path, 200, 200);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    File imageFile = FileUtil
                            .getFile(System.currentTimeMillis() + ".png");
                    String absolutePath = imageFile.getAbsolutePath();

                    try {
                        FileOutputStream stream = new FileOutputStream(
                                absolutePath);
                        stream.write(bos.toByteArray(), 0, bos.toByteArray().length);
                        stream.flush();
                        stream.close();
                        newlist.add(absolutePath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    showToast("图片损坏,请重新选择");
                }

            }
        }
        // Only the successfully handled paths are appended, so alllist and the adapter stay in
        // step.
        alllist.addAll(newlist);
        adapter.addData(newlist);

        if (alllist.size() < 3) {
            params.height = height;
        } else if (alllist.size() >= 3 && alllist.size() < 6) {
            params.height = height * 2;
        } else {
            params.height = height * 3;
        }
        addCertificatePhotos.setLayoutParams(params);
    }

    /**
     * Layout params of the media grid, captured in initViews. height is the one-row height that
     * the grid height branches multiply.
     */
    LinearLayout.LayoutParams params;
    private int height;

    @Override
    public void initViews() {
        // Binds the views first, because the listeners and adapters set up below use the bound
        // fields.
        ButterKnife.bind(this);

        etPublishAnnouncement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records the current text length on every change.
                textcount = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The list starts empty, so the picker may offer video.
        Remember.putBoolean("flag", true);
        // Registration happens here and unregistration in onDestroy; every @Subscribe handler in
        // this class depends on it.
        EventBus.getDefault().register(this);
        // Placeholder label from a stored site name. initaddress later replaces it with the shop's
        // city name.
        tv_qu.setText(getAddress("map_site") + "投放");


        adapter = new MyViewAdapter(this);
        // Three columns match the row arithmetic used for the grid height, with 1, 2 or 3 times
        // the one-row height.
        addCertificatePhotos.setLayoutManager(new GridLayoutManager(this, 3));
        addCertificatePhotos.setAdapter(adapter);
        adapter.setOnClickLisener(new OnClickListener() {
            @Override
            public void onClick(int position) {


                // In image mode, the last cell is the add cell. Tapping it opens the camera/album
                // dialog, and tapping any other cell opens the gallery at that index. With 9
                // photos, getItemCount returns 10 and the add cell is hidden, so a tap there is
                // sent to the gallery instead.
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
                    // In video mode, any tap opens the viewer on the single video. Its 2457 result
                    // is handled in onActivityResult for deletion.
                    Intent intent = new Intent(ReleastShopActivity.this, VideoViewerActivity.class);
                    intent.putExtra("videopath", alllist.get(0));
                    intent.putExtra("videotype", "123456");
                    startActivityForResult(intent, 2457);

                }


            }
        });
        params = (LinearLayout.LayoutParams) addCertificatePhotos.getLayoutParams();
        // The grid's initial height is kept as the height of one row.
        height = params.height;


        etPublishAnnouncement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!etPublishAnnouncement.getText().toString().equals("") && alllist.size() != 0) {

                }
                // Shows the live length against the 1000 shown as the maximum.
                tv_count.setText(s.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // initPindao must run before init, because init's network callback adds the groups into
        // pindaoadapter.
        initPindao();

        init();

        initaddress();

    }


    @OnClick({R.id.tv_jinpai, R.id.tv_yinpai, R.id.tv_allQX, R.id.tv_zhoubian, R.id.tv_eleast, R.id.tv_qu, R.id.tv_all, R.id.ll_zhiding, R.id.ll_hongbao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jinpai:
                startActivity(new Intent(this, UpgradeActivity.class));
                break;
            case R.id.tv_yinpai:
                startActivity(new Intent(this, UpgradeActivity.class));
                break;
            case R.id.tv_allQX:
                finish();
                break;
            case R.id.tv_eleast:


                // Clears the URLs from any earlier attempt, so only this attempt's uploads end up
                // in FabuParams.
                imaglist.clear();
                int count = 0;
                List<ShopPinDaoResult.DataBean.ListBean> listBeen = pindaoadapter.getList();
                // Counts selected items only inside groups that are themselves selected, matching
                // what onEvent(TouFangMsg) recorded.
                for (int i = 0; i < listBeen.size(); i++) {
                    ShopPinDaoResult.DataBean.ListBean bean = listBeen.get(i);
                    if (bean.isSelect()) {
                        List<ShopPinDaoResult.DataBean.ListBean.AllBean> all = bean.getAll();
                        for (int j = 0; j < all.size(); j++) {
                            ShopPinDaoResult.DataBean.ListBean.AllBean bean1 = all.get(j);
                            if (bean1.isSelect()) {
                                count++;
                            }
                        }
                    }
                }
                String s = etPublishAnnouncement.getText().toString();
                if (s.trim().equals("")) {
                    showToast("请输入发布信息");
                } else if (count == 0) {
                    showToast("请选择投放频道");
                } else {
                    // Range mode 2 requires at least one entry from ThreeCitySelectActivity.
                    if (fanweitype == 2 && threecitylist.size() == 0) {
                        showToast("全国任意区县投放至少选择一个区县");
                    } else {
                        // From here the button stays disabled and the loading dialog stays open
                        // until releast, an error callback or onResume restores them.
                        DialogManager.showLoading(this);
                        if (!typeRedPacket.equals("0")) {
                            tvEleast.setClickable(false);
                            sendRedPacket();
                        } else {
                            tvEleast.setClickable(false);
                            // With no media attached, releast runs directly with type "2" and an
                            // empty image list.
                            if (alllist.size() == 0) {
                                releast("2");
                            } else {
                                if (type.equals(PhotoSelectActivity.IMAGE_TYPE)) {
                                    upLoadImage(0);
                                } else {
                                    upLoadVideo();
                                }
                            }
                        }
                    }
                }

                break;

            case R.id.tv_zhoubian:
                // Range mode 0 clears the entries and uses the plain sum of the four group prices.
                fanweitype = 0;
                threecitylist.clear();
                Double price1 = map.get("0");
                Double price2 = map.get("1");
                Double price3 = map.get("2");
                Double price4 = map.get("3");
                toufangprice = price1 + price2 + price3 + price4;
                tv_toufangprice.setText(toufangprice / 100 + "元");
                tv_zhoubian.setTextColor(Color.parseColor("#27b6fe"));
                tv_qu.setTextColor(Color.parseColor("#333333"));
                tv_all.setTextColor(Color.parseColor("#333333"));
                tv_zhoubian.setBackground(getResources().getDrawable(R.drawable.pindao_false));
                tv_qu.setBackground(getResources().getDrawable(R.drawable.draglablebg_guding));
                tv_all.setBackground(getResources().getDrawable(R.drawable.draglablebg_guding));

                break;

            case R.id.tv_qu:
                // Range mode 1 is allowed only above level 1, so the level is fetched before
                // anything changes.
                DialogManager.showLoading(this);
                UserInfoUtils.initUserInfo(this, getToken(), new UserInfoUtils.InitUserInfoCallBack() {
                    @Override
                    public void getUserInfo(UserInfoResult.DataBean bean) {
                        // If the loading dialog was already dismissed before the response arrived,
                        // the result is ignored and the range stays unchanged.
                        if (!DialogManager.isDismiss()) {
                            DialogManager.dimissDialog();

                            if (Integer.parseInt(bean.getPass().getShop_info().getLevel()) > 1) {
                                fanweitype = 1;
                                Double price1 = map.get("0");
                                Double price2 = map.get("1");
                                Double price3 = map.get("2");
                                Double price4 = map.get("3");
                                toufangprice = (price1 + price2 + price3 + price4) * 10;
                                threecitylist.clear();
                                tv_toufangprice.setText(toufangprice / 100 + "元");
                                // The shop's own address becomes the single entry, with its
                                // trailing comma, which releast strips from the joined string.
                                threecitylist.add(addr + ",");
                                tv_qu.setTextColor(Color.parseColor("#27b6fe"));
                                tv_zhoubian.setTextColor(Color.parseColor("#333333"));
                                tv_all.setTextColor(Color.parseColor("#333333"));
                                tv_qu.setBackground(getResources().getDrawable(R.drawable.pindao_false));
                                tv_zhoubian.setBackground(getResources().getDrawable(R.drawable.draglablebg_guding));
                                tv_all.setBackground(getResources().getDrawable(R.drawable.draglablebg_guding));
                            } else {
                                showToast("请升级为银牌会员");
                            }
                        }
                    }
                });


                break;
            case R.id.tv_all:
                DialogManager.showLoading(this);
                UserInfoUtils.initUserInfo(this, getToken(), new UserInfoUtils.InitUserInfoCallBack() {
                    @Override
                    public void getUserInfo(UserInfoResult.DataBean bean) {
                        if (!DialogManager.isDismiss()) {
                            DialogManager.dimissDialog();

                            // Opening the range picker requires level above 2. The actual change
                            // arrives later through onThreeCity.
                            if (Integer.parseInt(bean.getPass().getShop_info().getLevel()) > 2) {
                                Intent intent = new Intent(ReleastShopActivity.this, ThreeCitySelectActivity.class);
                                startActivity(intent);
                            } else {
                                showToast("请升级为金牌会员");
                            }
                        }
                    }
                });


                break;
            case R.id.ll_zhiding:
                DialogManager.showLoading(this);

                // A non-empty "top" string is reused as a TopServiceBean. Otherwise the lists are
                // built from the current selection; onEvent(TouFangMsg) clears the string whenever
                // the selection changes.
                String top = Remember.getString("top", "");
                if (top.equals("")) {

                    UserInfoUtils.initUserInfo(this, getToken(), new UserInfoUtils.InitUserInfoCallBack() {
                        @Override
                        public void getUserInfo(UserInfoResult.DataBean bean) {
                            if (!DialogManager.isDismiss()) {
                                DialogManager.dimissDialog();


                                // At level 1 or below, the upgrade screen opens instead of the
                                // top-placement screen.
                                if (Integer.parseInt(bean.getPass().getShop_info().getLevel()) > 1) {
                                    int count = 0;
                                    List<ShopPinDaoResult.DataBean.ListBean> list = pindaoadapter.getList();
                                    List<ShopPinDaoResult.DataBean.ListBean.AllBean> twolist = new ArrayList<>();
                                    List<ShopPinDaoResult.DataBean.ListBean> onelist = new ArrayList<>();

                                    for (int i = 0; i < list.size(); i++) {
                                        ShopPinDaoResult.DataBean.ListBean beans = list.get(i);
                                        if (beans.isSelect()) {
                                            onelist.add(beans);
                                            List<ShopPinDaoResult.DataBean.ListBean.AllBean> all1 = beans.getAll();
                                            for (int j = 0; j < all1.size(); j++) {
                                                ShopPinDaoResult.DataBean.ListBean.AllBean bean1 = all1.get(j);
                                                if (bean1.isSelect()) {
                                                    count++;
                                                    twolist.add(bean1);
                                                }
                                            }
                                        }

                                    }

                                    // TopServiceActivity receives the selected groups and their
                                    // selected items, with empty day values for a fresh
                                    // configuration.
                                    if (count != 0) {
                                        Intent intent1 = new Intent(ReleastShopActivity.this, TopServiceActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("onelist", (Serializable) onelist);
                                        bundle.putSerializable("twolist", (Serializable) twolist);
                                        intent1.putExtra("oneday", "");
                                        intent1.putExtra("twoday", "");
                                        intent1.putExtras(bundle);
                                        startActivity(intent1);
                                    } else {
                                        showToast("请选择投放频道");
                                    }
                                }else {
                                    startActivity(new Intent(ReleastShopActivity.this,UpgradeActivity.class));
                                }
                            }
                        }
                    });
                } else {
                    DialogManager.dimissDialog();
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    TopServiceBean bean = gson.fromJson(top, TopServiceBean.class);
                    Intent intent1 = new Intent(ReleastShopActivity.this, TopServiceActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("onelist", (Serializable) bean.getList1());
                    bundle.putSerializable("twolist", (Serializable) bean.getList2());
                    intent1.putExtras(bundle);
                    intent1.putExtra("oneday", bean.getOneday());
                    intent1.putExtra("twoday", bean.getTwoday());
                    startActivity(intent1);
                }


                break;
            case R.id.ll_hongbao:
                // The current red-packet state is passed back so the editor opens prefilled; the
                // question lists are sent only for type "2".
                Intent intent = new Intent(ReleastShopActivity.this, SendRedPacketActivityNewNew.class);
                intent.putExtra("typeRedPacket", typeRedPacket);
                if (!typeRedPacket.equals("0")) {
                    intent.putExtra("deadline", deadline);
                    intent.putExtra("money", money);
                    intent.putExtra("counts", counts);
                    intent.putExtra("distance", distance);
                    if (typeRedPacket.equals("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("questionString", (Serializable) questionString);
                        bundle.putSerializable("answerString", (Serializable) answerString);
                        bundle.putSerializable("answerTypeString", (Serializable) answerTypeString);
                        intent.putExtras(bundle);
                    }
                }
                startActivityForResult(intent, SEND_RED_PACKET);
                break;
        }
    }

    /**
     * Creates the red packet on the server before any upload. On success it stores redid and
     * continues along the same media branch as the publish click; on a failure flag or a network
     * failure it closes the dialog and enables the button again.
     */
    private void sendRedPacket() {
        SendRedPacketParams params = new SendRedPacketParams();
        params.set_t(getToken());
        // Called for its side effect on deadlineMillis; its return value is not used.
        getTime(deadline);
        // The deadline is sent in seconds. For example, 86400000 milliseconds becomes "86400".
        params.setDeadline(deadlineMillis / 1000 + "");
        params.setMoney(money);
        params.setCounts(counts);
        params.setDistance(distance);
        params.setType(typeRedPacket);
        if (typeRedPacket.equals("2")) {
            params.setQues(questionString);
            params.setAns(answerString);
            params.setReal(answerTypeString);
        }

        MeReposition reposition = RetrofitManger.initRetrofit().create(MeReposition.class);

        // Type "2" uses the endpoint that takes questions, and type "1" the one without them. Any
        // other value starts no request.
        if (typeRedPacket.equals("2")) {
            reposition.createRedPacket(params).enqueue(new Callback<SendRedPacketResult>() {
                @Override
                public void onResponse(Call<SendRedPacketResult> call, Response<SendRedPacketResult> response) {
                    SendRedPacketResult body = response.body();
                    if (body.getFlag() == 0) {
                        redid = body.getData().getId();
                        if (alllist.size() == 0) {
                            releast("2");
                        } else {
                            if (type.equals(PhotoSelectActivity.IMAGE_TYPE)) {
                                upLoadImage(0);
                            } else {
                                upLoadVideo();
                            }
                        }
                    } else {
                        showToast(body.getMsg());
                        // After a rejected question-type packet, its question and answer lists are
                        // emptied, so they have to be entered again in the editor.
                        questionString.clear();
                        answerString.clear();
                        answerTypeString.clear();
                        DialogManager.dimissDialog();
                        tvEleast.setClickable(true);

                    }
                }

                @Override
                public void onFailure(Call<SendRedPacketResult> call, Throwable t) {
                    showToast(t.getMessage());
                    DialogManager.dimissDialog();
                    tvEleast.setClickable(true);
                }
            });
        } else if (typeRedPacket.equals("1")) {
            reposition.createRedPacketNoQ(params).enqueue(new Callback<SendRedPacketNoQResult>() {
                @Override
                public void onResponse(Call<SendRedPacketNoQResult> call, Response<SendRedPacketNoQResult> response) {
                    SendRedPacketNoQResult body = response.body();
                    if (body.getFlag() == 0) {
                        redid = body.getData().getId();
                        if (alllist.size() == 0) {
                            releast("2");
                        } else {
                            if (type.equals(PhotoSelectActivity.IMAGE_TYPE)) {
                                upLoadImage(0);
                            } else {
                                upLoadVideo();
                            }
                        }

                    } else {
                        showToast(body.getMsg());
                        DialogManager.dimissDialog();
                        tvEleast.setClickable(true);
                    }
                }

                @Override
                public void onFailure(Call<SendRedPacketNoQResult> call, Throwable t) {
                    showToast(t.getMessage());
                    DialogManager.dimissDialog();
                    tvEleast.setClickable(true);
                }
            });
        }


    }

    /**
     * Static, so its value is shared across instances. If a later parse fails, it keeps the
     * previous value (0 before any successful parse).
     */
    static long deadlineMillis;

    /**
     * Parses a yyyy-MM-dd string in the default time zone and returns its epoch milliseconds as
     * text, or null if parsing fails.
     */
    public static String getTime(String timeString) {
        String timeStamp = null;
        String formatType = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        Date d;
        try {
            d = sdf.parse(timeString);
            deadlineMillis = d.getTime();
            timeStamp = String.valueOf(deadlineMillis);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Range mode: 0 from tv_zhoubian, 1 from tv_qu, 2 from onThreeCity. It selects the price
     * multiplier and whether entries are required.
     */
    private int fanweitype = 0;

    /**
     * Fetches the user info to fill the coordinates and address fields that releast sends. Levels
     * above 1 hide tv_yinpai and levels above 2 hide tv_jinpai, so each upgrade link shows only
     * while that tier is missing.
     */
    private void initaddress() {
        UserInfoParams params = new UserInfoParams();
        params.set_t(getToken());
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult body = response.body();
                // This response compares its flag as the string "0"; on any other value only the
                // server message is shown.
                if (body.getFlag().equals("0")) {
                    latitude = body.getData().getPass().getShop_info().getLatitude();
                    longitude = body.getData().getPass().getShop_info().getLongitude();
                    String city_name = body.getData().getPass().getShop_info().getCity_name();
                    String shop_addr = body.getData().getPass().getShop_info().getShop_addr();
                    addr = body.getData().getPass().getShop_info().getAddr();
                    tv_address.setText(shop_addr);
                    tv_qu.setText(city_name + "投放");
                    if (Integer.parseInt(body.getData().getPass().getShop_info().getLevel())>1){
                        tv_yinpai.setVisibility(View.GONE);
                    }else {
                        tv_yinpai.setVisibility(View.VISIBLE);
                    }
                    if (Integer.parseInt(body.getData().getPass().getShop_info().getLevel())>2){
                        tv_jinpai.setVisibility(View.GONE);
                    }else {
                        tv_jinpai.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast(body.getMsg());
                }

            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {

            }
        });

    }


    @Subscribe
    public void onGetData(GetShopInfoMsg msg) {
        initaddress();
    }

    /**
     * Sets up the 4-column group grid. Tapping a group remembers its index in position and opens
     * PutInPerimeterActivity with that group's items; the result returns through
     * onEvent(TouFangMsg).
     */
    private void initPindao() {
        pindaoadapter = new RelestPinDaoAdapter(this);
        lvPindao.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        lvPindao.setAdapter(pindaoadapter);
        pindaoadapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // Must be set before the sub-screen opens, so that the later TouFangMsg is applied
                // to this group.
                ReleastShopActivity.this.position = position;
                pindaoadapter.refresh(position);
                List<ShopPinDaoResult.DataBean.ListBean> pindaoadapterList = pindaoadapter.getList();

                Intent intent = new Intent(ReleastShopActivity.this, PutInPerimeterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) pindaoadapterList.get(position).getAll());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }

    /**
     * Loads the groups from the server into pindaoadapter. On a failure flag it shows the server
     * message; a network failure is not reported.
     */
    private void init() {

        ShopPinDaoParams params = new ShopPinDaoParams();
        params.set_t(getToken());
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.shopPinDao(params).enqueue(new Callback<ShopPinDaoResult>() {
            @Override
            public void onResponse(Call<ShopPinDaoResult> call, Response<ShopPinDaoResult> response) {
                ShopPinDaoResult body = response.body();
                if (body.getFlag().equals("0")) {
                    List<ShopPinDaoResult.DataBean.ListBean> list = body.getData().getList();
                    pindaoadapter.addData(list);
                } else {
                    showToast(body.getMsg());
                }


            }


            @Override
            public void onFailure(Call<ShopPinDaoResult> call, Throwable t) {

            }
        });
    }

    /**
     * Shows a dialog with camera, album and cancel choices. The video recording choice appears
     * only when position is 0, meaning the add cell is the first cell and nothing is attached yet.
     */
    public void changeStorePicture(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view_Alert = LayoutInflater.from(this).inflate(R.layout.store_picture_choose_alert, null);
        builder.setView(view_Alert);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        TextView tvTitle = (TextView) view_Alert.findViewById(R.id.tv_titleName);
        TextView tvCamera = (TextView) view_Alert.findViewById(R.id.tv_camera);
        TextView tvAlbum = (TextView) view_Alert.findViewById(R.id.tv_album);
        TextView tvCancel = (TextView) view_Alert.findViewById(R.id.tv_cancel);
        final TextView tvCameraVideo = (TextView) view_Alert.findViewById(R.id.tv_camera_video);
        View lineView = view_Alert.findViewById(R.id.lineview_video);

        tvTitle.setText("请选择");
        tvCamera.setText("拍照");
        tvAlbum.setText("相册");
        tvCameraVideo.setText("拍摄视频");

        if (position == 0) {
            tvCameraVideo.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            tvCameraVideo.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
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
     * Generates a fresh timestamped name and asks the camera to write into that file, which
     * onActivityResult then reads back through tempName.
     */
    private void takePicture() {
        boolean hasPermission = XiangJiQuan.getquanxian(this);
        if (hasPermission) {
            tempName = "radish_publish_" + System.currentTimeMillis() + ".png";
            File file = FileUtil.getFile(tempName);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, REQUEST_TAKE_PICTURE);
        } else {
            showToast("请在设置中开启拍照权限");
        }

    }

    /**
     * Opens the recorder only when the record state equals 1 and the camera check passes;
     * otherwise nothing happens and no message is shown.
     */
    private void takeVideo() {
        int recordState = CheckAudioPermission.getRecordState();
        if (recordState == 1) {

            boolean cameraUsable = CheckAudioPermission.booleanisCameraUseable();
            if (cameraUsable) {

                Intent intent = new Intent(this, VideoRecordingActivity.class);
                startActivityForResult(intent, REQUEST_TAKE_VIDEO);
            }
        }
    }

    /**
     * Both callbacks open the same picker, so it is launched whichever way the storage check
     * completes.
     */
    private void chooseAddImages() {
        PrivilegeManagementUtils.setSDJurisdiction(this, new PrivilegeManagementUtils.OnSettingJurisdictionvListener() {
            @Override
            public void notOpen() {
                Intent intent = new Intent(ReleastShopActivity.this, PhotoSelectActivity.class);
                // Limits the picker to the free slots. For example, with 4 attached it may return
                // at most 5.
                intent.putExtra(PhotoSelectActivity.IMAGE_NUM, 9 - alllist.size());
                boolean flag = Remember.getBoolean("flag", true);


                intent.putExtra("isselectionVideo", flag);
                startActivityForResult(intent, PICK_PHOTO);
            }

            @Override
            public void alreadyOpen() {
                Intent intent = new Intent(ReleastShopActivity.this, PhotoSelectActivity.class);
                intent.putExtra(PhotoSelectActivity.IMAGE_NUM, 9 - alllist.size());
                boolean flag = Remember.getBoolean("flag", true);


                intent.putExtra("isselectionVideo", flag);
                startActivityForResult(intent, PICK_PHOTO);
            }
        });

    }


    /**
     * The gallery may delete photos; it returns the remaining list as "photos" under DELETE_PHOTO.
     */
    protected void imageBrower(int position, ArrayList<String> urls) {
        Intent intent = new Intent(this, PhotosGalleryActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivityForResult(intent, DELETE_PHOTO);
    }

    /**
     * Shows the attached paths plus one trailing add cell. It reads the activity's type field to
     * choose between image and video layout, and reports taps through onClickLisener with the
     * adapter position.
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
            this.mContext = context;
        }

        /**
         * Appends rather than replaces; callers that rebuild the list call clear first.
         */
        public void addData(List<String> datas) {
            photos.addAll(datas);
            notifyDataSetChanged();
        }

        public void clear() {
            photos.clear();
            list.clear();
            notifyDataSetChanged();
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_image_releast, parent, false);
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            if (type.equals(PhotoSelectActivity.IMAGE_TYPE)) {
                holder.video_play.setVisibility(View.GONE);
                // The index equal to photos.size() is the add cell.
                if (position == photos.size()) {

                    holder.iv.setBackground(mContext.getResources().getDrawable(R.mipmap.addphoto2x));
                    // With 9 photos, the add cell is hidden, which caps image mode at nine
                    // attachments.
                    if (photos.size() == 9) {
                        holder.iv.setVisibility(View.GONE);
                    } else {
                        holder.iv.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.video_play.setVisibility(View.GONE);
                    holder.iv.setVisibility(View.VISIBLE);
                    // The bitmap is loaded asynchronously and set as the cell background when it
                    // is ready.
                    Glide.with(mContext).load(photos.get(position)).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Drawable bd = new BitmapDrawable(resource);
                            holder.iv.setBackground(bd);
                        }
                    });
                }
            } else {

                holder.video_play.setVisibility(View.VISIBLE);
                if (position == photos.size()) {
                    holder.iv.setBackground(mContext.getResources().getDrawable(R.mipmap.addphoto2x));
                    // In video mode, the add cell is hidden once the single video is present.
                    if (photos.size() == 1) {
                        holder.iv.setVisibility(View.GONE);
                    }
                } else {
                    holder.video_play.setVisibility(View.VISIBLE);
                    holder.iv.setVisibility(View.VISIBLE);
                    // Every video cell loads index 0, because video mode holds one item.
                    Glide.with(mContext).load(photos.get(0)).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Drawable bd = new BitmapDrawable(resource);
                            holder.iv.setBackground(bd);
                        }
                    });
                }
            }

        }

        @Override
        public int getItemCount() {
            // The count is the number of photos plus the add cell. For example, 3 photos give 4
            // cells and 9 photos give 10; exactly 10 photos also give 10, with no add cell.
            if (photos.size() != 10) {
                return photos.size() + 1;
            } else {
                return 10;
            }
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv;
            ImageView video_play;

            public MyViewHolder(View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv_image);
                video_play = (ImageView) itemView.findViewById(R.id.video_play);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // getAdapterPosition reports the cell's current position at the time of
                        // the tap, which the activity's listener compares with getItemCount.
                        onClickLisener.onClick(getAdapterPosition());
                    }


                });

            }
        }
    }

    /**
     * Assembles FabuParams from the form and the upload results, closes the loading state and
     * opens PayDetailsActivity. It passes the top, red-packet and placement prices, plus the
     * params serialized to JSON. The type argument is "3" for video posts, and only then is cover
     * sent; otherwise it is "2".
     */
    private void releast(String type) {


        // Each id is followed by a comma, and the trailing comma is cut off below. For example,
        // ids 5 and 9 give "5,9,", which becomes "5,9".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < toufanglist.size(); i++) {
            buffer.append(toufanglist.get(i) + ",");
        }
        StringBuffer three = new StringBuffer();
        for (int i = 0; i < threecitylist.size(); i++) {
            three.append(threecitylist.get(i));
        }

        FabuParams params = new FabuParams();
        params.set_t(getToken());
        params.setType(type);
        params.setLocation(tv_address.getText().toString());
        params.setContent(etPublishAnnouncement.getText().toString());
        params.setLatitude(latitude);
        params.setLongitude(longitude);
        params.setImages(imaglist);
        if (type.equals("3")) {
            params.setCover(cover);
        } else {
            params.setCover("");
        }

        params.setChanel(buffer.substring(0, buffer.length() - 1));
        params.setTop(zhidingid);
        // squal is set only when entries exist, and the last character of the joined entries is
        // removed. For example, "A," becomes "A".
        if (threecitylist.size() != 0) {
            params.setSqual(three.substring(0, three.length() - 1));
        }
        // redid is set only after a red packet was created; otherwise it is still null here.
        params.setIs_red(redid);
        // The publish attempt ends here, so the dialog is closed and the button is enabled again
        // before the payment screen opens.
        DialogManager.dimissDialog();
        tvEleast.setClickable(true);
        Intent intent = new Intent(this, PayDetailsActivity.class);
        intent.putExtra("zhiding", zhidingprice + "");
        intent.putExtra("red", money + "");
        intent.putExtra("toufang", toufangprice + "");
        // serializeNulls keeps null fields such as an unset is_red in the JSON as explicit nulls.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String json = gson.toJson(params);
        intent.putExtra("params", json);
        startActivity(intent);


    }

    /**
     * Server URL of the uploaded cover image; releast sends it only for type "3".
     */
    private String cover;

    /**
     * Server URLs collected during one publish attempt. It is filled in upload order and cleared
     * at the start of each attempt or when the dialog was dismissed.
     */
    List<String> imaglist = new ArrayList<>();

    /**
     * Uploads a video post in two steps: first a bitmap of alllist[0] as the cover image, then the
     * whole file as video bytes. On success of both it calls releast("3"). A dismissed loading
     * dialog stops the chain and clears imaglist.
     */
    private void upLoadVideo() {
        Log.e("========", "------监听dialog消失=" + DialogManager.isDismiss);
        if (DialogManager.isDismiss) {
            imaglist.clear();
        } else {
            if (alllist.size() != 0) {
                String s = alllist.get(0);
                ByteArrayOutputStream bos = null;
                try {
                    // Reads the whole video file into memory in 1024-byte chunks for the upload
                    // body.
                    FileInputStream is = new FileInputStream(s);
                    bos = new ByteArrayOutputStream();
                    byte[] b = new byte[1024];
                    int len = 0;

                    while ((len = is.read(b)) != -1) {
                        bos.write(b, 0, len);

                    }
                    bos.flush();
                    is.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The final copy is needed so the nested callbacks can capture it; it stays null
                // if opening the file failed.
                final ByteArrayOutputStream finalBos = bos;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(ReleastShopActivity.this).load(alllist.get(0)).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                ByteArrayOutputStream bs = new ByteArrayOutputStream();

                                // PNG is lossless, so the quality value 0 has no effect on the
                                // cover bytes.
                                resource.compress(Bitmap.CompressFormat.PNG, 0, bs);


                                MeReposition r = RetrofitManger.initRetrofit().create(MeReposition.class);
                                UpLoadImageParams param = new UpLoadImageParams();
                                param.set_t(getToken());
                                param.setImage(bs.toByteArray());
                                r.upLoadImage(param).enqueue(new Callback<UpLoadImageResult>() {
                                    @Override
                                    public void onResponse(Call<UpLoadImageResult> call, Response<UpLoadImageResult> response) {
                                        UpLoadImageResult body = response.body();
                                        if (body.getFlag().equals("0")) {
                                            // The cover URL is stored before the video upload
                                            // starts, so releast can read it once the video URL is
                                            // added.
                                            cover = body.getData().getImage();
                                            HomeReposition reposition = RetrofitManger.initRetrofit().create(HomeReposition.class);
                                            UploadVideoParams params = new UploadVideoParams();
                                            params.set_t(getToken());
                                            params.setVideo(finalBos.toByteArray());
                                            reposition.uploadVideo(params).enqueue(new Callback<UploadVideoResult>() {
                                                @Override
                                                public void onResponse(Call<UploadVideoResult> call, Response<UploadVideoResult> response) {

                                                    if (response.body().getFlag().equals("0")) {
                                                        String videopath = response.body().getData().getVideo();
                                                        imaglist.add(videopath);
                                                        Log.e("========", "------监听dialog消失=" + DialogManager.isDismiss);

                                                        // The dialog state is checked again after the
                                                        // upload, so a dialog dismissed during the upload
                                                        // stops releast.
                                                        if (DialogManager.isDismiss) {
                                                            imaglist.clear();
                                                        } else {
                                                            releast("3");
                                                        }


                                                    } else {
                                                        DialogManager.dimissDialog();
                                                        showToast(response.body().getMsg());
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<UploadVideoResult> call, Throwable t) {
                                                    showToast(t.getMessage());
                                                    DialogManager.dimissDialog();
                                                }
                                            });

                                        } else {
                                            DialogManager.dimissDialog();
                                            showToast(body.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<UpLoadImageResult> call, Throwable t) {
                                        showToast(t.getMessage());
                                        DialogManager.dimissDialog();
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

    /**
     * Placement total in hundredths of the yuan shown in tv_toufangprice. It is recomputed by
     * every range or group change and passed to PayDetailsActivity as "toufang".
     */
    private double toufangprice;
    /**
     * All selected item ids across the four groups, rebuilt by onEvent(TouFangMsg) and joined by
     * releast.
     */
    private List<String> toufanglist = new ArrayList<>();

    /**
     * Uploads alllist[i] and, on success, appends its URL and recurses with i + 1, so imaglist
     * keeps the order of alllist. For example, 3 photos run upLoadImage(0), (1) and (2), and then
     * releast("2").
     */
    private void upLoadImage(int i) {
        Log.e("========", "------监听dialog消失=" + DialogManager.isDismiss);
        if (DialogManager.isDismiss) {
            imaglist.clear();
        } else {
            if (alllist.size() != 0) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                FileInputStream is = null;
                try {
                    is = new FileInputStream(alllist.get(i));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // The stream is opened only to check that the file exists. If it is missing,
                // nothing is encoded and an empty byte array is uploaded.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The full-size file is decoded and encoded as PNG; a null decode also leaves
                    // the byte array empty.
                    Bitmap bitmap = BitmapFactory.decodeFile(alllist.get(i));
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    }


                }
                UpLoadImageParams params = new UpLoadImageParams();
                params.set_t(getToken());
                params.setImage(stream.toByteArray());
                MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
                m.upLoadImage(params).enqueue(new Callback<UpLoadImageResult>() {
                    @Override
                    public void onResponse(Call<UpLoadImageResult> call, Response<UpLoadImageResult> response) {
                        UpLoadImageResult body = response.body();
                        if (body.getFlag().equals("0")) {
                            String image = body.getData().getImage();
                            // The next index is derived from the captured i, so each callback
                            // continues from the image it uploaded.
                            int count = i;
                            count++;

                            imaglist.add(image);
                            // When the last image is done, the post is assembled; otherwise the
                            // next image uploads. Only one request is in flight at a time.
                            if (count == alllist.size()) {
                                releast("2");
                            }
                            if (count < alllist.size()) {
                                upLoadImage(count);
                            }
                        } else {
                            DialogManager.dimissDialog();
                            showToast(body.getMsg());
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


    /**
     * 计算图片的缩放值
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // For example, a 4000x3000 image with a 500x500 target gives round(3000/500) = 6 and
        // round(4000/500) = 8, so 6 is used and the result is about 666x500.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 加载图片，实现压缩
     *
     * @param res
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static Bitmap decodeSampledBitmapFromResource(String path,
                                                         int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置为true，不会加载图片，仅获取图片尺寸
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        // The second pass decodes at the reduced size. BitmapFactory returns null when the file
        // cannot be decoded, and the callers in imCompress catch the resulting exception.
        return BitmapFactory.decodeFile(path, options);
    }


    /**
     * Server id of the created red packet, sent as is_red; it stays null when no packet is
     * created.
     */
    private String redid;
    /**
     * "0" means no red packet. "1" and "2" select the endpoint in sendRedPacket, and "2" also
     * carries questions.
     */
    private String typeRedPacket="0";
    /**
     * Deadline as a yyyy-MM-dd string from the editor, converted to seconds in sendRedPacket.
     */
    private String deadline ="";
    /**
     * Red-packet amount as text, forwarded to PayDetailsActivity as "red". It stays "0" when no
     * packet is set.
     */
    private String money = "0";
    private String counts = "";
    private String distance = "";
    /**
     * Questions for a type "2" packet. answerString and answerTypeString hold one inner list per
     * question and are sent as ans and real.
     */
    private List<String> questionString;
    private List<List<String>> answerString;
    private List<List<String>> answerTypeString;

}
