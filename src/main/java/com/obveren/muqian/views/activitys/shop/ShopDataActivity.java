/*
 * Shows a shop's profile (image, name, phone, address, description, main range and channels)
 * loaded from the server, and lets the user change the shop image or its channels. initViews binds
 * the views, registers with EventBus and calls initData, which fetches user info and, only on
 * success, sends a second request for the shop's channels. The image flow goes from a picker
 * dialog to the camera or gallery, then the system crop screen and onActivityResult, and ends by
 * uploading the cropped bitmap and saving the returned image path in a second request. Channel
 * choices arrive as PinDai1MSG events. A UserInfoMsg whose avatar is "0" triggers a reload, and
 * both handlers stay registered until onDestroy.
 */
package com.obveren.muqian.views.activitys.shop;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.PinDai1MSG;
import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.domain.params.ShopPinDaoParams;
import com.obveren.muqian.domain.params.UpDataShopAvatarParams;
import com.obveren.muqian.domain.params.UpDataShopParams;
import com.obveren.muqian.domain.params.UpLoadImageParams;
import com.obveren.muqian.domain.params.UserInfoParams;
import com.obveren.muqian.domain.result.ShopPinDaoResult;
import com.obveren.muqian.domain.result.UpDataShopAvatarResult;
import com.obveren.muqian.domain.result.UpDataShopResult;
import com.obveren.muqian.domain.result.UpLoadImageResult;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.views.activitys.me.PinDao1ActivityNew;
import com.obveren.muqian.views.activitys.me.UpdateAddressActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.FileUtil;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopDataActivity extends CustomBaseActivity {

    /**
     * Name of the file the camera writes to, fixed once when the activity object is created from
     * the current time in milliseconds (a clock of 1234 ms gives "1234.png"). takePicture and the
     * REQUEST_TAKE_PICTURE branch of onActivityResult both pass it to FileUtil.getFile, so they
     * reach the same file.
     */
    private String tempName = System.currentTimeMillis() + ".png";
    /**
     * Request codes that onActivityResult tells apart, so the three values must stay distinct.
     */
    private static final int REQUEST_TAKE_PICTURE = 0;// 打开照相机
    private static final int REQUEST_SELECT_ALBUM = 1;// 从相册中选择
    private static final int REQUEST_CUTTING = 2;// 剪裁图片
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_portrait)
    StrokeCircularImageView ivPortrait;
    @BindView(R.id.tv_jianjie)
    TextView tv_jianjie;
    @BindView(R.id.tv_fanwei)
    TextView tv_fanwei;
    @BindView(R.id.tv_pindao)
    TextView tv_pindao;
    /**
     * Channel ids from the last PinDai1MSG. idlist1 is joined into the update request, and idlist2
     * is sent back to PinDao1ActivityNew as the "list" extra. Both start empty.
     */
    private List<String> idlist1 = new ArrayList<>();
    private List<String> idlist2 = new ArrayList<>();
    /**
     * Shop address from the last user-info reply, handed to UpdateAddressActivity; it stays empty
     * until that reply arrives.
     */
    private String addressDetails = "";
    /**
     * Sent as the "count" extra to PinDao1ActivityNew; nothing in this class changes it from 0.
     */
    private int count =0;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_data;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must come before any view field is used, including the title set next and the
        // text set by initData's callbacks.
        ButterKnife.bind(this);
        toolbarTitle.setText("店铺资料");
        // Registering before initData lets events posted by the edit screens reach onEvent and
        // onPInDao while this screen waits in the back stack.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this activity and calling its handlers after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UserInfoMsg msg){
        // Only an avatar value of "0" reloads. uploadAvatar posts "1", so this screen's own post
        // does not make it fetch again.
        if(msg.getAvatar().equals("0")){
            initData();
        }
    }
    /**
     * Fetches user info with the session token and fills the shop fields from data.pass.shop_info.
     * This method fills the channel line only after that first reply succeeds. Both failure
     * callbacks do nothing, so the views keep their previous text.
     */
    private void initData() {
        UserInfoParams params = new UserInfoParams();
        params.set_t(getToken());
        MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult body = response.body();
                // Glide refuses to load into a destroyed screen, so a reply that comes after the
                // user left is dropped.
                if (body==null || isDestroyed()){
                    return;
                }
                // A flag of "0" marks success; any other flag shows the server's message as a
                // toast.
                if (body.getFlag().equals("0")){
                    UserInfoResult.DataBean data = body.getData();
                    final UserInfoResult.DataBean bean = data;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the image URL fails to load, the smallhead mipmap is shown
                            // instead.
                            Glide.with(ShopDataActivity.this).load(bean.getPass().getShop_info().getShop_img()).error(R.mipmap.smallhead).into(ivPortrait);
                        }
                    });

                    tv_name.setText(bean.getPass().getShop_info().getShop_name());
                    tv_phone.setText(bean.getPass().getShop_info().getShop_tel());
                    // Kept so that the address screen opened from ll_address starts from the
                    // current value.
                    addressDetails = bean.getPass().getShop_info().getShop_addr();

                    tv_jianjie.setText(bean.getPass().getShop_info().getShop_des());
                    tv_address.setText(bean.getPass().getShop_info().getShop_addr());
                    tv_fanwei.setText(bean.getPass().getShop_info().getShop_main());

                    ShopPinDaoParams params =new ShopPinDaoParams();
                    params.set_t(getToken());
                    MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
                    m.shopPinDao(params).enqueue(new Callback<ShopPinDaoResult>() {
                        @Override
                        public void onResponse(Call<ShopPinDaoResult> call, Response<ShopPinDaoResult> response) {
                            ShopPinDaoResult body = response.body();
                            if(body==null){
                                return;
                            }
                            if(body.getFlag().equals("0")){
                                List<ShopPinDaoResult.DataBean.ListBean> list = body.getData().getList();
                               // Each channel name gets a trailing space, so ["A","B"] gives "A B
                               // ". An empty list leaves the line blank.
                               String s = "";
                               for(int i = 0; i < list.size(); i++){
                                   s += list.get(i).getName()+" ";
                               }
                               tv_pindao.setText(s);
                            }else{
                                showToast(body.getMsg());
                            }

                        }

                        @Override
                        public void onFailure(Call<ShopPinDaoResult> call, Throwable t) {

                        }
                    });
                }else{
                    Toast.makeText(ShopDataActivity.this,body.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes the three picker results. A camera shot is read back from the tempName file and
        // cropped, a gallery pick is cropped from its returned URI, and a crop result is shown and
        // uploaded.
        switch (requestCode) {
            case REQUEST_TAKE_PICTURE:
                if (resultCode == RESULT_OK) {
                    // The photo was written to the file given as EXTRA_OUTPUT, so it is read from
                    // that path and not from the result intent.
                    File temp = FileUtil.getFile(tempName);
                    startPhotoZoom(Uri.fromFile(temp));
                }
                break;
            case REQUEST_SELECT_ALBUM:
                // Null data, as when the pick is cancelled, skips cropping; resultCode is not
                // checked in this branch.
                if (data != null)
                    startPhotoZoom(data.getData());
                break;
            case REQUEST_CUTTING:
                if (data!=null)
                    setPic2View(data);
                break;
            default:
                break;
        }
    }

    /**
     * 调用系统裁切图片
     */
    private void startPhotoZoom(Uri uri) {
        // Asks the system crop activity for a square 200x200 image. With "return-data" set to
        // true, the cropped bitmap comes back in the "data" extra, which setPic2View reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CUTTING);
    }


    @Subscribe
    public  void onPInDao(PinDai1MSG msg){
        // For type "qiye", stores both id lists and shows the joined names. The submit step below
        // runs for every message, using whatever idlist1 holds at that point.
        if(msg.getType().equals("qiye")){
            idlist1 = msg.getIdlist1();
            idlist2 = msg.getIdlist2();
            List<String> name2 = msg.getNamelist1();
            String name = "";
            for (int i = 0; i < name2.size(); i++) {
                name += name2.get(i)+" ";
            }
            tv_pindao.setText(name);
            // Sets the text colour to dark grey (#333333) once a selection is shown.
            tv_pindao.setTextColor(Color.parseColor("#333333"));
        }
        StringBuffer stringBuffer = new StringBuffer();
        for(int i = 0; i < idlist1.size(); i++){
            stringBuffer.append(idlist1.get(i)+",");
        }
        // Every id is followed by a comma, so the last character is cut off: ids ["3","7"] build
        // "3,7," and send "3,7". This length check keeps substring from being called with an end
        // of -1 on an empty buffer.
        if(stringBuffer.length()!=0){
            UpDataShopParams params =new UpDataShopParams();
            // Update type "5" carries the channel ids in info.
            params.setType("5");
            params.set_t(getToken());
            params.setInfo(stringBuffer.substring(0,stringBuffer.length() - 1) + "");
            MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
            m.updataShop(params).enqueue(new Callback<UpDataShopResult>() {
                @Override
                public void onResponse(Call<UpDataShopResult> call, Response<UpDataShopResult> response) {
                    UpDataShopResult body = response.body();
                    if(body==null){
                        return;
                    }
                    if(body.getFlag().equals("0")){
                        // Success means the change was submitted for review, not that it has been
                        // applied.
                        showToast("提交修改成功，请等待审核");
                    }else{
                        showToast(body.getMsg());
                    }

                }

                @Override
                public void onFailure(Call<UpDataShopResult> call, Throwable t) {
                    showToast("System Error!");
                }
            });
        }else{
            showToast("请选择频道");
        }


    }

    @OnClick({R.id.back, R.id.ll_touxiang, R.id.ll_name, R.id.ll_brief, R.id.ll_range, R.id.ll_address, R.id.ll_phone,R.id.ll_channel})
    public void onClick(View view) {
        // Back closes the screen, the image row opens the picker dialog, and the other rows open
        // edit screens. The address and channel rows pass their current values along.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_touxiang:
                changeStorePicture();
                break;
            case R.id.ll_name:
                startActivity(new Intent(this, UpdateShopNameActivity.class));
                break;
            case R.id.ll_brief:
                startActivity(new Intent(this, UpdateShopBriefActivity.class));
                break;
            case R.id.ll_range:
                startActivity(new Intent(this, UpdateShopRangeActivity.class));
                break;
            case R.id.ll_address:
                Intent intent = new Intent(this, UpdateAddressActivity.class);
                intent.putExtra("addressDetails", addressDetails);
                startActivity(intent);
                break;
            case R.id.ll_phone:
                startActivity(new Intent(this, UpdateShopPhoneActivity.class));
                break;
            case R.id.ll_channel:
                Intent intents = new Intent(this, PinDao1ActivityNew.class);
                intents.putExtra("count",count);
                Bundle bundle = new Bundle();
                // The cast needs idlist2 to be Serializable. The initial ArrayList is, and any
                // list that PinDai1MSG puts in its place must be too.
                bundle.putSerializable("list", (Serializable) idlist2);
                intents.putExtras(bundle);
                // "qiye" is the type onPInDao checks for when the choice comes back.
                intents.putExtra("type","qiye");
                startActivity(intents);
                break;
        }
    }

    /**
     * Offers camera, album or cancel in a dialog. Each choice dismisses the dialog, and touching
     * outside it does not close it.
     */
    private void changeStorePicture() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view_Alert = LayoutInflater.from(this).inflate(R.layout.store_picture_choose_alert, null);
        builder.setView(view_Alert);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_camera = (TextView) view_Alert.findViewById(R.id.tv_camera);
        TextView tv_album = (TextView) view_Alert.findViewById(R.id.tv_album);
        TextView tv_cancel = (TextView) view_Alert.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
                dialog.dismiss();
            }
        });
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFromAlbum();
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 从相册中选择图片
     */
    private void selectFromAlbum() {
        // The picked image's URI returns to onActivityResult under REQUEST_SELECT_ALBUM.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_SELECT_ALBUM);
    }

    private void takePicture() {
        // The camera app writes the full image to this file URI, and onActivityResult rebuilds the
        // same path from tempName to read it back.
        File file = FileUtil.getFile(tempName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, REQUEST_TAKE_PICTURE);
    }

    /**
     * 将裁剪后的图片设置到ImageView上并上传
     */
    public void setPic2View(Intent picdata) {
        // Reads the cropped bitmap that startPhotoZoom asked for, shows it at once and then
        // uploads it. Without extras nothing happens.
        if (picdata != null) {
            Bundle extras = picdata.getExtras();
            if (extras != null) {
                Bitmap photo = extras.getParcelable("data");
                ivPortrait.setImageBitmap(photo);//设置背景图片
                saveAvatar2File(photo);
            }
        }
    }

    /**
     * 将头像图片压缩为字节并上传
     */
    private void saveAvatar2File(Bitmap bitmap) {
        // PNG is lossless, so the quality of 100 has no effect, and the in-memory stream makes
        // flush and close do no I/O. Any exception, such as one from a null bitmap, is swallowed
        // and nothing is uploaded.
        try {
            ByteArrayOutputStream fOut = new ByteArrayOutputStream();
            //设置压缩率和格式
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            byte[] bytes = fOut.toByteArray();
            uploadAvatar(bytes);
        } catch (Exception e) {
        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(byte[] bytes) {
        // Runs two chained requests. The raw bytes are uploaded first, and the image path from
        // that reply is then saved as the shop image. Only when both succeed does it post a
        // UserInfoMsg with avatar "1" for other subscribers; network failures show nothing.
        UpLoadImageParams params =new UpLoadImageParams();
        params.set_t(getToken());
        params.setImage(bytes);
        MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
        m.upLoadImage(params).enqueue(new Callback<UpLoadImageResult>() {
            @Override
            public void onResponse(Call<UpLoadImageResult> call, Response<UpLoadImageResult> response) {
                UpLoadImageResult body = response.body();
                if(body==null){
                    return;
                }
                if(body.getFlag().equals("0")){
                    String image = body.getData().getImage();
                    UpDataShopAvatarParams avatarParams =new UpDataShopAvatarParams();
                    avatarParams.set_t(getToken());
                    avatarParams.setShop_img(image);
                    MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
                    m.updataShopAvatar(avatarParams).enqueue(new Callback<UpDataShopAvatarResult>() {
                        @Override
                        public void onResponse(Call<UpDataShopAvatarResult> call, Response<UpDataShopAvatarResult> response) {
                            UpDataShopAvatarResult body = response.body();
                            if(body==null){
                                return;
                            }
                            if(body.getFlag().equals("0")){
                                showToast("设置成功");
                                UserInfoMsg msg = new UserInfoMsg();
                                msg.setAvatar("1");
                                EventBus.getDefault().post(msg);
                            }else{
                                showToast(body.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<UpDataShopAvatarResult> call, Throwable t) {

                        }
                    });

                }else{
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<UpLoadImageResult> call, Throwable t) {

            }
        });
    }
}
