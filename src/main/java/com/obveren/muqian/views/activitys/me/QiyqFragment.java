/*
 * Collects and submits an enterprise shop application: text fields, a district, a detailed
 * address, channel choices and two photos, an ID photo and a business licence. The location comes
 * either from a one-shot AMap fix or from other screens, through EventBus messages and Remember
 * values. Channels arrive as a PinDai1MSG. Photos are taken or picked, shrunk to about 300 pixels,
 * saved to files and recorded in bendilist under typename. Submitting validates the form and
 * uploads both photos, collecting the returned names in imagList; only when both names are present
 * does a CreateShopMsg lead to createShop.
 */
package com.obveren.muqian.views.activitys.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.CreateShopMsg;
import com.obveren.muqian.domain.event.PinDai1MSG;
import com.obveren.muqian.domain.event.ShopCreateMsg;
import com.obveren.muqian.domain.params.CreateShopParams;
import com.obveren.muqian.domain.params.UpLoadImageParams;
import com.obveren.muqian.domain.result.DetailParamsResult;
import com.obveren.muqian.domain.result.UpLoadImageResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.views.widght.ContainsEmojiEditText;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.FileUtil;
import com.obveren.myutils.tool.ValidateUtils;
import com.obveren.myutils.widght.GlideRoundTransform;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own location listener, and receives EventBus messages between onCreateView and
 * onDestroy.
 */
public class QiyqFragment extends CustomBaseFragment implements AMapLocationListener{
    @BindView(R.id.ed_shenqingname) ContainsEmojiEditText edShenqingname;//申请人姓名
    @BindView(R.id.ed_qiye_name) ContainsEmojiEditText edQiyeName;//企业全称
    @BindView(R.id.ed_qiyeperson_name) ContainsEmojiEditText edQiyepersonName;//法人姓名
    @BindView(R.id.ed_qiye_mingchneg) ContainsEmojiEditText edQiyeMingchneg;//店铺名称
    @BindView(R.id.tv_diqu) TextView tvDiqu;//所在地区
    @BindView(R.id.ed_id_number) EditText edIdNumber;//申请人身份证号码
    @BindView(R.id.ed_zhizhao_number) EditText edZhizhaoNumber;//营业执照号码
    @BindView(R.id.ed_address) TextView edAddress;//详细地址
    @BindView(R.id.ed_yingyefanwei) ContainsEmojiEditText edYingyefanwei;//主营范围
    @BindView(R.id.tv_pindao) TextView tvPindao;//所属频道
    @BindView(R.id.ed_phone_number) EditText edPhoneNumber;//联系电话

    @BindView(R.id.iv_idzhao1) ImageView ivIdzhao1;//证照1
    @BindView(R.id.iv_idzhao2) ImageView ivIdzhao2;//证照2
    @BindView(R.id.iv_zhizhao1) ImageView ivZhizhao1;//营业执照1
    @BindView(R.id.iv_zhizhao2) ImageView ivZhizhao2;//营业执照2
    @BindView(R.id.ll_diqu) LinearLayout ll_diqu;
    @BindView(R.id.ll_pindao) LinearLayout ll_pindao;


    /**
     * Set by a photo's click listener before the picker opens. Its value, "card" or "yingye", is
     * the key under which the result is stored in bendilist and later in imagList, and it picks
     * the view that setImg2View fills.
     */
    String typename = "";//照片类型
    /**
     * Server-side image names keyed by "card" and "yingye"; createShop runs only once both keys
     * are present.
     */
    HashMap<String,String> imagList = new HashMap<>();//请求回来的图片
    /**
     * Local file paths of the compressed photos under the same keys; submit refuses to continue
     * unless both are set.
     */
    HashMap<String,String> bendilist = new HashMap<>();//本地的路径
    private double longitude;	//经度
    private double latitude;		//纬度
    private String adCode;           //区域编码
    private String adname;
    /**
     * Sent as the address id in createShop; filled by the location fix, the city picker or a
     * ShopCreateMsg, whichever arrives last.
     */
    private String cityid;//区域id

    // 用来标记照片
    private static final int REQUEST_TAKE_PICTURE1 = 0;
    private static final int REQUEST_SELECT_ALBUM1 = 1;


    /**
     * Name of the file the camera writes into; onActivityResult reopens the same name, so it must
     * still hold when the camera returns.
     */
    private String tempName;   //拍照中用来保存的临时名字
    private int count = 0;

    /**
     * First-level channel ids, handed back to the channel picker and sent as chanel_pid.
     */
    private List<String> idlist1 = new ArrayList<>();
    /**
     * Second-level channel ids, sent as chanel_id; refilled in place rather than replaced.
     */
    private List<String> idlist2 = new ArrayList<>();

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static QiyqFragment newInstance(){
        Bundle args = new Bundle();
        QiyqFragment fragment = new QiyqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qiye,container,false);
        ButterKnife.bind(this, view);
        // Pairs with unregister in onDestroy; all three @Subscribe handlers depend on this
        // registration.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The client exists only after onViewCreated has run initMap.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    @Subscribe
    public void onEvent(ShopCreateMsg msg){
        // Only messages tagged "100" apply, the same tag the address picker is opened with below.
        // The address and both coordinates are read from Remember keys, not from the message.
        if(msg.getResult().equals("100")){
            edAddress.setText(Remember.getString("map_address2",""));
            tvDiqu.setText(msg.getAdNmae());
            cityid = msg.getCityid();
            longitude = Double.parseDouble(Remember.getString("aaaaaaaaaa11111",""));
            latitude = Double.parseDouble(Remember.getString("aaaaaaaaaa22222",""));
        }
    }

    @Subscribe
    public void onCreateShop(CreateShopMsg msg){
        // Each successful upload posts this message, so the first post sees one name and does
        // nothing, and the second sees both and creates the shop.
        if (imagList.size() == 2){
            createShop(imagList.get("card"),imagList.get("yingye"));
        }
    }

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Requests high-accuracy fixes every 2000 ms with this fragment as listener; onLocationChanged
     * stops the client after the first successful fix, so normally one result fills the form.
     */
    public void initMap(Context context){
        //初始化定位
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means success; any other code only shows a toast and logs, leaving the
            // fields as they were.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                latitude = amapLocation.getLatitude();//获取纬度
                longitude = amapLocation.getLongitude();//获取经度
                adCode = amapLocation.getAdCode();
                adname = amapLocation.getDistrict();
                // Stopping here makes the fix one-shot; otherwise the address and district would
                // be rewritten every two seconds, even after the user picked others.
                mlocationClient.stopLocation();

                // City, district, street and AOI name are joined with no separators.
                edAddress.setText(amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getAoiName());
                tvDiqu.setText(adname);
                // The district's ad code serves as the address id until the user picks a city.
                cityid = adCode;
            } else {
                //定位失败
                showToast("定位失败");
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Subscribe
    public void onPInDao(PinDai1MSG msg){
        // Ignores messages meant for other forms; the channel picker is started with type "qiye".
        if (msg.getType().equals("qiye")) {
            // idlist1 takes the message's own list, while idlist2 is cleared and refilled.
            idlist1 = msg.getIdlist1();
            idlist2.clear();
            idlist2.addAll(msg.getIdlist2());
            List<String> name2 = msg.getNamelist1();
            String name = "";
            // Each name is followed by a space, so ["A", "B"] gives "A B "; any text other than
            // the placeholder passes the submit check.
            for (int i = 0; i < name2.size(); i++) {
                name = name +name2.get(i)+" ";
            }
            tvPindao.setText(name);
            // Dark text marks a real choice rather than the placeholder hint.
            tvPindao.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Locating starts as soon as the view exists, so the district and address are usually
        // filled before the user reaches them.
        initMap(getActivity());
        // All four images get 4-pixel rounded corners; ivZhizhao1 and ivIdzhao1 show the add
        // placeholder and are the only clickable ones, while the other two show fixed images.
        Glide.with(getContext())
                .load(R.mipmap.add_apply3x)
                .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 4))
                .into(ivZhizhao1);
        Glide.with(getContext())
                .load(R.mipmap.yingyezhizhao3x)
                .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 4))
                .into(ivZhizhao2);
        Glide.with(getContext())
                .load(R.mipmap.add_apply3x)
                .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 4))
                .into(ivIdzhao1);
        Glide.with(getContext())
                .load(R.mipmap.idcard3x)
                .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 4))
                .into(ivIdzhao2);

        ivIdzhao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // typename must be set before the dialog opens, because the picture arrives later
                // in onActivityResult and is filed under it.
                typename = "card";
                changeStorePicture();
            }
        });

        ivZhizhao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typename = "yingye";
                changeStorePicture();
            }
        });

        edAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the current district text under "map_city1" before opening the address
                // picker.
                Remember.putString("map_city1",tvDiqu.getText().toString());
                Intent intent = new Intent(getActivity(), SelectAddressActivity.class);
                intent.putExtra("type","100");
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.btn_submit, R.id.ll_diqu, R.id.ll_pindao})
    public void onClick(View view) {
        switch (view.getId()) {
            // Checks run in this order and stop at the first failure with a toast, so one problem
            // is reported per tap.
            case R.id.btn_submit:
                if (edQiyeName.getText().toString().equals("")){
                    showToast("企业全称不能为空");
                    return;
                }
                if (edQiyepersonName.getText().toString().equals("")){
                    showToast("企业法人姓名不能为空");
                    return;
                }
                if (edZhizhaoNumber.getText().toString().equals("")){
                    showToast("营业执照号码不能为空");
                    return;
                }
                if (bendilist.get("yingye") == null){
                    showToast("请添加营业执照");
                    return;
                }
                if (edQiyeMingchneg.getText().toString().equals("")){
                    showToast("店铺名称不能为空");
                    return;
                }
                if (edYingyefanwei.getText().toString().equals("")){
                    showToast("主营范围不能为空");
                    return;
                }
                // The channel text still equals its placeholder hint when no channel has been
                // chosen.
                if (tvPindao.getText().toString().equals("最多可选择三个频道")){
                    showToast("请选择所属频道");
                    return;
                }
                if (edPhoneNumber.getText().toString().equals("")){
                    showToast("联系电话不能为空");
                    return;
                }
                // Only the trimmed phone number is validated; createShop sends the text as typed.
                if (!ValidateUtils.isMobileNO(edPhoneNumber.getText().toString().trim())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (tvDiqu.getText().toString().equals("")){
                    showToast("请选择所在地区");
                    return;
                }
                if (edAddress.getText().toString().equals("")){
                    showToast("请选择详细地址");
                    return;
                }
                if (edShenqingname.getText().toString().equals("")){
                    showToast("申请人姓名不能为空");
                    return;
                }
                if (edIdNumber.getText().toString().equals("")){
                    showToast("申请人身份证号码不能为空");
                    return;
                }

                if (bendilist.get("card") == null){
                    showToast("请添加手持身份证照");
                    return;
                }
                // The loading dialog is dismissed in createShop's callbacks or in an upload's
                // error paths.
                DialogManager.showLoading(getActivity());
                // Uploads both chosen pictures. Both keys were checked above and only "card" or
                // "yingye" are ever stored, so the size is 2: index 0 sends the ID photo and index
                // 1 the licence. The shop itself is created later, from onCreateShop, once both
                // image names are back. Names from an earlier failed attempt are dropped first, so
                // the shop is created once, with this attempt's pictures.
                imagList.clear();
                for (int i = 0; i < bendilist.size(); i++) {
                    String path = "";
                    String mapname = "";
                    if (i == 0){
                        path = bendilist.get("card");
                        mapname = "card";
                    }else if (i == 1){
                        path = bendilist.get("yingye");
                        mapname = "yingye";
                    }
                    // Decodes the saved file at full size; saveAvatar2File re-encodes it as PNG
                    // for upload.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    saveAvatar2File(bitmap,mapname);
                }
                break;

            case R.id.ll_diqu: //选择所在地区
                Intent intent = new Intent(getActivity(), CityIndexActivity.class);
                // Request code 10086 is handled in onActivityResult, which reads back cityname and
                // cityid.
                startActivityForResult(intent, 10086);
                break;

            case R.id.ll_pindao: //选择所属频道
                // The picker is started without a result; its choice comes back as a PinDai1MSG
                // with type "qiye", and the current first-level ids go along in the bundle.
                Intent intents = new Intent(getActivity(), PinDao1ActivityNew.class);
                intents.putExtra("count",count);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) idlist1);
                intents.putExtras(bundle);
                intents.putExtra("type", "qiye");
                startActivity(intents);
                break;
        }
    }



    /**
     * Called from onCreateShop with the two uploaded names; every other value is read from the
     * views and fields at that moment.
     */
    private void createShop(String cardimage,String business) {
        CreateShopParams params = new CreateShopParams();
        params.set_t(getToken());
        // "2" marks an enterprise shop, "1" a personal one.
        params.setShop_cate("2"); //shop_cate 1个人,2企业
        params.setShop_name(edQiyeMingchneg.getText().toString()); //店铺名称
        params.setShop_main(edYingyefanwei.getText().toString()); //主营业务
        params.setChanel_id(idlist2);//类别id 频道二级id
        params.setChanel_pid(idlist1);//父类别id 频道一级
        params.setStorer(edShenqingname.getText().toString()); //申请人
        params.setShop_card(edIdNumber.getText().toString()); //身份证号码
        params.setCard_image(cardimage);//手持身份证
        params.setShop_tel(edPhoneNumber.getText().toString()); //联系电话
        params.setAddr(cityid);  //申请人地址id
        params.setShop_addr(edAddress.getText().toString());  //店铺详细地址
        params.setBusiness_img(business);   //营业执照
        params.setBusiness_number(edZhizhaoNumber.getText().toString());//营业执照号码
        params.setManager(edQiyepersonName.getText().toString());  //企业法人
        params.setFull_name(edQiyeName.getText().toString());  //企业全称
        // Coordinates go out as decimal strings, e.g. 116.4 becomes "116.4"; they stay 0.0 if
        // neither a fix nor a ShopCreateMsg set them.
        params.setLongitude(longitude + "");
        params.setLatitude(latitude + "");

        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.createShop(params).enqueue(new Callback<DetailParamsResult>() {
            @Override
            public void onResponse(Call<DetailParamsResult> call, Response<DetailParamsResult> response) {
                DetailParamsResult body = response.body();
                // Dismissed before the body is checked, so every response path closes the dialog.
                DialogManager.dimissDialog();
                if (body == null) {
                    showToast("请检查您的网络");
                    return;
                }
                // Flag 0 means accepted: the hosting activity finishes and the success screen
                // opens. Any other flag shows the server message and leaves the form open for
                // another try.
                if (body.getFlag() == 0){
                    showToast("审核资料提交成功");
                    getActivity().finish();
                    startActivity(new Intent(getActivity(), CreateShopSuccessActivity.class));
                }else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<DetailParamsResult> call, Throwable t) {
                showToast("请检查您的网络");
                DialogManager.dimissDialog();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // District picker result; the detailed address is cleared because it belonged to the
            // previous district.
            case 10086:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String cityname = data.getStringExtra("cityname");
                    cityid = data.getStringExtra("cityid");
                    tvDiqu.setText(cityname);
                    edAddress.setText("");
                }
                break;
            // 拍照返回，压缩后保存到本地
            case REQUEST_TAKE_PICTURE1:
                // The camera wrote into the file named tempName. It is downsampled, re-encoded as
                // JPEG at quality 100 and written to a new timestamp-named file, whose path is
                // stored in bendilist.
                if (resultCode == Activity.RESULT_OK) {
                    File temp = FileUtil.getFile(tempName);
                    String path = temp.getAbsolutePath();

                    try {
                        Bitmap bitmap = decodeSampledBitmapFromResource(path, 300, 300);
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        File compressedFile = FileUtil.getFile(System.currentTimeMillis() + ".png");
                        String absolutePath = compressedFile.getAbsolutePath();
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
                        bendilist.put(typename, absolutePath);
                        setImg2View(bitmap, new File(absolutePath));
                    } catch (Exception e1) {

                    }

                }
                break;
            // default sits before the album case, but a switch matches by label, so album results
            // still reach the case below.
            default:
                break;

            case REQUEST_SELECT_ALBUM1:
                // A cancelled pick is ignored.
                if (data != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        ContentResolver resolver = getActivity().getContentResolver();
                        Uri originalUri = data.getData();
                        try {
                            // The full-size bitmap is turned into JPEG bytes so that the byte
                            // overload can downsample it; the smaller image is encoded again, and
                            // those bytes are both decoded for the preview and written to file.
                            Bitmap bm = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                            ByteArrayOutputStream as = new ByteArrayOutputStream();
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, as);
                            Bitmap bitmaps = decodeSampledBitmapFromResource(as.toByteArray(), 300, 300);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            bitmaps.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bos.toByteArray(), 0, bos.toByteArray().length);

                            File compressedFile = FileUtil.getFile(System.currentTimeMillis() + ".png");
                            String absolutePath = compressedFile.getAbsolutePath();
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
                            // As in the camera path, the file path is filed under typename.
                            bendilist.put(typename, absolutePath);
                            setImg2View(bitmap, compressedFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }

    }

    /**
     * 点击选择拍照或相册
     */

    public void changeStorePicture() {
        // Offers camera, album or cancel; touching outside does not close the dialog, and each
        // choice dismisses it after starting its picker.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view_Alert = LayoutInflater.from(getActivity()).inflate(
                R.layout.store_picture_choose_alert, null);
        builder.setView(view_Alert);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        TextView tvCamera = (TextView) view_Alert.findViewById(R.id.tv_camera);
        TextView tvAlbum = (TextView) view_Alert.findViewById(R.id.tv_album);
        TextView tvCancel = (TextView) view_Alert.findViewById(R.id.tv_cancel);
        // 拍照监听
        tvCamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                takePicture();
                dialog.dismiss();
            }
        });

        // 选择相册监听
        tvAlbum.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectFromAlbum();
                dialog.dismiss();
            }
        });

        // 取消选择监听
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    private void selectFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_SELECT_ALBUM1);
    }

    private void takePicture() {
        // 激活相机
        tempName = System.currentTimeMillis() + ".png";
        File file = FileUtil.getFile(tempName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this file rather than returning it in the result
        // intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        // 启动拍摄
        startActivityForResult(intent, REQUEST_TAKE_PICTURE1);
    }

    public void setImg2View(Bitmap photo, File photoFile) {
        // Any typename other than "card" or "yingye" leaves both views unchanged.
        if (typename.equals("card")) {
            Glide.with(getContext())
                    .load(photoFile)
                    .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 4))
                    .into(ivIdzhao1);
        } else if (typename.equals("yingye")) {
            Glide.with(getContext())
                    .load(photoFile)
                    .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 4))
                    .into(ivZhizhao1);
        }
    }

    /**
     * Uploads one photo as PNG bytes. On flag "0" the returned name is put into imagList under
     * mapname and a CreateShopMsg is posted. An error flag or a null body dismisses the loading
     * dialog and shows a toast, while a network failure only dismisses it.
     */
    private void saveAvatar2File(Bitmap photo, final String mapname) {
        ByteArrayOutputStream fOut = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        // 将流保存到byte
        UpLoadImageParams params = new UpLoadImageParams();
        params.set_t(getToken());
        params.setImage(fOut.toByteArray());
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.upLoadImage(params).enqueue(new Callback<UpLoadImageResult>() {
            @Override
            public void onResponse(Call<UpLoadImageResult> call, Response<UpLoadImageResult> response) {
                UpLoadImageResult body = response.body();
                if (body == null) {
                    DialogManager.dimissDialog();
                    showToast("请检查您的网络");
                    return;
                }
                // Compared as the string "0" here, while createShop's flag is numeric.
                if (body.getFlag().equals("0")) {
                    String image = body.getData().getImage();
                    imagList.put(mapname,image);
                    EventBus.getDefault().post(new CreateShopMsg());
                } else {
                    DialogManager.dimissDialog();
                    showToast(body.getMsg());
                }
            }
            @Override
            public void onFailure(Call<UpLoadImageResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });
    }

    /**
     * Returns the sampling factor from bounds already read into options. Each side's ratio is
     * rounded and the smaller one wins, so both sides stay at or near the target. Example: 1200 by
     * 900 against 300 by 300 gives ratios 4 and 3, so 3, about 400 by 300.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // One side over target enables the calculation, yet 400 by 200 still yields 1, since 1.33
        // and 0.67 both round to 1.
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
     * Two passes over the same bytes: the first only reads width and height, the second decodes at
     * the computed factor.
     */
    public static Bitmap decodeSampledBitmapFromResource(byte[] res,
                                                         int reqWidth, int reqHeight) {
// 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(res, 0, res.length, options);
// 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
// 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(res, 0, res.length, options);
        return bitmap;
    }


    /**
     * The same two passes, reading from a file path; used for the camera photo.
     */
    public static Bitmap decodeSampledBitmapFromResource(String path,
                                                         int reqWidth, int reqHeight) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

}
