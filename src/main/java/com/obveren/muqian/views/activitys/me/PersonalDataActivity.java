/*
 * Shows and edits the signed-in user's profile: avatar, name, sex, birthday and home region.
 * initViews binds the views, registers on EventBus and loads the profile through UserInfoUtils.
 * Each row click either opens another activity (name, introduction) or shows a popup. A popup's
 * confirm listener updates the row text and sends one Retrofit request carrying the token from
 * getToken(). The avatar path runs camera or album, then the crop activity, then a two-step
 * upload; successful uploads post a UserInfoMsg, and onEvent reloads the profile only when that
 * message's avatar field is "0".
 */
package com.obveren.muqian.views.activitys.me;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.CityBean;
import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.domain.params.UpLoadImageParams;
import com.obveren.muqian.domain.params.upLoadAddressParams;
import com.obveren.muqian.domain.params.upLoadAvatarParams;
import com.obveren.muqian.domain.params.upLoadBoathdayParams;
import com.obveren.muqian.domain.params.upLoadSexParams;
import com.obveren.muqian.domain.result.UpLoadImageResult;
import com.obveren.muqian.domain.result.UpLoadNameResult;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.domain.result.upLoadAvatarResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.UserInfoUtils;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.tool.FileUtil;
import com.obveren.myutils.tool.choosebirthday.MyPopUpWindowChooseBirth;
import com.obveren.myutils.tool.choosebirthday.MyPopUpWindowSex;
import com.obveren.myutils.tool.choosebirthday.RegionalChoice;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalDataActivity extends CustomBaseActivity{



    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to tell
     * camera, album and crop results apart.
     */
    private static final int REQUEST_TAKE_PICTURE = 0x0000;
    private static final int REQUEST_SELECT_ALBUM = 0x0001;
    private static final int REQUEST_CUTTING = 0x0002;


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_portrait)
    StrokeCircularImageView ivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_shengri)
    TextView tvShengri;
    @BindView(R.id.tv_address)
    TextView tvAddress;


    /**
     * Camera output file name, fixed once per activity instance as the current time in
     * milliseconds plus ".png"; takePicture and the REQUEST_TAKE_PICTURE branch both resolve it
     * through FileUtil.getFile, so the two find the same file.
     */
    private String tempName= System.currentTimeMillis()+".png";
    /**
     * Holds the PNG bytes of the latest cropped avatar; saveAvatar2File creates a new stream on
     * each call.
     */
    private ByteArrayOutputStream fOut;
    /**
     * The popups are kept in fields because their confirm listeners are created before them and
     * read the chosen value and dismiss the popup through these references.
     */
    private MyPopUpWindowSex myPopUpWindow;
    private MyPopUpWindowChooseBirth myPopUpWindowChooseDate;
    private RegionalChoice mRegionalChoice;
    /**
     * Filled by initHometownData on every address-row click; it clears both lists first, so
     * repeated clicks don't append duplicates.
     */
    private List<String> cityNames=new ArrayList<>();
    private List<List<String>> areaNames=new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_persondata;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so UserInfoMsg posts reach onEvent only
        // while this activity exists.
        EventBus.getDefault().register(this);
        toolbarTitle.setText("个人资料");
        initUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEvent(UserInfoMsg msg){
        // Only a message whose avatar field is "0" triggers a reload; the avatar upload below
        // posts "1", so its own success does not reload this screen.
        if(msg.getAvatar().equals("0")){
            initUserInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_TAKE_PICTURE:
                // The camera wrote its image to the tempName file through EXTRA_OUTPUT, so the
                // result Intent is not read; the file goes to cropping only when the user
                // confirmed.
                if (resultCode == RESULT_OK) {
                    File temp = FileUtil.getFile(tempName);
                    startPhotoZoom(Uri.fromFile(temp));
                }
                break;

            case REQUEST_SELECT_ALBUM:
                // This branch checks for a result Intent rather than the result code; a cancelled
                // pick normally returns no data and is skipped.
                if (data != null) {

                    startPhotoZoom(data.getData());
                }
                break;

            case REQUEST_CUTTING:
                // The crop result carries the bitmap in its extras because startPhotoZoom asks for
                // return-data.
                if (data != null) {
                    setPic2View(data);
                }
                break;

            default:
                break;
        }
    }


    @OnClick({R.id.back, R.id.ll_Personal_introduction,R.id.ll_touxiang, R.id.ll_name, R.id.ll_sex,R.id.ll_shengri,R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_touxiang:
                changeStorePicture();
                break;
            case R.id.ll_Personal_introduction:
                startActivity(new Intent(this,UpdatePersonalBriefActivity.class));
                break;
            case R.id.ll_name:
                startActivity(new Intent(this,UpdatePersonalNameActivity.class));
                break;
            case R.id.ll_sex:
                // The sex popup's listener reads the static MyPopUpWindowSex.sex, shows it, and
                // maps it to the server code: "男" gives "1", any other value gives "2", matching
                // how initUserInfo turns "1" and "2" back into labels.
                View.OnClickListener listener=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSex.setText(MyPopUpWindowSex.sex);
                        tvSex.setTextColor(Color.parseColor("#2c2c2c"));
                        myPopUpWindow.dismiss();
                        String type;
                        if(MyPopUpWindowSex.sex.equals("男")){
                            type="1";
                        }else{
                            type="2";
                        }
                        upLoadSex(type);
                    }
                };
                // A new popup is built on every click and replaces the field, so the listener
                // always dismisses the one now showing.
                myPopUpWindow=new MyPopUpWindowSex(this,listener);
                myPopUpWindow.showAtLocation((View) findViewById(R.id.user_info),Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,0);
                break;
            case R.id.ll_shengri:
                View.OnClickListener chooseListener=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picked date and today's date are both "-"-separated strings;
                        // panduanTime decides whether to accept the pick.
                        String time=myPopUpWindowChooseDate.getchooseTime();
                        String time1 = DateUtil.formatNewsData(System.currentTimeMillis());
                        panduanTime(time,time1);
                    }
                };
                // The date picker opens at the current time.
                long  birth=System.currentTimeMillis();
                myPopUpWindowChooseDate=new MyPopUpWindowChooseBirth(this,chooseListener, birth);
                myPopUpWindowChooseDate.showAtLocation((View) findViewById(R.id.user_info),Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,0);
                break;
            case R.id.ll_address:
                // City data is reloaded before the chooser is built from the two lists.
                initHometownData();
                View.OnClickListener addressListener=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvAddress.setTextColor(Color.parseColor("#2c2c2c"));
                        // getData() is the chosen region text; the same string is shown and
                        // uploaded without change.
                        tvAddress.setText(mRegionalChoice.getData());
                        mRegionalChoice.dismiss();
                        uploadAddress(mRegionalChoice.getData());
                    }
                };
                // RegionalChoice gets parallel lists: areaNames.get(i) holds the districts of
                // cityNames.get(i).
                mRegionalChoice=new RegionalChoice(this,cityNames,areaNames,addressListener);
                mRegionalChoice.showAtLocation((View) findViewById(R.id.user_info),Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,0);
                break;
        }
    }

    /**
     * Fills cityNames and areaNames from the JSON string resource R.string.cityname. The last
     * two top-level entries are skipped. In each sub list the first and last entries are skipped.
     * For example, 34 entries give 32 names, and a sub list of 5 keeps indices 1 to 3.
     */
    private void initHometownData() {
        String string = getResources().getString(R.string.cityname);
        // fromJson maps the string resource onto CityBean; serializeNulls only changes how Gson
        // writes JSON, not this parse.
        Gson gson=new GsonBuilder().serializeNulls().create();
        CityBean cityBean = gson.fromJson(string, CityBean.class);
        cityNames.clear();
        areaNames.clear();
        List<String> area;
        for(int i=0;i<cityBean.getData().size()-2;i++){
            area=new ArrayList<>();
            List<CityBean.DataBean.SubBean> sub = cityBean.getData().get(i).getSub();
            // A city with no sub list still gets an empty district list, so cityNames and
            // areaNames stay index-aligned.
            if(sub!=null){
                for(int j=1;j<sub.size()-1;j++){
                    area.add(sub.get(j).getName());
                }
            }

            cityNames.add(cityBean.getData().get(i).getName());
            areaNames.add(area);
        }

    }

    /**
     * Accepts oldtime only if it is not after newtime, comparing year, then month, then day as
     * integers. Both strings need at least three numeric "-"-separated parts, or parseInt or the
     * array index throws. Example: a year one below this year is accepted whatever the month; the
     * same year and month with a day one later is rejected.
     */
    private void panduanTime(String oldtime,String newtime) {
        String[] split = oldtime.split("-");
        int oldnian=Integer.parseInt(split[0]);
        int oldyue=Integer.parseInt(split[1]);
        int oldri=Integer.parseInt(split[2]);
        String[] split1 = newtime.split("-");
        int newnian=Integer.parseInt(split1[0]);
        int newyue=Integer.parseInt(split1[1]);
        int newri=Integer.parseInt(split1[2]);

        // On rejection only a toast is shown and the popup stays open, so the user can pick again.
        if(oldnian>newnian){
            showToast("请选择合法的出生日期");
        }else if(oldnian==newnian){
            if(oldyue>newyue){
                showToast("请选择合法的出生日期");
            }else if(oldyue==newyue){
                if(oldri>newri){
                    showToast("请选择合法的出生日期");
                }else{
                    // An equal date, i.e. today, is accepted.
                    tvShengri.setTextColor(Color.parseColor("#2c2c2c"));
                    tvShengri.setText(myPopUpWindowChooseDate.getchooseTime());
                    myPopUpWindowChooseDate.dismiss();
                    uploadBarthday(myPopUpWindowChooseDate.getchooseTime());
                }
            }else{
                tvShengri.setTextColor(Color.parseColor("#2c2c2c"));
                tvShengri.setText(myPopUpWindowChooseDate.getchooseTime());
                myPopUpWindowChooseDate.dismiss();
                uploadBarthday(myPopUpWindowChooseDate.getchooseTime());
            }
        }else{
            // All three accept branches do the same steps: show the chosen date, dismiss the popup
            // and upload the date.
            tvShengri.setTextColor(Color.parseColor("#2c2c2c"));
            tvShengri.setText(myPopUpWindowChooseDate.getchooseTime());
            myPopUpWindowChooseDate.dismiss();
            uploadBarthday(myPopUpWindowChooseDate.getchooseTime());
        }
    }


    /**
     * Outside touches don't close this dialog, so it closes only through one of its three buttons,
     * each of which dismisses it.
     */
    public void changeStorePicture() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view_Alert = LayoutInflater.from(this).inflate(R.layout.store_picture_choose_alert, null);
        builder.setView(view_Alert);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitleName = (TextView) view_Alert.findViewById(R.id.tv_titleName);
        TextView tvCamera = (TextView) view_Alert.findViewById(R.id.tv_camera);
        TextView tvAlbum = (TextView) view_Alert.findViewById(R.id.tv_album);
        TextView tvCancel = (TextView) view_Alert.findViewById(R.id.tv_cancel);

        tvTitleName.setText("更换头像");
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
                selectFromAlbum();
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * 从相册中取图片
     */
    private void selectFromAlbum() {
        // The picked image's Uri comes back as data.getData() under REQUEST_SELECT_ALBUM.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, REQUEST_SELECT_ALBUM);
    }


    /**
     * 调用拍照
     */
    private void takePicture() {
        File file = FileUtil.getFile(tempName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri= Uri.fromFile(file);
        // EXTRA_OUTPUT makes the camera write the full image to this file instead of returning it
        // in the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
        startActivityForResult(intent, REQUEST_TAKE_PICTURE);
    }

    /**
     * 裁剪图片
     */
    public void startPhotoZoom(Uri uri) {

        // Asks for a square crop scaled to 300 by 300 pixels; the result arrives under
        // REQUEST_CUTTING.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // return-data puts the cropped bitmap into the result extras under "data", the key
        // setPic2View reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CUTTING);
    }

    /**
     * 将进行剪裁后的图片显示到UI界面上
     */
    private void setPic2View(Intent picdata) {
        Bitmap bmp;
        if (picdata != null) {
            Bundle bundle = picdata.getExtras();
            if (bundle != null) {
                // The portrait shows the cropped bitmap at once, before the upload has finished.
                bmp = bundle.getParcelable("data");
                ivPortrait.setImageBitmap(bmp);
                saveAvatar2File(bmp);
            }
        }
    }

    /**
     * 将图片转换成二进制并上传
     */
    private void saveAvatar2File(Bitmap bitmap) {
        try {

            fOut = new ByteArrayOutputStream();
            try {
                // PNG is lossless, so Android ignores the quality value of 100 here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                // ByteArrayOutputStream keeps its bytes after close, so toByteArray still returns
                // the whole image.
                uploadAvatar(fOut.toByteArray());
            } catch (NullPointerException e) {

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传头像到服务器
     */
    private void uploadAvatar(byte[] b) {
        // Two chained requests: upLoadImage sends the bytes and returns an image reference in
        // data.image, and only on flag "0" is that reference sent through upLoadAvatar to set it
        // as the avatar.
        UpLoadImageParams params=new UpLoadImageParams();
        params.set_t(getToken());
        params.setImage(b);
        MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
        Call<UpLoadImageResult> call = m.upLoadImage(params);
        call.enqueue(new Callback<UpLoadImageResult>() {
            @Override
            public void onResponse(Call<UpLoadImageResult> call, Response<UpLoadImageResult> response) {
                UpLoadImageResult body = response.body();
                if(body == null){
                    return;
                }
                // Flag "0" marks success in every response handled in this class; any other flag
                // shows the server's msg as a toast.
                if(body.getFlag().equals("0")){
                    String image = body.getData().getImage();
                    upLoadAvatarParams params1=new upLoadAvatarParams();
                    params1.set_t(getToken());
                    params1.setImage(image);
                    MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
                    Call<upLoadAvatarResult> call1 = m.upLoadAvatar(params1);
                    call1.enqueue(new Callback<upLoadAvatarResult>() {
                        @Override
                        public void onResponse(Call<upLoadAvatarResult> call, Response<upLoadAvatarResult> response) {
                            upLoadAvatarResult body = response.body();
                            if(body.getFlag().equals("0")){
                                showToast("设置成功");
                                UserInfoMsg userInfoMsg = new UserInfoMsg();
                                // Avatar "1" tells other subscribers to refresh; this activity's
                                // onEvent ignores it because the portrait already shows the new
                                // bitmap.
                                userInfoMsg.setAvatar("1");
                                EventBus.getDefault().post(userInfoMsg);
                            }else{
                                showToast(body.getMsg());
                            }
                        }
                        @Override
                        public void onFailure(Call<upLoadAvatarResult> call, Throwable t) {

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



    /**
     * type is "1" or "2" from the sex popup; on success a UserInfoMsg is posted with no avatar
     * value set.
     */
    private void upLoadSex(String type) {
        upLoadSexParams params=new upLoadSexParams();
        params.set_t(getToken());
        params.setSex(type);
        MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
        Call<UpLoadNameResult> call = m.upLoadSex(params);
        call.enqueue(new Callback<UpLoadNameResult>() {
            @Override
            public void onResponse(Call<UpLoadNameResult> call, Response<UpLoadNameResult> response) {
                UpLoadNameResult body = response.body();
                if(body.getFlag().equals("0")){
                    showToast("设置成功");
                    EventBus.getDefault().post(new UserInfoMsg());
                }else{
                    showToast(body.getMsg());
                }
            }
            @Override
            public void onFailure(Call<UpLoadNameResult> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the picker's date string unchanged, only after panduanTime has accepted it.
     */
    private void uploadBarthday(String time) {
        upLoadBoathdayParams params=new upLoadBoathdayParams();
        params.set_t(getToken());
        params.setBothday(time);
        MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
        Call<UpLoadNameResult> call = m.upLoadBoathday(params);
        call.enqueue(new Callback<UpLoadNameResult>() {
            @Override
            public void onResponse(Call<UpLoadNameResult> call, Response<UpLoadNameResult> response) {
                UpLoadNameResult body = response.body();
                if(body.getFlag().equals("0")){
                    showToast("设置成功");
                    EventBus.getDefault().post(new UserInfoMsg());
                }else{
                    showToast(body.getMsg());
                }
            }
            @Override
            public void onFailure(Call<UpLoadNameResult> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the region text chosen in RegionalChoice.
     */
    private void uploadAddress(String address) {
        upLoadAddressParams params=new upLoadAddressParams();
        params.set_t(getToken());
        params.setAddress(address);
        MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
        Call<UpLoadNameResult> call = m.upLoadAddress(params);
        call.enqueue(new Callback<UpLoadNameResult>() {
            @Override
            public void onResponse(Call<UpLoadNameResult> call, Response<UpLoadNameResult> response) {
                UpLoadNameResult body = response.body();
                if(body.getFlag().equals("0")){
                    showToast("设置成功");
                    EventBus.getDefault().post(new UserInfoMsg());
                }else{
                    showToast(body.getMsg());
                }
            }
            @Override
            public void onFailure(Call<UpLoadNameResult> call, Throwable t) {

            }
        });
    }
    /**
     * The avatar is loaded through runOnUiThread, falling back to R.mipmap.smallhead if Glide
     * fails; sex code "2" and "1" map to the two labels, and any other code leaves the field
     * blank.
     */
    private void initUserInfo(){
        UserInfoUtils.initUserInfo(this, getToken(), new UserInfoUtils.InitUserInfoCallBack() {
            @Override
            public void getUserInfo(final UserInfoResult.DataBean bean) {
                PersonalDataActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Glide.with(PersonalDataActivity.this).load(bean.getPass().getAvatar()).error(R.mipmap.smallhead).into(ivPortrait);
                    }
                });
                tvName.setText(bean.getPass().getName());

                if(bean.getPass().getSex().equals("2")){
                    tvSex.setText("女");
                }else if(bean.getPass().getSex().equals("1")){
                    tvSex.setText("男");
                }else{
                    tvSex.setText("");
                }
                tvShengri.setText(bean.getPass().getBothday());
                tvAddress.setText(bean.getPass().getAddress());
            }
        });
    }


}
