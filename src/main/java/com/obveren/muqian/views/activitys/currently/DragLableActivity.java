/*
 * Lets the user reorder channel labels for either the home or the shop screen, chosen by the
 * "type" intent extra. On start it fetches the server's channel list, copies it into DragBean
 * entries, then fetches user info and rearranges those entries to follow the order saved in
 * peoplejson or shopjson. When nothing is saved, initMainTitle fetches the list again and shows it
 * in server order. Every list given to the adapter starts with two placeholder entries. Saving
 * drops those two, serializes the rest with Gson and posts them to saveJson; on success it raises
 * a refresh event for the matching toolbar and closes.
 */
package com.obveren.muqian.views.activitys.currently;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.DragBean;
import com.obveren.muqian.domain.event.FlushShopToolbarEvent;
import com.obveren.muqian.domain.event.FlushToolbarEvent;
import com.obveren.muqian.domain.params.SaveJsonParams;
import com.obveren.muqian.domain.result.ChannelListResult;
import com.obveren.muqian.domain.result.SaveJsonResult;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.utils.UserInfoUtils;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DragLableActivity extends CustomBaseActivity {


    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.tv_rightbtn)
    TextView tvRightbtn;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    private String title;
    private DragLableAdapter adapter;
    /**
     * Either "home" or "shop"; it picks which saved JSON field is read and written and which
     * refresh event is posted.
     */
    private String type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_draglable;
    }

    @Override
    public void initVariables() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initViews() {
        // Views must be bound before initViews uses toolbarTitle, tvRightbtn and mEasyRecylerView.
        ButterKnife.bind(this);

        toolbarTitle.setText("频道管理");
        tvRightbtn.setText("保存");
        adapter = new DragLableAdapter(DragLableActivity.this, type);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mEasyRecylerView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, because the network callbacks fill it
        // directly.
        initData();
    }

    @OnClick({R.id.back, R.id.tv_rightbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_rightbtn:
                // The loading dialog is closed in both onResponse and onFailure of the save
                // request.
                DialogManager.showLoading(this);
                List<DragBean.ListBean> newlist = new ArrayList<>();
                List<DragBean.ListBean> list = adapter.getList();
                DragBean bean = new DragBean();
                // the first two entries are placeholders and are not saved
                for (int i = 0; i < list.size(); i++) {
                    if (i > 1) {
                        Log.e("======", "标题：" + list.get(i).getName());
                        newlist.add(list.get(i));
                    }
                }
                bean.setList(newlist);
                // serializeNulls writes fields that are null as explicit JSON nulls instead of
                // leaving them out.
                Gson gson = new GsonBuilder().serializeNulls().create();
                String s = gson.toJson(bean);
                SaveJsonParams params = new SaveJsonParams();
                params.set_t(getToken());
                // Only the field for the current type carries the list; the other is sent as an
                // empty string. Home maps to request type "1" and shop to "2".
                if (type.equals("home")) {
                    params.setType("1") ;
                    params.setPeoplejson(s);
                    params.setShopjson("");
                } else if (type.equals("shop")) {
                    params.setType("2");
                    params.setPeoplejson("");
                    params.setShopjson(s);
                }
                HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
                h.saveJson(params).enqueue(new Callback<SaveJsonResult>() {
                    @Override
                    public void onResponse(Call<SaveJsonResult> call, Response<SaveJsonResult> response) {
                        SaveJsonResult body = response.body();
                        // Closed before the body is checked, so the dialog goes away on every
                        // response path, including errors.
                        DialogManager.dimissDialog();
                        if (body == null) {
                            showToast("保存失败");
                            return;
                        }
                        // Flag "0" means the server accepted the list; any other flag shows the
                        // server's message and keeps the screen open.
                        if (body.getFlag().equals("0")) {
                            if (type.equals("home")) {
                                EventBus.getDefault().post(new FlushToolbarEvent());
                            } else if (type.equals("shop")) {
                                EventBus.getDefault().post(new FlushShopToolbarEvent());
                            }
                            finish();
                        } else {
                            showToast(body.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveJsonResult> call, Throwable t) {
                        // A network failure only closes the dialog, with no message, and leaves
                        // the screen open so the user can try again.
                        DialogManager.dimissDialog();
                    }
                });
                break;
        }
    }

    /**
     * Two chained requests: the channel list first, then user info inside its success callback, so
     * the saved order can be matched against the freshly fetched entries.
     */
    private void initData() {
        DialogManager.showLoading(this);
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.channelList(new Object()).enqueue(new Callback<ChannelListResult>() {
            @Override
            public void onResponse(Call<ChannelListResult> call, Response<ChannelListResult> response) {
                DialogManager.dimissDialog();
                final ChannelListResult body = response.body();
                // A null body means an unsuccessful or unparsable response; the user sees a toast
                // and the adapter stays empty.
                if (body == null) {
                    showToast("请求失败");
                    return;
                }
                if (body.getFlag().equals("0")) {
                    List<ChannelListResult.DataBean.ListBean> list = body.getData().getList();
                    // Final because the user-info callback below reads it after this method
                    // returns. Each server entry and its channels are copied field by field into
                    // the DragBean types, the same types used for the saved JSON, so entries can
                    // be compared by id.
                    final List<DragBean.ListBean> alist = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        List<DragBean.ListBean.ChannelBean> channellist = new ArrayList<>();
                        List<ChannelListResult.DataBean.ListBean.ChannelBean> channel = list.get(i).getChannel();
                        for (int i1 = 0; i1 < channel.size(); i1++) {
                            DragBean.ListBean.ChannelBean listBean = new DragBean.ListBean.ChannelBean();
                            listBean.setId(channel.get(i1).getId());
                            listBean.setDiscount(channel.get(i1).getDiscount());
                            listBean.setMoney(channel.get(i1).getMoney());
                            listBean.setNum(channel.get(i1).getNum());
                            listBean.setTitle(channel.get(i1).getTitle());
                            listBean.setCreate_time(channel.get(i1).getCreate_time());
                            listBean.setPid(channel.get(i1).getPid());
                            listBean.setStatus(channel.get(i1).getStatus());
                            channellist.add(listBean);
                        }
                        DragBean.ListBean draglistbean = new DragBean.ListBean();
                        draglistbean.setId(list.get(i).getId());
                        draglistbean.setChannel(channellist);
                        draglistbean.setDiscount(list.get(i).getDiscount());
                        draglistbean.setNum(list.get(i).getNum());
                        draglistbean.setName(list.get(i).getName());
                        draglistbean.setMoney(list.get(i).getMoney());
                        draglistbean.setIs_def(list.get(i).getIs_def());
                        draglistbean.setIs_hot(list.get(i).getIs_hot());
                        alist.add(draglistbean);
                    }

                    // The adapter gets the full converted list here, before user info arrives and
                    // the reordered list is built.
                    adapter.addData2(alist);
                    UserInfoUtils.initUserInfo(DragLableActivity.this, getToken(), new UserInfoUtils.InitUserInfoCallBack() {
                        @Override
                        public void getUserInfo(UserInfoResult.DataBean beans) {
                            if (type.equals("home")) {
                                String s = beans.getPass().getPeoplejson();
                                Gson gson = new GsonBuilder().serializeNulls().create();
                                DragBean dragBean = gson.fromJson(s, DragBean.class);
                                List<DragBean.ListBean> idYesList = new ArrayList<>();
                                List<DragBean.ListBean> idAllList = new ArrayList<>();
                                // Restoring runs only when the saved JSON parsed into an object;
                                // otherwise initMainTitle loads the server order.
                                if (dragBean != null && !dragBean.equals("")) {
                                    List<DragBean.ListBean> savedList = dragBean.getList();
                                    // Collects current entries in saved order. Ids saved but
                                    // missing from the current list are dropped. Example: current
                                    // ids A, B, C, D and saved ids C, A give C, A.
                                    for (int j = 0; j < savedList.size(); j++) {
                                        for (int i = 0; i < alist.size(); i++) {
                                            if (savedList.get(j).getId().equals(alist.get(i).getId())) {
                                                idYesList.add(alist.get(i));
                                            }
                                        }
                                    }
                                    idAllList.addAll(idYesList);
                                    List<DragBean.ListBean> idMeddileList = new ArrayList<>();
                                    idMeddileList.addAll(idAllList);
                                    List<DragBean.ListBean> idMeddileList2 = new ArrayList<>();
                                    idMeddileList2.addAll(alist);
                                    // Every current entry already placed is replaced in the copy
                                    // by a marker bean with id "abc"; in the example the copy
                                    // becomes abc, B, abc, D.
                                    for(int j = 0; j< idMeddileList.size();j++){
                                        for (int i = 0; i < alist.size(); i++) {
                                            if(alist.get(i).getId().equals(idMeddileList.get(j).getId())){
                                                DragBean.ListBean bean = new DragBean.ListBean();
                                                bean.setId("abc");
                                                idMeddileList2.set(i,bean);
                                            }
                                        }
                                    }
                                    // Unplaced entries are appended in server order, so the
                                    // example ends as C, A, B, D.
                                    for (int i = 0; i < idMeddileList2.size(); i++) {
                                        if(!idMeddileList2.get(i).getId().equals("abc")){
                                            idAllList.add(idMeddileList2.get(i));
                                        }
                                    }
                                    // Two more references to the first entry go in front, C, C, C,
                                    // A, B, D in the example; these fill the two slots the save
                                    // loop skips.
                                    if (idAllList.size() != 0) {
                                        DragBean.ListBean bean1 = idAllList.get(0);
                                        idAllList.add(0, bean1);
                                        idAllList.add(0, bean1);
                                        adapter.addData(idAllList);
                                    } else {
                                        DragBean.ListBean bean1 = new DragBean.ListBean();
                                        bean1.setId("131553");
                                        idAllList.add(bean1);
                                        idAllList.add(bean1);
                                        adapter.addData(idAllList);
                                    }
                                } else {
                                    initMainTitle();
                                }
                            } else if (type.equals("shop")) {
                                // Same steps as the home branch, but reads shopjson, and the
                                // matched entries taken at this step are the saved objects rather
                                // than the freshly fetched ones.
                                String s = beans.getPass().getShopjson();
                                Gson gson = new GsonBuilder().serializeNulls().create();
                                DragBean dragBean = gson.fromJson(s, DragBean.class);
                                List<DragBean.ListBean> idYesList = new ArrayList<>();
                                List<DragBean.ListBean> idAllList = new ArrayList<>();
                                if (dragBean != null && !dragBean.equals("")) {
                                    List<DragBean.ListBean> savedList = dragBean.getList();
                                    for (int j = 0; j < savedList.size(); j++) {
                                        for (int i = 0; i < alist.size(); i++) {
                                            if (savedList.get(j).getId().equals(alist.get(i).getId())) {
                                                idYesList.add(savedList.get(j));
                                            }
                                        }
                                    }
                                    // From here the merging, marker replacement and two front
                                    // slots follow the home branch with the same example.
                                    idAllList.addAll(idYesList);
                                    List<DragBean.ListBean> idMeddileList = new ArrayList<>();
                                    idMeddileList.addAll(idAllList);
                                    List<DragBean.ListBean> idMeddileList2 = new ArrayList<>();
                                    idMeddileList2.addAll(alist);
                                    for(int j = 0; j< idMeddileList.size();j++){
                                        for (int i = 0; i < alist.size(); i++) {
                                            if(alist.get(i).getId().equals(idMeddileList.get(j).getId())){
                                                DragBean.ListBean bean = new DragBean.ListBean();
                                                bean.setId("abc");
                                                idMeddileList2.set(i,bean);
                                            }
                                        }
                                    }
                                    for (int i = 0; i < idMeddileList2.size(); i++) {
                                        if(!idMeddileList2.get(i).getId().equals("abc")){
                                            idAllList.add(idMeddileList2.get(i));
                                        }
                                    }
                                    if (idAllList.size() != 0) {
                                        DragBean.ListBean bean1 = idAllList.get(0);
                                        idAllList.add(0, bean1);
                                        idAllList.add(0, bean1);
                                        adapter.addData(idAllList);
                                    } else {
                                        DragBean.ListBean bean1 = new DragBean.ListBean();
                                        bean1.setId("131553");
                                        idAllList.add(bean1);
                                        idAllList.add(bean1);
                                        adapter.addData(idAllList);
                                    }
                                } else {
                                    initMainTitle();
                                }
                            }
                        }
                    });
                } else {
                    // A non-zero flag on the channel list shows the server's message and skips the
                    // user-info request.
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ChannelListResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });
    }


    /**
     * Fallback when no saved order exists: fetches the channel list again and shows it in server
     * order. No loading dialog is used, a null body returns silently, and failures are ignored.
     */
    private void initMainTitle() {
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.channelList(new Object()).enqueue(new Callback<ChannelListResult>() {
            @Override
            public void onResponse(Call<ChannelListResult> call, Response<ChannelListResult> response) {
                final ChannelListResult body = response.body();
                if (body == null) {
                    return;
                }
                if (body.getFlag().equals("0")) {
                    List<ChannelListResult.DataBean.ListBean> list = body.getData().getList();
                    List<DragBean.ListBean> alist = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        List<DragBean.ListBean.ChannelBean> channellist = new ArrayList<>();
                        List<ChannelListResult.DataBean.ListBean.ChannelBean> channel = list.get(i).getChannel();
                        for (int i1 = 0; i1 < channel.size(); i1++) {
                            DragBean.ListBean.ChannelBean listBean = new DragBean.ListBean.ChannelBean();
                            listBean.setId(channel.get(i1).getId());
                            listBean.setDiscount(channel.get(i1).getDiscount());
                            listBean.setMoney(channel.get(i1).getMoney());
                            listBean.setNum(channel.get(i1).getNum());
                            listBean.setTitle(channel.get(i1).getTitle());
                            listBean.setCreate_time(channel.get(i1).getCreate_time());
                            listBean.setPid(channel.get(i1).getPid());
                            listBean.setStatus(channel.get(i1).getStatus());
                            channellist.add(listBean);
                        }
                        DragBean.ListBean draglistbean = new DragBean.ListBean();
                        draglistbean.setId(list.get(i).getId());
                        draglistbean.setChannel(channellist);
                        draglistbean.setDiscount(list.get(i).getDiscount());
                        draglistbean.setNum(list.get(i).getNum());
                        draglistbean.setName(list.get(i).getName());
                        draglistbean.setMoney(list.get(i).getMoney());
                        draglistbean.setIs_def(list.get(i).getIs_def());
                        draglistbean.setIs_hot(list.get(i).getIs_hot());
                        alist.add(draglistbean);
                    }
                    // One placeholder bean with a fixed id is inserted twice at index 0, so the
                    // list begins with the two slots the save loop skips.
                    DragBean.ListBean bean1 = new DragBean.ListBean();
                    bean1.setId("131553");
                    alist.add(0, bean1);
                    alist.add(0, bean1);
                    adapter.addData(alist);
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ChannelListResult> call, Throwable t) {

            }
        });
    }
}
