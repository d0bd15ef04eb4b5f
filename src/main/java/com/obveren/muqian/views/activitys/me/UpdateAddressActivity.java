/*
 * Edits a shop's region and street address and submits them for review. The screen starts from the
 * "addressDetails" extra, then replaces region, street and cityid with the shop info from
 * getUserInfo. Picking a region through CityIndexActivity sets a new cityid and clears the street;
 * a street picked through SelectAddressActivity comes back as a ShopCreateMsg on EventBus, with
 * the text read from Remember. Submit joins cityid and addressDetails with a comma and sends them
 * with type "1".
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.ShopCreateMsg;
import com.obveren.muqian.domain.params.UpDataShopParams;
import com.obveren.muqian.domain.params.UserInfoParams;
import com.obveren.muqian.domain.result.UpDataShopResult;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateAddressActivity extends CustomBaseActivity {
    @BindView(R.id.ll_diqu)
    LinearLayout ll_diqu;
    @BindView(R.id.tv_diqu)
    TextView tvDiqu;
    @BindView(R.id.ed_address)
    TextView edAddress;
    /**
     * Street sent on submit; set from the extra, the loaded shop info or onEvent, and emptied when
     * a new region is picked.
     */
    private String addressDetails;
    /**
     * Region id sent on submit; null until the shop info loads or a region is picked.
     */
    private String cityid;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_update_address;
    }

    @Override
    public void initVariables() {
        addressDetails =  getIntent().getStringExtra("addressDetails");

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so onEvent receives messages only while this
        // activity is alive.
        EventBus.getDefault().register(this);
        // The extra shows in the region label only until the response below replaces it.
        if(addressDetails!=null && !addressDetails.equals("")){
            tvDiqu.setText(addressDetails);
        }


        UserInfoParams params = new UserInfoParams();
        params.set_t(getToken());
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                final   UserInfoResult  body = response.body();
                // A null body or a failed request leaves the fields as the extra set them, with no
                // message.
                if (body == null) return;
                if(body.getFlag().equals("0")){

                  UserInfoResult.DataBean bean = body.getData();
                    tvDiqu.setText(bean.getPass().getShop_info().getCity_name());
                    edAddress.setText(bean.getPass().getShop_info().getShop_addr());

                    addressDetails = bean.getPass().getShop_info().getShop_addr();

                    cityid =  bean.getPass().getShop_info().getAddr();

                }else{
                    showToast(body.getMsg());

                }

            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_diqu,R.id.ll_address_details,R.id.tv_eleast,R.id.tv_allQX})
    public void onClick( View view) {
        switch (view.getId()) {
            case R.id.ll_diqu:
                Intent intent = new Intent(this,CityIndexActivity.class);
                startActivityForResult(intent,10086);
                break;
            case R.id.ll_address_details:
                // Saves the shown region under "map_city1" before opening the picker with type
                // "100"; onEvent acts on the ShopCreateMsg whose result matches that "100".
                Remember.putString("map_city1",tvDiqu.getText().toString());
                Intent intent2 = new Intent(this,SelectAddressActivity.class);
                intent2.putExtra("type","100");
                startActivity(intent2);
                break;
            case R.id.tv_allQX:
               finish();
                break;
            case R.id.tv_eleast:

                // For cityid "12" and street "Main St 5" this gives "12,Main St 5"; a null part is
                // joined as the text "null".
                final  String s = cityid+","+addressDetails;

                UpDataShopParams params = new UpDataShopParams();
                params.setType("1");
                params.set_t(getToken());
                params.setInfo(s);
                MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
                m.updataShop(params).enqueue(new Callback<UpDataShopResult>() {
                    @Override
                    public void onResponse(Call<UpDataShopResult> call, Response<UpDataShopResult> response) {
                        UpDataShopResult body = response.body();
                        // On success the toast says the change awaits review and the screen
                        // closes; other flags show the server's msg.
                        if (body.getFlag().equals("0")) {

                            showToast("提交修改成功，请等待审核");
                             finish();
                            }
                        else {
                            showToast(body.getMsg());
                         }

                         }

                    @Override
                        public void onFailure(Call<UpDataShopResult> call, Throwable t) {

                        showToast("System Error!");
                    }
                });
                break;
        }
    }


    @Subscribe
    public void onEvent(ShopCreateMsg msg){
        // Other result codes are ignored; the street comes from Remember key "map_address2",
        // defaulting to empty, and the region name and id come from the message.
        if (msg.getResult().equals("100")){
            addressDetails = Remember.getString("map_address2","");
            edAddress.setText(Remember.getString("map_address2",""));
            tvDiqu.setText(msg.getAdNmae());
            cityid = msg.getCityid();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Matches the 10086 request code used for CityIndexActivity; resultCode is not
            // checked, only that data is non-null.
            case 10086:

                if(data!=null){

                    String cityname = data.getStringExtra("cityname");
                    cityid = data.getStringExtra("cityid");

                    tvDiqu.setText(cityname);

                    edAddress.setText("");
                    // A new region makes the old street invalid, so both the field and
                    // addressDetails are emptied until a new street is picked.
                    addressDetails = "";
                }
                break;
        }


    }

}
