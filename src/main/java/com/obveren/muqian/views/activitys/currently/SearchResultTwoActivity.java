/*
 * Shows one list of search results for the word stored under "word", picking the row type from the
 * intent's "type" extra. initVariables reads that extra first; initViews then attaches one of
 * three adapters and calls initData. initData sends the search request asynchronously, and its
 * callback replaces that same adapter's rows. Pull-to-refresh calls initData again after a short
 * delay. Row taps open detail, profile, shop or report screens through the adapters' holders and
 * the click listeners set here.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.SearchParams;
import com.obveren.muqian.domain.result.SearchResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.views.activitys.me.SearchResultItem3Adapter;
import com.obveren.muqian.views.activitys.me.UserInfoActivity;
import com.obveren.muqian.views.activitys.shop.ShopInfoActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DateUtil;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshListener;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "type" value decides which adapter is attached and which response list fills it: "2" uses
 * the atten list, "1" the shen list, and anything else the tui list.
 */
public class SearchResultTwoActivity extends CustomBaseActivity {
	
	@BindView(R.id.mEasyRecylerView)
	PullToRefreshRecyclerView mEasyRecylerView;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	/**
	 * All three adapters are built, but only the one chosen by type is attached or filled.
	 */
	private SearchResultItemAdapter adapter;
	private SearchResultItem2Adapter adapter2;
	private SearchResultItem3Adapter adapter3;
	/**
	 * Must be non-null before initViews runs, because equals is called on it directly.
	 */
	private String type;

	@Override
	protected int setLayoutId() {
		return R.layout.activity_searchresulttwo;
	}

	@Override
	public void initVariables() {
		// Read once here, before initViews, which relies on it being set.
		type = getIntent().getStringExtra("type");
	}

	@Override
	public void initViews() {
		ButterKnife.bind(this);
		toolbarTitle.setText("搜索结果页");
		// Each adapter is built with the application context, so activity starts from their
		// holders must add FLAG_ACTIVITY_NEW_TASK.
		adapter2 = new SearchResultItem2Adapter(getApplicationContext());
		adapter = new SearchResultItemAdapter(getApplicationContext());
		adapter3 = new SearchResultItem3Adapter(getApplicationContext());
		mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
		if (type.equals("2")) {
			mEasyRecylerView.setAdapter(adapter);
			// The report listener receives a list index from the holder and looks up the row in
			// the adapter's live list.
			adapter.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(int position) {
					String oldrongId = Remember.getString("rongid", "");
					// The report screen opens only when the stored "rongid" differs from the row's
					// userid; onBindViewHolder hides the report label in the matching case.
					if(!oldrongId.equals(adapter.getList().get(position).getUserid())) {
						Intent intent = new Intent(SearchResultTwoActivity.this, JubaoActivity.class);
						intent.putExtra("qid",adapter.getList().get(position).getId());
						intent.putExtra("type","1");
						startActivity(intent);
					}
				}
			});
		}else if (type.equals("1")) {
			mEasyRecylerView.setAdapter(adapter2);
			adapter2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(int position) {
					String oldrongId = Remember.getString("rongid", "");
					if(!oldrongId.equals(adapter2.getList().get(position).getUserid())) {
						Intent intent = new Intent(SearchResultTwoActivity.this, JubaoActivity.class);
						intent.putExtra("qid",adapter2.getList().get(position).getId());
						intent.putExtra("type","1");
						startActivity(intent);
					}
				}
			});
		}else {
			mEasyRecylerView.setAdapter(adapter3);
			adapter3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(int position) {
					String oldrongId = Remember.getString("rongid", "");
					// This branch compares the stored id with the row's id rather than a userid,
					// and sends report type "2".
					if(!oldrongId.equals(adapter3.getList().get(position).getId())) {
						Intent intent = new Intent(SearchResultTwoActivity.this, JubaoActivity.class);
						intent.putExtra("qid",adapter3.getList().get(position).getId());
						intent.putExtra("type","2");
						startActivity(intent);
					}
				}
			});
		}
		// Only refresh is used; onLoadMore stays empty, so the result list is never paged.
		mEasyRecylerView.setLoadingMoreEnabled(false);
		mEasyRecylerView.setPullToRefreshListener(new PullToRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh waits 500 ms before reloading through the same path as the first load.
				mEasyRecylerView.postDelayed(new Runnable() {
					@Override
					public void run() {
						initData();
					}
				},500);
			}

			@Override
			public void onLoadMore() {

			}
		});
		initData();
	}

	/**
	 * The loading dialog shown here is dismissed in both callbacks, and both also end the refresh
	 * spinner, so neither stays up after a reply or a failure.
	 */
	private void initData() {
		DialogManager.showLoading(this);
		// The search word and coordinates come from values stored under these keys. A missing
		// value is sent as an empty string.
		String word = Remember.getString("word","");
		SearchParams params = new SearchParams();
		params.set_t(getToken());
		params.setLatitude(Remember.getString("aaaaaaaaaa",""));
		params.setLongitude(Remember.getString("ooooooooooo",""));
		params.setWord(word);
		
		HomeReposition repository = RetrofitManger.initRetrofit()
				.create(HomeReposition.class);
		 // enqueue runs the request off the main thread and delivers the callbacks on Android's
		 // main thread, so the adapters can be updated there directly.
		 Call<SearchResult> call = repository.search(params);
		call.enqueue(new Callback<SearchResult>() {
			@Override
			public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
				SearchResult body = response.body();
				// Dismissing and ending the refresh before the null check means a reply with no
				// body still clears the spinner.
				DialogManager.dimissDialog();
				mEasyRecylerView.setRefreshComplete();
				if (body == null) {
					showToast("请检查您的网络!");
					return;
				}
				// A flag of "0" is treated as success; any other flag shows the server's msg
				// instead.
				if (body.getFlag().equals("0")){
					SearchResult.DataBean data = body.getData();
					SearchResult.DataBean.ListBean list = data.getList();
					List<SearchResult.DataBean.ListBean.ShenBean> shen = list.getShen();
					List<SearchResult.DataBean.ListBean.AttenBean> atten = list.getAtten();
					List<SearchResult.DataBean.ListBean.TuiBean> tui = list.getTui();
					// clear then addData replaces the rows, so each refresh shows only the newest
					// results instead of appending to the old ones.
					if (type.equals("2")) {
						adapter.clear();
						adapter.addData(atten);
					}else if (type.equals("1")){
						adapter2.clear();
						adapter2.addData(shen);
					}else{
						adapter3.clear();
						adapter3.addData(tui);
					}
				}else{
					showToast(body.getMsg());
				}
			}

			@Override
			public void onFailure(Call<SearchResult> call, Throwable t) {
				DialogManager.dimissDialog();
				mEasyRecylerView.setRefreshComplete();
				showToast("请检查您的网络!");
			}
		});
	}

	/**
	 * The toolbar back control closes the screen.
	 */
	@OnClick(R.id.toolbar_return)
	public void onClick() {
		finish();
	}
	
	/**
	 * Adapter for shen rows. It keeps its own list, which addData and clear modify and which
	 * getList exposes live to the click listener.
	 */
	class SearchResultItem2Adapter extends RecyclerView.Adapter<SearchResultItem2Adapter.SearchResultItemHolder> {
		private List<SearchResult.DataBean.ListBean.ShenBean> list;
		private Context context;
		private OnClickListener onClickListener;

		public void setOnClickListener(OnClickListener onClickListener) {
			this.onClickListener = onClickListener;
		}

		public List<SearchResult.DataBean.ListBean.ShenBean> getList() {
			return list;
		}

		public SearchResultItem2Adapter(Context context) {
			this.context = context;
			list = new ArrayList<>();
		}

		/**
		 * Appends rather than replaces; callers clear first to get a fresh list.
		 */
		public void addData(List<SearchResult.DataBean.ListBean.ShenBean> list) {
			this.list.addAll(list);
			notifyDataSetChanged();
		}

		public void clear() {
			list.clear();
			notifyDataSetChanged();
		}

		@Override
		public SearchResultItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(context)
					.inflate(R.layout.item_searchresultitem, parent, false);
			return new SearchResultItemHolder(view);
		}

		@Override
		public void onBindViewHolder(SearchResultItemHolder holder, final int position) {
			// position here is the adapter's own index into list, with no offset.
			SearchResult.DataBean.ListBean.ShenBean dataBean = list.get(position);
			holder.tvJuli.setText(dataBean.getJuli()+"km");
			Glide.with(context).load(dataBean.getUser().getAvatar()).into(holder.ivTouxiang);
			holder.tvName.setText(dataBean.getUser().getName());
			// create_time is treated as seconds; appending "000" turns, for example, "123" into
			// 123000 milliseconds before DateUtil formats the time since then.
			String distaceTime = DateUtil.twoDateDistance(Long.parseLong(dataBean.getCreate_time()+"000"));
			holder.tvTime.setText(distaceTime);
			holder.tv_content.setText(dataBean.getContent());
			String oldrongId = Remember.getString("rongid", "");
			// The report label is hidden when the stored id equals the row user's id and shown
			// otherwise. It must be set in both branches because holders are reused across rows.
			if(oldrongId.equals(dataBean.getUser().getId())){
				holder.tvJubao.setVisibility(View.GONE);
			}else{
				holder.tvJubao.setVisibility(View.VISIBLE);
				holder.tvJubao.setText("举报");
			}

		}

		@Override
		public int getItemCount() {
			return list.size();
		}

		/**
		 * Click handlers are attached once per holder, and the row is looked up at click time so
		 * that a reused holder acts on its current row.
		 */
		class SearchResultItemHolder extends RecyclerView.ViewHolder {
			//头像
			StrokeCircularImageView ivTouxiang;
			//昵称
			TextView tvName;
			//距离
			TextView tvJuli;
			//距离当前时间
			TextView tvTime;
			//举报
			TextView tvJubao;
			TextView tvQuanwen;
			//内容
			TextView tv_content;
			LinearLayout ll_item;
			public SearchResultItemHolder(View itemView) {
				super(itemView);
				ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
				tvName = (TextView) itemView.findViewById(R.id.tv_name);
				tvJuli = (TextView) itemView.findViewById(R.id.tv_juli);
				tvTime = (TextView) itemView.findViewById(R.id.tv_time);
				tvJubao = (TextView) itemView.findViewById(R.id.tv_jubao);
				tvQuanwen = (TextView) itemView.findViewById(R.id.tv_quanwen);
				tv_content = (TextView) itemView.findViewById(R.id.tv_content);
				ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
				tvJubao.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Holder click positions are turned into list indices by subtracting one,
						// unlike onBindViewHolder, which indexes list directly.
						onClickListener.onClick(getAdapterPosition()-1);
					}
				});
				ll_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Row type "1" opens the video details screen; every other type opens the
						// post details screen.
						if (list.get(getAdapterPosition()-1).getType().equals("1")) {
							Intent intent = new Intent(context,VideoDetailsActivity.class);
							intent.putExtra("id",list.get(getAdapterPosition()-1).getId());
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							String oldrongId = Remember.getString("rongid", "");
							// The extra "type" is added only when the stored id matches the row's
							// userid; otherwise that extra is absent.
							if(oldrongId.equals(list.get(getAdapterPosition()-1).getUserid())){
								intent.putExtra("type","meFSDFA");
							}
							context.startActivity(intent);
						}else{
							Intent intent = new Intent(context,PostDetailsActivity.class);
							intent.putExtra("id",list.get(getAdapterPosition()-1).getId());
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							String oldrongId = Remember.getString("rongid", "");
							if(oldrongId.equals(list.get(getAdapterPosition()-1).getUserid())){
								intent.putExtra("type","meFSDFA");
							}
							context.startActivity(intent);
						}
					}
				});
				// An avatar tap opens the user's profile with their id and display name.
				ivTouxiang.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,UserInfoActivity.class);
						intent.putExtra("userid",list.get(getAdapterPosition()-1).getUserid());
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("username",list.get(getAdapterPosition()-1).getUser().getName());
						context.startActivity(intent);
					}
				});
			}
		}
	}
	
	/**
	 * Adapter for atten rows, which can describe either a user post or a shop. The numeric type
	 * chooses between them: 1 or less is a user, anything above is a shop.
	 */
	class SearchResultItemAdapter extends RecyclerView.Adapter<SearchResultItemAdapter.SearchResultItemHolder> {
		private List<SearchResult.DataBean.ListBean.AttenBean> list;
		private Context context;
		private OnClickListener onClickListener;

		public void setOnClickListener(OnClickListener onClickListener) {
			this.onClickListener = onClickListener;
		}

		public List<SearchResult.DataBean.ListBean.AttenBean> getList() {
			return list;
		}

		public SearchResultItemAdapter(Context context) {
			this.context = context;
			list = new ArrayList<>();
		}

		/**
		 * Appends the given rows; the activity calls clear first to replace them.
		 */
		public void addData(List<SearchResult.DataBean.ListBean.AttenBean> list) {
			this.list.addAll(list);
			notifyDataSetChanged();
		}

		public void clear() {
			list.clear();
			notifyDataSetChanged();
		}

		@Override
		public SearchResultItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(context)
					.inflate(R.layout.item_searchresultitem, parent, false);
			return new SearchResultItemHolder(view);
		}

		@Override
		public void onBindViewHolder(SearchResultItemHolder holder, final int position) {
			SearchResult.DataBean.ListBean.AttenBean dataBean = list.get(position);
			holder.tvJuli.setText(dataBean.getJuli()+"km");
			// The branch below loads into the same image view, and that later load replaces this
			// one.
			Glide.with(context).load(dataBean.getUser().getAvatar()).into(holder.ivTouxiang);
			// getType must hold an integer string, because parseInt throws on anything else.
			if (Integer.parseInt(dataBean.getType())<=1){
				holder.tvName.setText(dataBean.getUser().getName());
				Glide.with(context).load(dataBean.getUser().getAvatar()).into(holder.ivTouxiang);
			}else{
				// Shop rows take their name and image from the shop object instead of the user.
				holder.tvName.setText(dataBean.getShop().getShop_name());
				Glide.with(context).load(dataBean.getShop().getShop_img()).into(holder.ivTouxiang);
			}
			// Seconds are turned into milliseconds by appending "000" before formatting.
			String distaceTime = DateUtil.twoDateDistance(Long.parseLong(dataBean.getCreate_time()+"000"));
			holder.tvTime.setText(distaceTime);
			holder.tv_content.setText(dataBean.getContent());
			String oldrongId = Remember.getString("rongid", "");
			// The report label depends on the user's id even for shop rows.
			if(oldrongId.equals(dataBean.getUser().getId())){
				holder.tvJubao.setVisibility(View.GONE);
			}else{
				holder.tvJubao.setVisibility(View.VISIBLE);
				holder.tvJubao.setText("举报");
			}

		}

		@Override
		public int getItemCount() {
			return list.size();
		}

		/**
		 * Same layout and lookups as the other holder; only the click routing differs by row type.
		 */
		class SearchResultItemHolder extends RecyclerView.ViewHolder {
			//头像
			StrokeCircularImageView ivTouxiang;
			//昵称
			TextView tvName;
			//距离
			TextView tvJuli;
			//距离当前时间
			TextView tvTime;
			//举报
			TextView tvJubao;
			TextView tvQuanwen;
			//内容
			TextView tv_content;
			LinearLayout ll_item;
			public SearchResultItemHolder(View itemView) {
				super(itemView);
				ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
				tvName = (TextView) itemView.findViewById(R.id.tv_name);
				tvJuli = (TextView) itemView.findViewById(R.id.tv_juli);
				tvTime = (TextView) itemView.findViewById(R.id.tv_time);
				tvJubao = (TextView) itemView.findViewById(R.id.tv_jubao);
				tvQuanwen = (TextView) itemView.findViewById(R.id.tv_quanwen);
				tv_content = (TextView) itemView.findViewById(R.id.tv_content);
				ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
				tvJubao.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Passes the list index (adapter position minus one) to the listener set
						// by the activity.
						onClickListener.onClick(getAdapterPosition()-1);
					}
				});
				// An avatar tap routes by the same type threshold used in binding: 1 or less opens
				// the user profile, and higher values open the shop screen with the shop's id and
				// name.
				ivTouxiang.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String type = list.get(getAdapterPosition()-1).getType();
						if (Integer.parseInt(type)<=1) {
							Intent intent = new Intent(context,UserInfoActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.putExtra("userid",list.get(getAdapterPosition()-1).getUserid());
							intent.putExtra("username",list.get(getAdapterPosition()-1).getUser().getName());
							context.startActivity(intent);
						}else{
							Intent intent = new Intent(context,ShopInfoActivity.class);
							intent.putExtra("userid",list.get(getAdapterPosition()-1).getShop().getId());
							intent.putExtra("username",list.get(getAdapterPosition()-1).getShop().getShop_name());
							// setFlags replaces all existing flags. No other flag is set on this
							// intent, so the effect matches addFlags.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}
					}
				});
				ll_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Types up to 1 are posts, as in the avatar handler above; shop rows open
						// the shop details screen.
						if (Integer.parseInt(list.get(getAdapterPosition()-1).getType())<=1) {
							// Within user rows, "1" goes to video details and other values go to
							// post details, as in the shen adapter.
							if (list.get(getAdapterPosition()-1).getType().equals("1")) {
								Intent intent = new Intent(context,VideoDetailsActivity.class);
								intent.putExtra("id",list.get(getAdapterPosition()-1).getId());
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								String oldrongId = Remember.getString("rongid", "");
								if(oldrongId.equals(list.get(getAdapterPosition()-1).getUserid())){
									intent.putExtra("type","meFSDFA");
								}
								context.startActivity(intent);
							}else{
								Intent intent = new Intent(context,PostDetailsActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.putExtra("id",list.get(getAdapterPosition()-1).getId());
								String oldrongId = Remember.getString("rongid", "");
								if(oldrongId.equals(list.get(getAdapterPosition()-1).getUserid())){
									intent.putExtra("type","meFSDFA");
								}
								context.startActivity(intent);
							}
						}else{//商铺的跳转
							// Type "3" and the other shop types open the same screen with
							// different "type" extras; the row id and shop name are passed in both
							// cases.
							if (list.get(getAdapterPosition()-1).getType().equals("3")) {
								Intent intent = new Intent(context,ShopDetailsActivity.class);
								intent.putExtra("id",list.get(getAdapterPosition()-1).getId());
								intent.putExtra("title",list.get(getAdapterPosition()-1).getShop().getShop_name());
								intent.putExtra("type","dddd0cx1x");
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
							}else{
								Intent intent = new Intent(context,ShopDetailsActivity.class);
								intent.putExtra("id",list.get(getAdapterPosition()-1).getId());
								intent.putExtra("title",list.get(getAdapterPosition()-1).getShop().getShop_name());
								intent.putExtra("type","dsadas./khjg.");
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
							}
						}
					}
				});

			}
		}
	}
}
