/*
 * District/county agent screen. It requests the agent list with the saved token, puts the people
 * count and total into a header view, and fills DistrictandCountyAdapter with the entries. It
 * registers with EventBus in initViews and unregisters in onDestroy, and a GfhbMsg event reloads
 * the data. Clicks open the agent form, the clause screen, or a detail screen for the chosen
 * entry.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.GfhbMsg;
import com.obveren.muqian.domain.params.QuXianDaiLiParams;
import com.obveren.muqian.domain.result.QuXianDaiLiResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistrictandCountyActivity extends CustomBaseActivity {

    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.btn_daili)
    TextView btn_daili;
    private TextView people_count;
    private TextView perple_price;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private DistrictandCountyAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.districtandcount;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy, so the bus stops delivering
        // events once the activity is gone.
        EventBus.getDefault().register(this);
        toolbarTitle.setText("区县代理");
        // initView must run before initData, because the response callback writes into the adapter
        // and header TextViews created there.
        initView();
        btn_daili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DistrictandCountyActivity.this,QuXianActivity.class));
            }
        });
        initData();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



    }


    @Subscribe
    public void onEvent(GfhbMsg gfhbMsg) {
        // initData replaces the list contents only after a successful response, so the current
        // entries stay visible if the reload fails.
        initData();

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        View view= LayoutInflater.from(this).inflate(R.layout.head_daili_center,null);
        people_count = (TextView) view.findViewById(R.id.people_count);
        perple_price = (TextView) view.findViewById(R.id.perple_price);
        // The header is added before the adapter is set, and it is the view whose TextViews
        // initData fills.
        recyclerView.addHeaderView(view);
        adapter = new DistrictandCountyAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DistrictandCountyActivity.this, ShopClauseActivity.class);
                // ShopClauseActivity receives the type string "9".
                intent.putExtra("type","9");
                startActivity(intent);
            }
        });

        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
               Intent intent=new Intent(DistrictandCountyActivity.this,QuXianDaiLiTwoActivity.class);
                Bundle bundle=new Bundle();
                // The click position is reduced by one before indexing the adapter's list, so
                // position 1 reads entry 0. That entry's inner list is cast to Serializable to fit
                // in the bundle, and the cast throws at runtime if the list's class is not
                // Serializable.
                bundle.putSerializable("list", (Serializable) adapter.getList().get(position-1).getList());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }
    private void initData() {
        QuXianDaiLiParams quxiandaili=new QuXianDaiLiParams();
        quxiandaili.set_t(getToken());
        MeReposition m= RetrofitManger.initRetrofit().create(MeReposition.class);
        // Asynchronous request; the screen keeps its current contents until a response arrives.
        m.QuXian(quxiandaili).enqueue(new Callback<QuXianDaiLiResult>() {
            @Override
            public void onResponse(Call<QuXianDaiLiResult> call, Response<QuXianDaiLiResult> response) {

                QuXianDaiLiResult body=response.body();
                // A missing body shows the network prompt and leaves the list and header
                // unchanged.
                if(body==null){
                    showToast("请检查您的网络");
                    return;
                }

                // The flag is compared as the string "0"; any other value shows the server's
                // message without touching the list.
                if(body.getFlag().equals("0")){
                    List<QuXianDaiLiResult.DataBean.ListBean>data=body.getData().getList();
                    // Replaces the adapter contents. getSum is set as text directly, and getTotal is
                    // joined with "" to become a string.
                    adapter.clear();
                    adapter.addData(data);
                    people_count.setText(body.getData().getSum());
                    perple_price.setText(body.getData().getTotal()+"");

                }else{
                    showToast(body.getMsg());
                }
            }

            // Failures leave the current list in place and show the error message.
            @Override
            public void onFailure(Call<QuXianDaiLiResult> call, Throwable t) {
                showToast("请检查您的网络");
            }
        });

    }


}
