/*
 * Shows a paged list of questions in two tabs and reloads it on tab clicks, pull-to-refresh and
 * two EventBus messages. Every reload clears the adapter, sets pn to 1 and asks initData for page
 * 1, while load-more raises pn and asks for the next page. initData bumps listGeneration for each
 * page-1 request so replies from an earlier list are dropped, and revertPage steps pn back when a
 * later page fails. Follow, like and report/delete taps first check the stored login flag and
 * otherwise open the login screen.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.GuanZhuMsg;
import com.obveren.muqian.domain.event.HomepageMsg;
import com.obveren.muqian.domain.event.OnFaBuMsg;
import com.obveren.muqian.domain.params.FabulousParams;
import com.obveren.muqian.domain.params.QuestionGetListParams;
import com.obveren.muqian.domain.result.FabulousResult;
import com.obveren.muqian.domain.result.QuestionGetListResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.utils.AnswerPopWindow;
import com.obveren.muqian.utils.FollowUtils;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.muqian.utils.pullabl.PullToRefreshLayout;
import com.obveren.muqian.utils.pullabl.PullableRecyclerView;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePageOneFragment extends CustomBaseFragment {

    @BindView(R.id.mPullableRecyclerView)
    PullableRecyclerView mEasyRecylerView;
    private View view;
    private HomePageTwoAdapter adapter;
    @BindView(R.id.mPullToRefreshLayout)
    PullToRefreshLayout pulllayout;
    @BindView(R.id.tv_zuixin)
    TextView tvZuixin;
    @BindView(R.id.shipin_line)
    View shipinLine;
    @BindView(R.id.tv_shipin)
    TextView tvShipin;
    @BindView(R.id.zuixin_line)
    View zuixinLine;
    /**
     * Tab sent to the server as a string: 0 after a tap on ll_zuixin, 1 after ll_shippin. Every
     * reload reads it, so it must be set before initData runs.
     */
    private int type=0;
    /**
     * Last page requested for the current list. Reloads reset it to 1, load-more raises it before
     * the request, and revertPage lowers it when that request fails.
     */
    private int pn=1;
    /**
     * Bumped whenever page 1 is requested, so replies to requests made before a reload are ignored.
     */
    private int listGeneration;
    private QuxiaoguanzhuWindow quxiaoguanzhuWindow;
    private AnswerPopWindow answerPopWindow;

    public static HomePageOneFragment newInstance() {
        HomePageOneFragment fragment = new HomePageOneFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_homepageone, container, false);
        ButterKnife.bind(this,view);
        EventBus.getDefault().register(this);
        return view;
    }
    @Subscribe
    public void onFaBu(OnFaBuMsg msg){//"发布问题"
        // Reloads page 1 of the current tab with no loading dialog. The adapter is cleared first
        // so the fresh page is not appended after old rows.
        adapter.clear();
        pn=1;
        initData(type, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(HomepageMsg msg){
        // Same reload as onFaBu, but it shows the loading dialog, which initData's callbacks close
        // on any reply or failure.
        DialogManager.showLoading(getActivity());
        adapter.clear();
        pn=1;
        initData(type, 1);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogManager.showLoading(getActivity());
        initView();
        initData(type, 1);
        // Follow toggle for a row's author. An is_attention of "1" opens the window in
        // QUXIAOGUANZHU mode, and any other value opens it in GUANZHU mode. Both flip the row
        // through setGuanZhu only on success and post GuanZhuMsg so other subscribers can update.
        adapter.setOnGuanZhuClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {
                boolean b = Remember.getBoolean("login_status", false);
                if (b) {

                        if (adapter.getList().get(position).getIs_attention().equals("1")) {
                            quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "1", adapter.getList().get(position).getUser().getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                                @Override
                                public void onSuccess(String content) {
                                    adapter.setGuanZhu(position);
                                    EventBus.getDefault().post(new GuanZhuMsg());
                                }
                            });
                            // The window is anchored to ll_container in the fragment's root view,
                            // at bottom centre with no offset.
                            quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
                        }else {
                            quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.GUANZHU, getToken(), "1", adapter.getList().get(position).getUser().getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                                @Override
                                public void onSuccess(String content) {
                                    adapter.setGuanZhu(position);
                                    EventBus.getDefault().post(new GuanZhuMsg());
                                }
                            });

                            quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }

                } else {
                    startActivity(new Intent(getActivity(), LoginOrRegistActivity.class));
                    getActivity().overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
                }


            }
        });


    }

    /**
     * Must run before initData and before any listener is set, because all of them use the adapter
     * built here.
     */
    private void initView() {
        adapter = new HomePageTwoAdapter(getActivity());
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEasyRecylerView.setAdapter(adapter);
        pulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // The reset runs after a 1000 ms delay. refreshFinish(SUCCEED) ends the pull animation
                // at once, while the loading dialog stays until the response arrives.
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogManager.showLoading(getActivity());
                        adapter.clear();
                        // initData gets page 1 as an argument, so setting pn afterwards still
                        // leaves the next load-more asking for page 2.
                        initData(type, 1);
                        pn=1;
                        pulllayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }, 1000);

            }
            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // Ends the load-more animation at once, then asks for pn+1. The 0 ms post moves
                // the work to a later message rather than running it inside the callback.
                pulllayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pulllayout.refreshFinish(PullToRefreshLayout.DONE);
                        pn++;
                        initData(type, pn);

                    }
                }, 0);
            }
        });
        // Like button: logged-in users send the row's id and position to fabulous, and others go
        // to the login screen.
        adapter.setOnZanClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                boolean b = Remember.getBoolean("login_status", false);
                if (b) {
                    fabulous(adapter.getList().get(position).getId(), position);
                } else {
                    startActivity(new Intent(getActivity(), LoginOrRegistActivity.class));
                    getActivity().overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
                }
            }
        });

        // The same button deletes or reports. If the stored "rongid" equals the row's userid, it
        // asks for confirmation and deletes through FollowUtils. Otherwise it opens JubaoActivity
        // with the row id as "qid" and "type" "1".
        adapter.setOnJuBaoClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {
                String string = Remember.getString("rongid", "");
                boolean b = Remember.getBoolean("login_status", false);
                if (b) {
                    if (string.equals(adapter.getList().get(position).getUserid())) {
                        DiaLogUtils.showDialog(getActivity(), "提示", "温馨提示，确定要删除吗", "确定", new DiaLogUtils.OnOKClickLisenter() {
                            @Override
                            public void OnClick() {
                                // The row object is kept so the success callback can find its
                                // current index instead of trusting the old position.
                                final Object item = adapter.getList().get(position);
                                new FollowUtils().delete(getContext(), getToken(),adapter.getList().get(position).getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                                    @Override
                                    public void onSuccess(String content) {
                                        // The row is looked up again when the delete reply
                                        // arrives, as the list may have changed meanwhile.
                                        int index = adapter.getList().indexOf(item);
                                        if (index >= 0) {
                                            adapter.remove(index);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void dismiss() {

                            }
                        });
                    } else {
                        Intent intent = new Intent(getActivity(), JubaoActivity.class);
                        intent.putExtra("qid", adapter.getList().get(position).getId());
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginOrRegistActivity.class));
                    getActivity().overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
                }
            }
        });



        adapter.setOnZhidingClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {

            }
        });
    }

    /**
     * 点赞
     */
    private void fabulous(String qid, final int position) {
        // Sends the like for one question. Only flag "0" marks the row through
        // adapter.zan(position). Any other flag shows the server's message, and a null body or
        // failure shows the network toast.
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
                if (body.getFlag().equals("0")){
                    adapter.zan(position);
                }else {
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<FabulousResult> call, Throwable t) {
                showToast("请检查您的网络!");
            }
        });
    }


    /**
     * Undoes a failed load-more. For example, if the page 3 request fails, pn goes back to 2, so
     * the next pull asks for 3 again. For page 1 nothing changes, as pn is already 1.
     */
    private void revertPage(int page) {
        if (page > 1) {
            pn = page - 1;
        }
    }

    /**
     * Tab switch: restyles the chosen tab dark with its underline shown and the other grey with
     * its line hidden, then reloads page 1 for the new type.
     */
    @OnClick({R.id.ll_zuixin, R.id.ll_shippin})
    public void onClick(View view) {
        DialogManager.showLoading(getActivity());
        switch (view.getId()) {
            case R.id.ll_zuixin:
                tvZuixin.setTextColor(Color.parseColor("#333333"));
                tvShipin.setTextColor(Color.parseColor("#686868"));
                zuixinLine.setVisibility(View.VISIBLE);
                shipinLine.setVisibility(View.GONE);
                type=0;
                break;
            case R.id.ll_shippin:
                tvShipin.setTextColor(Color.parseColor("#333333"));
                tvZuixin.setTextColor(Color.parseColor("#686868"));
                shipinLine.setVisibility(View.VISIBLE);
                zuixinLine.setVisibility(View.GONE);
                type=1;
                break;
        }
        pn=1;
        adapter.clear();
        initData(type,1);
    }

    /**
     * Builds and sends one list request. Latitude and longitude come from two stored strings, and
     * a fixed default pair is used when either is empty.
     */
    private void initData(int type,int pn) {
        QuestionGetListParams params = new QuestionGetListParams();
        params.set_t(getToken());
        params.setType(type+"");
        params.setPn(pn);
        if (Remember.getString("aaaaaaaaaa", "").equals("")) {
            params.setLat("34.206131");
        } else {
            params.setLat(Remember.getString("aaaaaaaaaa", ""));
        }
        if (Remember.getString("ooooooooooo", "").equals("")) {
            params.setLng("108.912226");
        } else {
            params.setLng(Remember.getString("ooooooooooo", ""));
        }
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        // Only page-1 requests start a new generation, so load-more pages share the generation of
        // the list they extend.
        if (pn == 1) {
            listGeneration++;
        }
        // Example: a page 2 request is sent under generation 5, then the user switches tab and
        // generation becomes 6. When the page 2 reply arrives it fails the check below, so the old
        // tab's rows are not appended to the new list.
        final int generation = listGeneration;
        final int page = pn;
        h.getQuestionGetList(params).enqueue(new Callback<QuestionGetListResult>() {
            @Override
            public void onResponse(Call<QuestionGetListResult> call, Response<QuestionGetListResult> response) {
                // The dialog is closed before the stale check, so even a dropped reply still
                // clears the loading state.
                DialogManager.dimissDialog();
                if (generation != listGeneration) {
                    return;
                }
                QuestionGetListResult body = response.body();
                if (body == null) {
                    revertPage(page);
                    showToast("请检查您的网络!");
                    return;
                }
                // A flag of "0" appends this page's rows. Any other flag keeps the list, steps pn
                // back and shows the server's message.
                if (body.getFlag().equals("0")) {
                    adapter.addData(body.getData().getList());
                } else {
                    revertPage(page);
                    showToast(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<QuestionGetListResult> call, Throwable t) {
                // A network failure closes the dialog and steps a failed load-more page back;
                // the list keeps what it already showed.
                DialogManager.dimissDialog();
                if (generation == listGeneration) {
                    revertPage(page);
                }
            }
        });
    }
}
