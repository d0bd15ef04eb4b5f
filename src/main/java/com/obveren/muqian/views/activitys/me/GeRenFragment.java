/*
 * Collects an individual applicant's shop application, fills the location fields from an AMap
 * location fix or from other screens, and submits it in two network steps. initMap starts the
 * location client, and onLocationChanged, the EventBus handlers onEvent and onPInDao, and the city
 * picker's activity result all write the shared fields cityid, latitude, longitude and the address
 * views, so whichever arrives last wins. The ID photo comes from the camera or the album through
 * onActivityResult, is downsampled, and is stored as PNG bytes in idPhotoBytes by setImg2View. On
 * submit, isnull validates the form, saveAvatar2File uploads the photo, and createShop runs only
 * after an upload response with flag "0", sending the form with the returned image path.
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

public class GeRenFragment extends CustomBaseFragment implements AMapLocationListener {


    /**
     * Request codes matched in onActivityResult; the city picker uses the literal 10010 instead of
     * a constant.
     */
    private static final int REQUEST_TAKE_PICTURE = 0;//相机
    private static final int REQUEST_SELECT_ALBUM = 1;//相册
    private static final int REQUEST_CUTTING = 2;//裁切

    /**
     * Set only by a successful location fix; adCode is copied into cityid and adname is shown in
     * tvDiqu.
     */
    private String adCode;
    private String adname;

    @BindView(R.id.ed_dianpu_name)
    ContainsEmojiEditText edDianpuName;
    @BindView(R.id.ed_yingyefanwei)
    ContainsEmojiEditText edYingyefanwei;
    @BindView(R.id.tv_pindao)
    TextView tvPindao;
    @BindView(R.id.ed_shenqingname)
    ContainsEmojiEditText edShenqingname;
    @BindView(R.id.ed_id_number)
    EditText edIdNumber;
    @BindView(R.id.iv_idzhao1)
    ImageView ivIdzhao1;
    @BindView(R.id.iv_idzhao2)
    ImageView ivIdzhao2;
    @BindView(R.id.ed_phone_number)
    EditText edPhoneNumber;
    @BindView(R.id.tv_diqu)
    TextView tvDiqu;
    @BindView(R.id.ed_address)
    TextView edAddress;

    /**
     * PNG bytes of the chosen ID photo, set by setImg2View and replaced on each pick; while it is
     * null, isnull reports the photo as missing and blocks submission.
     */
    private byte[] idPhotoBytes;
    /**
     * File name handed to the camera by takePicture and read back in the REQUEST_TAKE_PICTURE
     * branch, so both resolve the same FileUtil file.
     */
    private String tempName;
    /**
     * Area code sent as addr by createShop; overwritten by the location fix, the ShopCreateMsg
     * event and the city picker, whichever comes last.
     */
    private String cityid = "";

    /**
     * The arguments bundle is empty and nothing in this class reads it.
     */
    public static GeRenFragment newInstance() {
        Bundle args = new Bundle();
        GeRenFragment fragment = new GeRenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Sent as strings by createShop; both stay 0.0 until a location fix or a ShopCreateMsg with
     * result "101" sets them.
     */
    private double latitude;
    private double longitude;
    /**
     * Requests high-accuracy locating every 2000 ms with this fragment as listener;
     * onLocationChanged stops the client after the first successful fix, while failed fixes do not
     * stop it.
     */
    public void initMap(Context context){
        //初始化定位
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }


    //高德地图定位
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location is ignored, and a non-zero error code only toasts and logs, leaving
        // earlier field values untouched.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                latitude = amapLocation.getLatitude();//获取纬度
                longitude = amapLocation.getLongitude();//获取经度

                adCode = amapLocation.getAdCode();//获取区域编码
                adname = amapLocation.getDistrict();

                //停止定位
                mlocationClient.stopLocation();

                // City, district, street and AOI name are joined with no separators.
                edAddress.setText(amapLocation.getCity()+ amapLocation.getDistrict() + amapLocation.getStreet()+amapLocation.getAoiName());
                tvDiqu.setText(adname);
                // Overwrites any area chosen in the city picker before this fix arrived.
                cityid = adCode;
            } else {
                // 定位错误
                showToast("定位失败");
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_geren, container, false);
        // Views are bound before EventBus registration so that the event handlers can touch them;
        // registration is undone in onDestroy.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both image views get placeholder drawables with centre crop and 4-unit rounded corners;
        // ivIdzhao1 is later replaced by the chosen photo, while ivIdzhao2 keeps its placeholder.
        Glide.with(getContext()).load(R.mipmap.add_apply3x).transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 4)).into(ivIdzhao1);
        Glide.with(getContext()).load(R.mipmap.idcard3x).transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 4)).into(ivIdzhao2);
        ivIdzhao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStorePicture();
            }
        });
        //详细地址
        edAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current area text is saved under "map_city1" before opening the address
                // picker with type "101"; onEvent reacts to a ShopCreateMsg whose result is "101".
                Remember.putString("map_city1", tvDiqu.getText().toString());
                Intent intent = new Intent(getActivity(), SelectAddressActivity.class);
                intent.putExtra("type", "101");
                startActivity(intent);
            }
        });
        //初始化地图
        initMap(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers a fragment that is destroyed before onViewCreated has run initMap.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    /**
     * Channel ids from the channel picker: idlist1 is sent as chanel_pid and passed back to the
     * picker as "list", and idlist2 is sent as chanel_id.
     */
    private List<String> idlist1 = new ArrayList<>();
    private List<String> idlist2 = new ArrayList<>();

    @Subscribe
    public void onPInDao(PinDai1MSG msg) {
        // Only messages typed "geren" apply. Each name gets a trailing space, so ["A","B"] shows
        // "A B ". The text colour switches to #333333, and isnull detects "no channel" by
        // comparing the text with the hint string.
        if (msg.getType().equals("geren")) {
            idlist1 = msg.getIdlist1();
            idlist2 = msg.getIdlist2();
            List<String> name2 = msg.getNamelist1();
            String name = "";
            for (int i = 0; i < name2.size(); i++) {
                name = name + name2.get(i) + " ";
            }
            tvPindao.setText(name);
            tvPindao.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Subscribe
    public void onEvent(ShopCreateMsg msg) {
        // Applies the address picker's choice: the address text and the coordinates come from
        // Remember keys, and the area name and cityid come from the message. Double.parseDouble
        // requires the stored coordinate strings to be numeric.
        if (msg.getResult().equals("101")) {
            edAddress.setText(Remember.getString("map_address2", ""));
            tvDiqu.setText(msg.getAdNmae());
            cityid = msg.getCityid();
            longitude = Double.parseDouble(Remember.getString("aaaaaaaaaa11111", ""));
            latitude = Double.parseDouble(Remember.getString("aaaaaaaaaa22222", ""));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        ContentResolver cr;
        Bitmap bitmap;
        switch (requestCode) {
            // The camera writes to the file named by tempName, and the result intent is not read.
            // The image is downsampled toward 300x300 and written as JPEG to a new timestamped
            // file. Any exception leaves idPhotoBytes and the preview unchanged.
            case REQUEST_TAKE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    File temp = FileUtil.getFile(tempName);
                    String path = temp.getAbsolutePath();
                    try {
                        // The two-pass decode by path keeps large camera images from being loaded
                        // at full size.
                        bitmap = decodeSampledBitmapFromResource(path, 300, 300);
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        // The written file only feeds the Glide preview; the upload bytes come
                        // from setImg2View re-encoding the bitmap.
                        File compressedFile = FileUtil.getFile(System.currentTimeMillis() + ".png");
                        String absolutePath = compressedFile.getAbsolutePath();
                        FileOutputStream stream;
                        try {
                            stream = new FileOutputStream(absolutePath);
                            stream.write(bos.toByteArray(), 0, bos.toByteArray().length);
                            stream.flush();
                            stream.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        setImg2View(bitmap, new File(absolutePath));
                    } catch (Exception e) {

                    }
                }
                break;
            case REQUEST_SELECT_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        cr = getActivity().getContentResolver();
                        uri = data.getData();
                        try {
                            // The picked image is loaded at full size and re-encoded to JPEG bytes
                            // so that the byte-array overload of decodeSampledBitmapFromResource
                            // can downsample it.
                            Bitmap bm = MediaStore.Images.Media.getBitmap(cr, uri);
                            ByteArrayOutputStream as = new ByteArrayOutputStream();
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, as);
                            Bitmap bitmaps = decodeSampledBitmapFromResource(as.toByteArray(), 300, 300);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            bitmaps.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            // bitmap1 is decoded from the same bytes that are written to
                            // compressedFile, so the preview and the upload start from the same
                            // pixels.
                            Bitmap bitmap1 = BitmapFactory.decodeByteArray(bos.toByteArray(), 0, bos.toByteArray().length);
                            File compressedFile = FileUtil.getFile(System.currentTimeMillis() + ".png");
                            String absolutePath = compressedFile.getAbsolutePath();

                            FileOutputStream stream;
                            try {
                                stream = new FileOutputStream(absolutePath);
                                stream.write(bos.toByteArray(), 0, bos.toByteArray().length);
                                stream.flush();
                                stream.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            setImg2View(bitmap1, compressedFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // City picker result: sets the area text and cityid and clears the detailed address,
            // which belonged to the old area. A cancelled pick or null data changes nothing.
            case 10010:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String cityname = data.getStringExtra("cityname");
                        cityid = data.getStringExtra("cityid");
                        tvDiqu.setText(cityname);
                        edAddress.setText("");
                    }
                }
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.ll_pindao, R.id.ll_diqu, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // isnull returns true when any check fails; only a valid form shows the loading
                // dialog and starts the upload, and the chain either ends in createShop or
                // dismisses the dialog.
                if (!isnull()) {
                    DialogManager.showLoading(getActivity());
                    saveAvatar2File();
                }
                break;
            case R.id.ll_pindao:
                // Opens the channel picker with idlist1 as the current selection; count is passed
                // as 0, because nothing in this class changes it. The choice comes back as a
                // PinDai1MSG.
                Intent intents = new Intent(getActivity(), PinDao1ActivityNew.class);
                intents.putExtra("count", count);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) idlist1);
                intents.putExtras(bundle);
                intents.putExtra("type", "geren");
                startActivity(intents);
                break;
            case R.id.ll_diqu:
                Intent intent = new Intent(getActivity(), CityIndexActivity.class);
                // The result arrives in onActivityResult under request code 10010.
                startActivityForResult(intent, 10010);
                break;
            default:
                break;
        }
    }

    /**
     * Second submission step, reached only from a successful upload with the server's image path.
     * shop_cate is fixed to "1", and the coordinates go out as Double strings, e.g. "0.0" when
     * neither locating nor address selection set them.
     */
    private void createShop(String cardimge) {
        CreateShopParams params = new CreateShopParams();
        params.set_t(getToken());
        params.setShop_cate("1");
        params.setShop_name(edDianpuName.getText().toString());
        params.setShop_main(edYingyefanwei.getText().toString());
        params.setChanel_id(idlist2);
        params.setChanel_pid(idlist1);
        params.setStorer(edShenqingname.getText().toString());
        params.setShop_card(edIdNumber.getText().toString());
        params.setCard_image(cardimge);
        params.setShop_tel(edPhoneNumber.getText().toString());
        params.setAddr(cityid);
        params.setShop_addr(edAddress.getText().toString());
        params.setLongitude(longitude + "");
        params.setLatitude(latitude + "");
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.createShop(params).enqueue(new Callback<DetailParamsResult>() {
            @Override
            public void onResponse(Call<DetailParamsResult> call, Response<DetailParamsResult> response) {
                // Retrofit gives a null body for unsuccessful responses, which is reported as a
                // network problem; the loading dialog is dismissed on every path.
                DetailParamsResult body = response.body();
                DialogManager.dimissDialog();
                if (body == null) {
                    showToast("请检查您的网络");
                    return;
                }
                // Flag 0 finishes this activity and opens the success screen; any other flag shows
                // the server's message and keeps the form for another try.
                if (body.getFlag() == 0) {
                    showToast("审核资料提交成功");
                    getActivity().finish();
                    startActivity(new Intent(getActivity(), CreateShopSuccessActivity.class));
                } else {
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

    /**
     * 选择图片
     */
    public void changeStorePicture() {
        // Dialog offering camera, album or cancel; each button dismisses it, and touches outside
        // it do not.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view_Alert = LayoutInflater.from(getActivity()).inflate(R.layout.store_picture_choose_alert, null);
        builder.setView(view_Alert);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        TextView tvCamera = (TextView) view_Alert.findViewById(R.id.tv_camera);
        TextView tvAlbum = (TextView) view_Alert.findViewById(R.id.tv_album);
        TextView tvCancel = (TextView) view_Alert.findViewById(R.id.tv_cancel);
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
     * 从相册选择
     */
    private void selectFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // The picked image comes back in the REQUEST_SELECT_ALBUM branch through data.getData().
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_SELECT_ALBUM);
    }

    private void takePicture() {
        // 创建拍照存储的图片文件
        tempName = System.currentTimeMillis() + ".png";
        File file = FileUtil.getFile(tempName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the photo to this file: Uri, so the result branch reopens the file
        // through tempName instead of reading the intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, REQUEST_TAKE_PICTURE);
    }

    /**
     * Uploads idPhotoBytes first; a flag "0" response stores the returned path under "card" in
     * imagList and hands it to createShop, which then dismisses the loading dialog. Every other
     * outcome dismisses it here, and onFailure does so without a toast.
     */
    private void saveAvatar2File() {
        UpLoadImageParams params = new UpLoadImageParams();
        params.set_t(getToken());
        params.setImage(idPhotoBytes);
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
                // The upload flag is compared as the string "0", unlike the numeric flag checked
                // in createShop.
                if (body.getFlag().equals("0")) {
                    String image = body.getData().getImage();
                    imagList.put("card", image);
                    createShop(imagList.get("card"));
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
     * Returns true (incomplete) at the first failing check, in the order shown, and toasts that
     * field's message; it returns false only when every check passes. The empty checks use the raw
     * text, so whitespace-only input passes, except for the phone number, which is trimmed before
     * ValidateUtils.isMobileNO.
     */
    private boolean isnull() {
        boolean b = true;
        if (edDianpuName.getText().toString().equals("")) {
            showToast("店铺名称不能为空");
        } else if (edYingyefanwei.getText().toString().equals("")) {
            showToast("营业范围不能为空");
        } else if (tvPindao.getText().toString().equals("最多可选择三个频道")) {
            showToast("请选择频道");
        } else if (edShenqingname.getText().toString().equals("")) {
            showToast("联系人姓名不能为空");
        } else if (edIdNumber.getText().toString().equals("")) {
            showToast("身份证号码不能为空");
        } else if (idPhotoBytes == null) {
            showToast("请添加手持身份证照");
        } else if (edPhoneNumber.getText().toString().equals("")) {
            showToast("联系电话不能为空");
        } else if (!ValidateUtils.isMobileNO(edPhoneNumber.getText().toString().trim())) {
            showToast("请输入正确的手机号");
        } else if (tvDiqu.getText().toString().equals("")) {
            showToast("请选择所在地区");
        } else if (edAddress.getText().toString().equals("")) {
            showToast("请选择详细地址");
        } else {
            b = false;
        }
        return b;
    }


    /**
     * Holds the uploaded image path under "card" between the upload response and createShop.
     */
    HashMap<String, String> imagList = new HashMap<>();
    private int count = 0;

    /**
     * 将图片显示到控件
     */
    public void setImg2View(Bitmap photo, File photoFile) {
        // The preview loads from the file, while the upload bytes come from re-encoding the bitmap
        // as PNG at quality 100.
        Glide.with(getContext()).load(photoFile).transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 4)).into(ivIdzhao1);
        //转成字节数组，用于上传
        ByteArrayOutputStream fOut = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        idPhotoBytes = fOut.toByteArray();
    }

    /**
     * Takes the smaller of the rounded height and width ratios, so neither side falls far below
     * the target. Example: 3000 wide by 4000 high with a 300x300 target gives widthRatio 10 and
     * heightRatio round(13.33)=13, so the result is 10, about 300x400. An image already within the
     * target keeps 1. BitmapFactory may round values that are not powers of two down.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

        }
        return inSampleSize;
    }

    /**
     * Two passes over the same bytes: the first only fills outWidth and outHeight, and the second
     * decodes with the computed inSampleSize. BitmapFactory returns null when the bytes are not a
     * decodable image.
     */
    public static Bitmap decodeSampledBitmapFromResource(byte[] res, int reqWidth, int reqHeight) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(res, 0, res.length, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(res, 0, res.length, options);
        return bitmap;
    }

    /**
     * Path version of the same two-pass decode, used for camera files; decodeFile returns null for
     * a missing or undecodable file.
     */
    public static Bitmap decodeSampledBitmapFromResource(String path, int reqWidth, int reqHeight) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }
}
