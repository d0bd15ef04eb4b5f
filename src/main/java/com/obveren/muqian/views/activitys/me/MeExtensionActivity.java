/*
 * Shows the signed-in user's shop posts as a paged, pull-to-refresh list with like, follow and
 * delete actions on each row. It first loads the user's info to get the shop id, then requests
 * pages of posts and appends each page to a MeExtensionAdapter_New. Pulling down clears the list
 * and reloads page 1. Pulling up raises the shared page counter pn and fetches the next page, and
 * a failed page request lowers it again. Row clicks reach this activity through adapter listeners,
 * which either update that row or reload the list from page 1.
 */
package com.obveren.muqian.views.activitys.me;

import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.domain.params.FabulousParams;
import com.obveren.muqian.domain.params.GuanZhuParams;
import com.obveren.muqian.domain.params.ShopDParams;
import com.obveren.muqian.domain.result.FabulousResult;
import com.obveren.muqian.domain.result.GuanZhuResult;
import com.obveren.muqian.domain.result.ShopDResult;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.utils.FollowUtils;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.muqian.utils.UserInfoUtils;
import com.obveren.muqian.utils.pullabl.PullToRefreshLayout;
import com.obveren.muqian.utils.pullabl.PullableRecyclerView;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.DiaLogUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeExtensionActivity extends CustomBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mPullableRecyclerView)
    PullableRecyclerView mEasyRecylerView;
    @BindView(R.id.mPullToRefreshLayout)
    PullToRefreshLayout pulllayout;
    @BindView(R.id.iv_kongbai)
    ImageView ivKongbai;
    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;
    @BindView(R.id.ll_kongbai)
    LinearLayout llKongbai;
    /**
     * Click listeners receive row positions and look the row up with
     * adapter.getList().get(position), so this list must match what is on screen.
     */
    private MeExtensionAdapter_New adapter;
    /**
     * Page counter shared by all loads: refresh sets it to 1, load-more raises it before
     * requesting, and initData's failure callback can lower it.
     */
    private int pn = 1;
    /**
     * Holds the popup from the latest follow click; each click builds a new window.
     */
    QuxiaoguanzhuWindow quxiaoguanzhuWindow;
    /**
     * Shop id read from user info; it stays null until the initUserInfo2 callback runs, so a
     * refresh before then sends a null sid.
     */
    private String sid;

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Must run before any bound field is used, since it assigns the views through
        // MeExtensionActivity_ViewBinding.
        ButterKnife.bind(this);
        toolbarTitle.setText("我的推广");
        tvKongbai.setText("暂无动态");
        // The empty placeholder stays hidden until a first page comes back with no items.
        llKongbai.setVisibility(View.GONE);
        ivKongbai.setImageResource(R.mipmap.yonghukongbai3x);
        adapter = new MeExtensionAdapter_New(this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mEasyRecylerView.setAdapter(adapter);
        // The list cannot load without the shop id, so the first page request is made from inside
        // this callback and not directly here.
        new UserInfoUtils().initUserInfo2(this, getToken(), new UserInfoUtils.InitUserInfoCallBack() {
            @Override
            public void getUserInfo(UserInfoResult.DataBean infoBean) {
                sid = infoBean.getPass().getShop_id();
                initData(pn, infoBean.getPass().getShop_id());
            }
        });
        pulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // After a 500 ms delay the refresh indicator is closed, and then the reload is
                // started; the reload does not wait for the indicator.
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pulllayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        // Clearing comes before requesting page 1, because addData appends and
                        // would otherwise stack the new page under the old rows.
                        adapter.clear();
                        pn = 1;
                        initData(pn, sid);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pulllayout.refreshFinish(PullToRefreshLayout.DONE);
                        // The page is raised before the request, for example from 2 to 3; if page
                        // 3 fails, initData's onFailure puts it back to 2 so the next pull retries
                        // page 3.
                        pn++;
                        initData(pn, sid);
                    }
                }, 500);
            }
        });
        adapter.setOnZanClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // The row's id is sent as the like target, and position is passed on so only that
                // row changes on success.
                fabulous(adapter.getList().get(position).getId(), position);
            }
        });
        adapter.setOnGuanZhuClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {
                // A row whose is_attention is "1" opens the window in GUANZHU mode, and any other
                // value opens it in QUXIAOGUANZHU mode; both refresh only that row on success.
                if (adapter.getList().get(position).getIs_attention().equals("1")) {
                    quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(MeExtensionActivity.this, QuxiaoguanzhuWindow.GUANZHU, getToken(), "2", adapter.getList().get(position).getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                        @Override
                        public void onSuccess(String status) {
                            adapter.refresh(position);
                        }
                    });
                    // The popup is anchored bottom-centre on the ll_container view of this layout.
                    quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(MeExtensionActivity.this, QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "2", adapter.getList().get(position).getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                        @Override
                        public void onSuccess(String status) {
                            adapter.refresh(position);
                        }
                    });
                    quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

            }
        });
        adapter.setOnJuBaoClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {
                DiaLogUtils.showDialog(MeExtensionActivity.this, "温馨提示", "确定要删除吗", "确定", new DiaLogUtils.OnOKClickLisenter() {
                    @Override
                    public void OnClick() {
                        // Deletion runs only after the dialog is confirmed; on success the whole
                        // list is reloaded from page 1 rather than removing one row, so later
                        // positions stay aligned.
                        new FollowUtils().delete(getApplicationContext(), getToken(), adapter.getList().get(position).getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                            @Override
                            public void onSuccess(String status) {
                                adapter.clear();
                                pn = 1;
                                initData(pn, sid);
                            }
                        });
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }
        });
    }

    /**
     * Sends a follow request of type "3" for the given id; on flag "0" it posts a UserInfoMsg on
     * EventBus, picks the toast from status ("0" gives the cancel message), then refreshes the
     * row.
     */
    private void guanzhu(String id, final int position) {
        GuanZhuParams params = new GuanZhuParams();
        params.set_t(getToken());
        params.setType("3");
        params.setPid(id);
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.guanzhu(params).enqueue(new Callback<GuanZhuResult>() {
            @Override
            public void onResponse(Call<GuanZhuResult> call, Response<GuanZhuResult> response) {
                GuanZhuResult body = response.body();
                if (body.getFlag().equals("0")) {
                    EventBus.getDefault().post(new UserInfoMsg());
                    if (body.getData().getStatus().equals("0")) {
                        showToast("取消关注成功");
                    } else {
                        showToast("关注成功");
                    }
                    adapter.refresh(position);
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GuanZhuResult> call, Throwable t) {
                showToast("请检查您的网络");
            }
        });
    }

    /**
     * A missing response body is handled like a network failure; on flag "0" adapter.zan updates
     * the row in place without reloading.
     */
    private void fabulous(String qid, final int position) {
        FabulousParams params = new FabulousParams();
        params.set_t(getToken());
        params.setQid(qid);
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.fabulous(params).enqueue(new Callback<FabulousResult>() {
            @Override
            public void onResponse(Call<FabulousResult> call, Response<FabulousResult> response) {
                FabulousResult body = response.body();
                if (body == null) {
                    showToast("请检查您的网络!");
                    return;
                }
                if (body.getFlag().equals("0")) {
                    adapter.zan(position);
                } else {
                    showToast(body.getMsg());

                }

            }

            @Override
            public void onFailure(Call<FabulousResult> call, Throwable t) {
                showToast("请检查您的网络!");
            }
        });
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_myextension;
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * The parameter pn hides the field of the same name; the callbacks use it as the page this
     * request asked for.
     */
    private void initData(final int pn, String sid) {
        ShopDParams params = new ShopDParams();
        params.set_t(getToken());
        params.setSid(sid);
        params.setPn(pn + "");
        // Coordinates come from Remember with an empty string when nothing is stored.
        params.setLat(Remember.getString("zhegeshijingdu", ""));
        params.setLng(Remember.getString("zhegshiweidu", ""));
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.shopInfo(params).enqueue(new Callback<ShopDResult>() {
            @Override
            public void onResponse(Call<ShopDResult> call, Response<ShopDResult> response) {
                ShopDResult body = response.body();
                if (body == null) {
                    showToast("请检查您的网络");
                    return;
                }
                if (body.getFlag().equals("0")) {
                    List<ShopDResult.DataBean.ListBean> list = body.getData().getList();
                    // The placeholder appears only for an empty page 1; an empty page 3, for
                    // example, hides it and appends nothing.
                    if (pn == 1 && list.size() == 0) {
                        llKongbai.setVisibility(View.VISIBLE);
                    } else {
                        llKongbai.setVisibility(View.GONE);
                    }
                    // The page's rows are appended together with the level and shop_cate from the
                    // response's info block.
                    adapter.addData(list, body.getData().getInfo().getLevel(), body.getData().getInfo().getShop_cate());
                } else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ShopDResult> call, Throwable t) {
                // The counter is rolled back only if it still equals the failed page: a failed
                // page 3 with the field at 3 drops it to 2, while a failed page 1 or a counter
                // already reset by a refresh is left alone.
                if (pn > 1 && MeExtensionActivity.this.pn == pn) {
                    MeExtensionActivity.this.pn--;
                }
                showToast("请检查您的网络");
            }
        });
    }
}
