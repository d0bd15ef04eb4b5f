/*
 * Lets the user pick at most three first-level channels and hands the choice back through
 * EventBus. initViews calls initMyPindao, which loads the shop's current channel ids into myIdList
 * and then always calls pindao. pindao fetches the full channel list, drops any channel whose name
 * contains "招聘", marks the ones already held, and fills PinDaoAdapter. Tapping a row's icon
 * toggles its selection, and tapping the row opens PinDao2Activity with that channel's
 * second-level entries. Confirming builds a PinDai1MSG from every chosen channel, finishes the
 * activity and posts the message.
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
import com.obveren.muqian.domain.event.PinDai1MSG;
import com.obveren.muqian.domain.params.ShopPinDaoParams;
import com.obveren.muqian.domain.result.PinDaoListResult;
import com.obveren.muqian.domain.result.ShopPinDaoResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PinDao1ActivityNew extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * Its list is the single source of selection state; every handler below reads is_choose back
     * from adapter.getList().
     */
    private PinDaoAdapter adapter;
    private int count;
    /**
     * Channel ids passed in by the caller under "list"; they are used only when the shop-channel
     * request answers with a flag other than "0".
     */
    private List<String> idlist;
    private int countNum = 0;
    private String type;

    /**
     * Ids of channels already held, filled by initMyPindao before pindao runs, so pindao can mark
     * them as chosen.
     */
    List<String> myIdList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pindao;
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        count = intent.getIntExtra("count", 0);
        // Copied unchanged into the posted message, so the receiver can tell which caller opened
        // this screen.
        type = intent.getStringExtra("type");
        idlist = (List<String>) getIntent().getSerializableExtra("list");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("一级频道");

        adapter = new PinDaoAdapter(this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mEasyRecylerView.setAdapter(adapter);

        // Only initMyPindao is started here; it calls pindao from every branch of its callbacks,
        // so the two requests always run one after the other.
        initMyPindao();
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // The current selections are counted first, so a new pick can be refused once the
                // limit is reached.
                int num = 0;
                List<PinDaoListResult.DataBean.ListBean> list = adapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    PinDaoListResult.DataBean.ListBean listBean = list.get(i);
                    if (listBean.getIs_choose().equals("1")) {
                        num++;
                    }
                }
                // Deselecting always succeeds; selecting needs fewer than three chosen. With three
                // chosen, tapping an unchosen row only shows the toast and changes nothing.
                if (list.get(position).getIs_choose().equals("0")) {
                    if (num >= 3) {
                        showToast("最多选择3个一级频道");
                    } else {
                        PinDaoListResult.DataBean.ListBean listBean = list.get(position);
                        listBean.setIs_choose("1");
                        adapter.updateData(position, listBean);
                    }
                } else {
                        PinDaoListResult.DataBean.ListBean listBean = list.get(position);
                        listBean.setIs_choose("0");
                        adapter.updateData(position, listBean);
                }
            }
        });
        adapter.setOnTwoClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // Second-level entries of the tapped channel are sent as a Serializable extra,
                // which PinDao2Activity reads under the same "list" key.
                List<PinDaoListResult.DataBean.ListBean.AllBean> all = adapter.getList().get(position).getAll();
                Intent intent = new Intent(PinDao1ActivityNew.this, PinDao2Activity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) all);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_ok:
                // Counts the chosen rows into the countNum field, and only a count of zero blocks
                // confirmation.
                List<PinDaoListResult.DataBean.ListBean> list = adapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    PinDaoListResult.DataBean.ListBean listBean = list.get(i);
                    if (listBean.getIs_choose().equals("1")) {
                        countNum++;
                    }
                }
                if (countNum == 0) {
                    showToast("请选择频道");
                } else {
                    PinDai1MSG msg = new PinDai1MSG();
                    List<PinDaoListResult.DataBean.ListBean> adapterList = adapter.getList();

                    // The id and name lists are filled in the same loop, so index i of each
                    // describes the same first-level channel.
                    List<String> oneidlist = new ArrayList<>();
                    List<String> onenamelist = new ArrayList<>();

                    List<String> twoidlist = new ArrayList<>();
                    for (int i = 0; i < adapterList.size(); i++) {
                        if (adapterList.get(i).getIs_choose().equals("1")){
                            oneidlist.add(adapterList.get(i).getId());
                            onenamelist.add(adapterList.get(i).getName());
                            // Every second-level id of a chosen channel is added. Two chosen
                            // channels with 3 and 2 children give a twoidlist of 5 ids.
                            for (int j = 0; j < adapterList.get(i).getAll().size(); j++) {
                                twoidlist.add(adapterList.get(i).getAll().get(j).getId());
                            }
                        }
                    }
                    msg.setIdlist1(oneidlist);
                    msg.setNamelist1(onenamelist);
                    msg.setType(type);
                    msg.setIdlist2(twoidlist);
                    // The activity is finished before the post; subscribers receive the same msg
                    // object that was filled above.
                    finish();
                    EventBus.getDefault().post(msg);
                }
                break;
        }
    }

    private void pindao() {
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        // The channel list request sends a bare Object as its body.
        m.pindaoList(new Object()).enqueue(new Callback<PinDaoListResult>() {
            @Override
            public void onResponse(Call<PinDaoListResult> call, Response<PinDaoListResult> response) {
                PinDaoListResult body = response.body();
                if (body.getFlag().equals("0")) {
                    List<PinDaoListResult.DataBean.ListBean> lists = body.getData().getList();
                    // Removals are made on this copy while the loop walks the original lists, so
                    // indices in the loop do not shift.
                    List<PinDaoListResult.DataBean.ListBean> list = new ArrayList<>();
                    list.addAll(lists);
                    for (int i = 0; i < lists.size(); i++) {
                        // Channels are removed by object, not by index; every name containing "招聘"
                        // is left out of the shown list.
                        if (lists.get(i).getName().contains("招聘")){
                            list.remove(lists.get(i));
                        }
                    }
                    for (int i = 0; i < list.size(); i++) {
                        PinDaoListResult.DataBean.ListBean listBean = list.get(i);
                        // A channel is marked when its id equals any held id. For example, with
                        // myIdList of ["5","9"], the channels with ids "5" and "9" start as
                        // chosen.
                        for (int j = 0; j < myIdList.size(); j++) {
                            if (list.get(i).getId().equals(myIdList.get(j))) {
                                listBean.setIs_choose("1");
                            }
                        }
                        list.set(i, listBean);
                    }
                    // addData appends, so the list is filled once per screen, after the held ids
                    // are already known.
                    adapter.addData(list);

                } else {
                    // When the flag is not "0", the server's message is shown and the list stays
                    // empty.
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<PinDaoListResult> call, Throwable t) {
                showToast("System Error!");
            }
        });
    }

    private void initMyPindao() {
        ShopPinDaoParams params = new ShopPinDaoParams();
        params.set_t(getToken());
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.shopPinDao(params).enqueue(new Callback<ShopPinDaoResult>() {
            @Override
            public void onResponse(Call<ShopPinDaoResult> call, Response<ShopPinDaoResult> response) {
                ShopPinDaoResult body = response.body();
                // An empty body skips the held-channel step, so the full list still loads with
                // nothing preselected.
                if (body == null) {
                    pindao();
                    return;
                }
                if (body.getFlag().equals("0")) {
                    List<ShopPinDaoResult.DataBean.ListBean> list = body.getData().getList();
                    if (list.size() != 0) {
                        for (int i = 0; i < list.size(); i++) {
                            myIdList.add(list.get(i).getId());
                        }
                    }
                }else {
                    // Any flag other than "0" falls back to the ids handed in through the intent.
                    myIdList.addAll(idlist);
                }
                pindao();
            }

            @Override
            public void onFailure(Call<ShopPinDaoResult> call, Throwable t) {
                // A network failure still loads the channel list, with no preselection.
                pindao();
            }
        });
    }
}
