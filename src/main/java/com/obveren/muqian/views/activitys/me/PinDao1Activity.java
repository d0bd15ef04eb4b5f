/*
 * Lists first-level channels and opens PinDao2Activity for the clicked one. initVariables reads
 * count, type and the already chosen ids from the Intent. pindao() fetches the channel list once
 * and appends it to the adapter, while a PinDaoListMsg replaces the adapter's contents. On a
 * click, each nested entry is tagged with its parent's name and id, entries whose id is in idlist
 * are flagged, and the list, idlist, type and clicked position go to the next screen.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.PinDaoListMsg;
import com.obveren.muqian.domain.result.PinDaoListResult;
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

public class PinDao1Activity extends CustomBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    @BindView(R.id.tv_ok)
    TextView tv_ok;


    private PinDaoAdapter adapter;
    private int count;
    private String type;
    private List<String> idlist;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_pindao;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        count = intent.getIntExtra("count", 0);
        type = intent.getStringExtra("type");
        // "list" must hold a List<String>; the click handler loops over it, so the caller has to
        // supply it.
        idlist = (List<String>) getIntent().getSerializableExtra("list");

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // tv_ok is hidden here; its id is still bound to onClick, but only back is handled.
        tv_ok.setVisibility(View.GONE);
        toolbarTitle.setText("一级频道");
        adapter = new PinDaoAdapter(this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mEasyRecylerView.setAdapter(adapter);
        pindao();
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // The adapter's own list is changed in place, so the parent fields and flags stay
                // on it after the next screen returns.
                List<PinDaoListResult.DataBean.ListBean> list = adapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    PinDaoListResult.DataBean.ListBean bean = list.get(i);
                    List<PinDaoListResult.DataBean.ListBean.AllBean> all = list.get(i).getAll();
                    for (int j = 0; j < all.size(); j++) {
                        PinDaoListResult.DataBean.ListBean.AllBean allBean = all.get(j);
                        allBean.setOnename(list.get(i).getName());
                        allBean.setOneid(list.get(i).getId());
                        all.set(j, allBean);
                        // Each entry is compared with every id; a match sets the flag, and a miss
                        // leaves the flag as it was. For example, idlist ["7"] flags only entries
                        // whose id is "7".
                        for (int m = 0; m < idlist.size(); m++) {
                            if (idlist.get(m).equals(all.get(j).getId())) {
                                PinDaoListResult.DataBean.ListBean.AllBean bean1 = all.get(j);
                                bean1.setFalg(true);
                                all.set(j, bean1);
                            }
                        }
                    }
                    bean.setAll(all);
                    list.set(i, bean);
                }
                Intent intent = new Intent(PinDao1Activity.this, PinDao2Activity.class);
                intent.putExtra("type", type);
                intent.putExtra("position", position);
                Bundle bundle = new Bundle();
                // Both lists must be Serializable at runtime to go into the Bundle; the casts
                // throw otherwise.
                bundle.putSerializable("idlist", (Serializable) idlist);
                bundle.putSerializable("list", (Serializable) list);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(PinDaoListMsg msg){
        // The adapter is cleared first, so the message's list replaces the shown channels instead
        // of being appended.
        adapter.clear();
        List<PinDaoListResult.DataBean.ListBean> list = msg.getList();
        adapter.addData(list);
    }



    @OnClick({R.id.back, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    private void pindao() {
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        // Sends an empty Object as the request body; a null body or a flag other than "0" leaves
        // the adapter unchanged.
        Call<PinDaoListResult> call = m.pindaoList(new Object());
        call.enqueue(new Callback<PinDaoListResult>() {
            @Override
            public void onResponse(Call<PinDaoListResult> call, Response<PinDaoListResult> response) {
                PinDaoListResult body = response.body();
                if (body != null && body.getFlag().equals("0")) {
                    List<PinDaoListResult.DataBean.ListBean> list = body.getData().getList();
                    adapter.addData(list);
                }

            }

            @Override
            public void onFailure(Call<PinDaoListResult> call, Throwable t) {
                // A network failure shows a toast and nothing else.
                showToast("System Error!");
            }
        });
    }


}
