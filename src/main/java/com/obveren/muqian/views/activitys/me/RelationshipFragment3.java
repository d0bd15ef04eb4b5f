/*
 * Shows one relationship list, picked by the int type argument (1, 2 or 3), in a pull-to-refresh
 * list filled through RelationshipAdapter. newInstance stores type in the arguments. onCreateView
 * inflates and binds the views, and onViewCreated reads type, wires the listeners and starts the
 * first load, so binding must happen before initViews. Pull-down refresh, a tap on the empty-state
 * panel and a successful follow or unfollow from QuxiaoguanzhuWindow all clear the adapter and
 * call initData again. Pull-up never fetches more rows.
 */
package com.obveren.muqian.views.activitys.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.domain.params.GuanXiListParams;
import com.obveren.muqian.domain.params.GuanZhuParams;
import com.obveren.muqian.domain.result.GuanXiResult;
import com.obveren.muqian.domain.result.GuanZhuResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.muqian.utils.pullabl.PullToRefreshLayout;
import com.obveren.muqian.utils.pullabl.PullableRecyclerView;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RelationshipFragment3 extends CustomBaseFragment {

	@BindView(R.id.iv_kongbai)
	ImageView  ivKongbai;
	@BindView(R.id.tv_kongbai)
	TextView   tvKongbai;
	@BindView(R.id.ll_kongbai)
	LinearLayout llKongbai;

	// 管理那个接口(1为好友,2关注，3粉丝)
	private int    type;
	private View   view;

	@BindView(R.id.mPullableRecyclerView)
	PullableRecyclerView mEasyRecylerView;

	@BindView(R.id.mPullToRefreshLayout)
	PullToRefreshLayout pulllayout;
	/**
	 * Every reload path clears this before calling initData, because initData only adds the
	 * fetched rows through addData.
	 */
	private RelationshipAdapter adapter;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_relationship, container, false);
		ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A missing key yields 0, for which istype leaves the empty panel unchanged and the
		// adapter is given "0".
		type = getArguments().getInt("type");
		initViews(view);
		initData(type);

	}

	private void initViews(final View view) {
		llKongbai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clearing first makes the fetched rows replace the shown ones instead of
				// following them.
				adapter.clear();
				initData(type);

			}
		});

		// The adapter takes type as text, e.g. 2 becomes "2".
		adapter = new RelationshipAdapter(getActivity(),""+type);
		mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
		mEasyRecylerView.setAdapter(adapter);
		pulllayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
				// After 500 ms the header is closed with SUCCEED before the reload request is even
				// sent, so it closes whether or not the reload works.
				pulllayout.postDelayed(new Runnable() {
					@Override
					public void run() {

						pulllayout.refreshFinish(PullToRefreshLayout.SUCCEED);
						adapter.clear();
						initData(type);

					}
				}, 500);
			}

			@Override
			public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
				// Load-more is not paged: with no delay it ends with DONE and a "no more data"
				// toast.
				pulllayout.postDelayed(new Runnable() {
					@Override
					public void run() {
						pulllayout.loadmoreFinish(PullToRefreshLayout.DONE);
						showToast("暂无更多数据");
					}
				}, 0);

			}
		});
		adapter.setOnClickListener(new com.obveren.muqian.utils.OnClickListener() {
			@Override
			public void onClick(int position) {
				// position is in the adapter's list. is_attention "1" and other values open
				// the window with different arguments; both reload the list on success.
				if (adapter.getList().get(position).getIs_attention().equals("1")) {
					// getIs_attention must not be null, since equals is called on it.
					quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "1", adapter.getList().get(position).getUser().getId(), new QuxiaoguanzhuWindow.OnCallBack() {
						@Override
						public void onSuccess(String s) {
							adapter.clear();
							initData(type);
						}
					});
					// view here is the root handed to initViews, so ll_container must exist in
					// this layout to anchor the window.
					quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.ll_container),
							Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				} else {
					quxiaoguanzhuWindow = new QuxiaoguanzhuWindow(getActivity(), QuxiaoguanzhuWindow.GUANZHU, getToken(), "1",adapter.getList().get(position).getUser().getId(), new QuxiaoguanzhuWindow.OnCallBack() {
						@Override
						public void onSuccess(String s) {
							// Only the follow branch posts UserInfoMsg on the default EventBus;
							// the unfollow branch just reloads.
							EventBus.getDefault().post(new UserInfoMsg());
							adapter.clear();
							initData(type);

						}
					});
					quxiaoguanzhuWindow.showAtLocation((View) view.findViewById(R.id.ll_container),
							Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
			}
		});

	}

	/**
	 * Holds the most recently opened window; each row tap replaces it.
	 */
	QuxiaoguanzhuWindow quxiaoguanzhuWindow;
	private void guanzhu(String qid, final int position) {

		GuanZhuParams guanZhuParams = new GuanZhuParams();
		guanZhuParams.set_t(getToken());
		guanZhuParams.setType("1");
		guanZhuParams.setPid(qid);

		HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
		h.guanzhu(guanZhuParams).enqueue(new Callback<GuanZhuResult>() {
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
					adapter.refish(position);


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
	 * Stores type in the arguments bundle that onViewCreated reads back, e.g. newInstance(3) gives
	 * a type-3 list.
	 */
	public static RelationshipFragment3 newInstance(int type) {

		Bundle args = new Bundle();
		args.putInt("type", type);
		RelationshipFragment3 fragment = new RelationshipFragment3();
		fragment.setArguments(args);
		return fragment;
	}

	private void initData(int type) {
		GuanXiListParams guanXiListParams = new GuanXiListParams();
		guanXiListParams.set_t(getToken());
		//1为好友，2为关注，3为粉丝
		guanXiListParams.setType(type + "");

		MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
		// Retrofit on Android delivers these callbacks on the main thread, which lets them change
		// views directly.
		m.gxList(guanXiListParams).enqueue(new Callback<GuanXiResult>() {
			@Override
			public void onResponse(Call<GuanXiResult> call, Response<GuanXiResult> response) {

				GuanXiResult body = response.body();
				// Retrofit gives a null body for a non-successful response, which is shown as a
				// network error.
				if (body == null) {
					showToast("请检查您的网络");
					return;
				}
				// Flag "0" means success; any other flag shows the server's msg.
				if (body.getFlag().equals("0")) {
					List<GuanXiResult.DataBean> data = body.getData();
					// An empty list shows the type-specific empty panel and a non-empty one hides
					// it; the rows are added in both cases.
					if (data.size() == 0) {
						istype();
					}else{
						llKongbai.setVisibility(View.GONE);
					}
					adapter.addData(data);
				} else {
					showToast(body.getMsg());
				}
			}

			@Override
			public void onFailure(Call<GuanXiResult> call, Throwable t) {
				showToast("请检查您的网络");
			}
		});
	}

	/**
	 * Reads the type field, not initData's parameter. Types 1 and 3 share one image. Any other
	 * value leaves the panel as it was.
	 */
	private void istype() {
		//1为好友，2为关注，3为粉丝
		if (type == 1) {
			llKongbai.setVisibility(View.VISIBLE);
			ivKongbai.setImageResource(R.mipmap.haoyoukongbai3x);
			tvKongbai.setText("暂无好友");
		} else if (type == 2) {
			llKongbai.setVisibility(View.VISIBLE);
			ivKongbai.setImageResource(R.mipmap.guanzhukongbai3x);
			tvKongbai.setText("暂无关注");

		} else if (type == 3) {
			llKongbai.setVisibility(View.VISIBLE);
			ivKongbai.setImageResource(R.mipmap.haoyoukongbai3x);
			tvKongbai.setText("暂无粉丝");
		}
	}


}
