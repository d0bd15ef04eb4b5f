/*
 * Shows a list of shops fetched from the server for the pid in the launching Intent, and lets a
 * logged-in user follow or unfollow each one. initViews binds the views, attaches the nested
 * adapter, starts initData's asynchronous request, and then registers the follow-button listener.
 * The response callback appends the returned shops to the adapter's list. That list is the shared
 * state: the activity reads an item's attention flag to choose between the follow and unfollow
 * popup, and on success calls refish to flip the flag and redraw. Tapping a row opens the shop's
 * detail screen, or the login screen when the stored login status is false.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.BestListParams;
import com.obveren.muqian.domain.result.BestListResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.muqian.utils.OnClickListener;
import com.obveren.muqian.utils.QuxiaoguanzhuWindow;
import com.obveren.muqian.views.activitys.shop.ShopInfoActivity;
import com.obveren.muqian.views.activitys.user.LoginOrRegistActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class YouXuanshopActivity extends CustomBaseActivity {
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Created in initViews; its list is the only copy of the fetched shops, read by both the
     * activity and the holders.
     */
    private YouXuanshopAdapter adapter;
    /**
     * Taken from the "pid" Intent extra; it is null when the extra is absent and is then sent in
     * the request unchanged.
     */
    private String pid;
    /**
     * Replaced by a new popup on each follow-button tap, in either follow or unfollow mode.
     */
    QuxiaoguanzhuWindow quxiaoguanzhuWindow;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_youxuandian;
    }

    @Override
    public void initVariables() {
        pid = getIntent().getStringExtra("pid");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("优选店");
        // The adapter must exist before initData runs, because the response callback calls
        // adapter.addData.
        adapter = new YouXuanshopAdapter(this);
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mEasyRecylerView.setAdapter(adapter);
        // The request is asynchronous, so the listener set just below is already in place before
        // any row is bound or tapped.
        initData();
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final int position) {
                // Logged-out users are sent to the login screen with a custom enter/exit animation
                // instead of seeing the popup.
                if (isLogined()){
                    // An attention value of "0" means not followed, which selects GUANZHU mode;
                    // any other value selects QUXIAOGUANZHU. Both popups are anchored to
                    // R.id.user_info at the bottom centre.
                    if (adapter.getList().get(position).getAttention().equals("0")){
                        quxiaoguanzhuWindow=new QuxiaoguanzhuWindow(YouXuanshopActivity.this, QuxiaoguanzhuWindow.GUANZHU, getToken(), "2", adapter.
                                getList().get(position).getId(),
                                new QuxiaoguanzhuWindow.OnCallBack() {
                                    @Override
                                    public void onSuccess(String status) {
                                        // Flips the local flag on success, so the row switches
                                        // layouts without reloading the list. position is the one
                                        // captured when the button was tapped.
                                        adapter.refish(position);
                                    }
                                });
                        quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                    }else {
                        quxiaoguanzhuWindow=new QuxiaoguanzhuWindow(YouXuanshopActivity.this, QuxiaoguanzhuWindow.QUXIAOGUANZHU, getToken(), "2", adapter.getList().get(position).getId(), new QuxiaoguanzhuWindow.OnCallBack() {
                            @Override
                            public void onSuccess(String status) {
                                adapter.refish(position);
                            }
                        });
                        quxiaoguanzhuWindow.showAtLocation((View) findViewById(R.id.user_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                    }
                }else {
                    startActivity(new Intent(YouXuanshopActivity.this,LoginOrRegistActivity.class));
                    overridePendingTransition(R.anim.live_pop_show, R.anim.live_pop_hide);
                }
            }
        });
    }

    private void initData() {
       BestListParams bestListParams =new BestListParams();
        bestListParams.set_t(getToken());
        // Latitude and longitude come from strings saved with Remember and default to empty when
        // nothing was stored.
        bestListParams.setLat(Remember.getString("aaaaaaaaaa",""));
        bestListParams.setLng(Remember.getString("ooooooooooo",""));
        bestListParams.setPid(pid);
        HomeReposition h= RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.bestlist(bestListParams).enqueue(new retrofit2.Callback<BestListResult>() {
            @Override
            public void onResponse(Call<BestListResult> call, Response<BestListResult> response) {
                BestListResult body=response.body();
                // A null body (for example a non-2xx response) is dropped silently, and onFailure
                // is empty, so errors leave the list unchanged with no message.
                if (body == null) {
                    return;
                }
                // Flag "0" is success; the shops are appended rather than replacing the list, so a
                // second call would add the same shops again.
                if (body.getFlag().equals("0")){
                    List<BestListResult.DataBean.ListBean> bestlist=body.getData().getList();
                    adapter.addData(bestlist);
                }else {
                    showToast(body.getMsg());
                }
            }
            @Override
            public void onFailure(Call<BestListResult> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Holds the shop list, renders each shop as item_restaurant, and forwards follow-button taps
     * by adapter position to the listener set by the activity.
     */
    public class YouXuanshopAdapter extends RecyclerView.Adapter<YouXuanshopAdapter.RestaurantHolder> {
        private Context context;
        private List<BestListResult.DataBean.ListBean> list;
        private OnClickListener onClickListener;
        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }
        public YouXuanshopAdapter(Context context) {
            this.context = context;
            list = new ArrayList<>();
        }

        /**
         * Toggles attention between "0" and "1": "0" becomes "1", and every other value, such as
         * "1", becomes "0". notifyDataSetChanged then redraws all rows, not only this one.
         */
        public void refish(int position){
            BestListResult.DataBean.ListBean bean=list.get(position);
            if (bean.getAttention().equals("0")){
                bean.setAttention("1");
            }else {
                bean.setAttention("0") ;
            }
            list.set(position,bean);
            notifyDataSetChanged();
        }

        /**
         * Returns the live list itself, which the activity indexes by position to read ids and
         * flags.
         */
        public List<BestListResult.DataBean.ListBean> getList() {
            return list;
        }

        /**
         * The parameter shadows the field, so this.list is needed to append to the adapter's own
         * list.
         */
        public void addData(List<BestListResult.DataBean.ListBean> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        public void clear() {
            list.clear();
            notifyDataSetChanged();
        }

        @Override
        public RestaurantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_restaurant, parent, false);
            return new RestaurantHolder(view);
        }

        @Override
        public void onBindViewHolder(RestaurantHolder holder, int position) {
            BestListResult.DataBean.ListBean listBean = list.get(position);
            // Glide loads the shop image asynchronously into the circular view; the distance is
            // shown with a "km" suffix, e.g. 2.5 becomes "2.5km".
            Glide.with(context).load(listBean.getShop_img()).into(holder.ivTouxiang);
            holder.tvName.setText(listBean.getShop_name());
            holder.tvContent.setText("主营:"+listBean.getShop_main());
            holder.tvJuli.setText(listBean.getJuli() + "km");
            // Exactly one of the two layouts is visible: attention "0" shows ll_noguanzhu and
            // hides ll_guanzhu, and any other value does the reverse.
            if (list.get(position).getAttention().equals("0")) {
                holder.ll_guanzhu.setVisibility(View.GONE);
                holder.ll_noguanzhu.setVisibility(View.VISIBLE);
            } else  {
                holder.ll_guanzhu.setVisibility(View.VISIBLE);
                holder.ll_noguanzhu.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up each view once and installs click handlers that read the position through
         * getAdapterPosition at click time, so the index matches the row's current place in the
         * list.
         */
        class RestaurantHolder extends RecyclerView.ViewHolder {
            StrokeCircularImageView ivTouxiang;
            TextView tvName;
            TextView tvContent;
            TextView tvJuli;
            LinearLayout btnGuanzhu;
            LinearLayout ll_item,ll_noguanzhu,ll_guanzhu;
            public RestaurantHolder(View itemView) {
                super(itemView);
                ivTouxiang = (StrokeCircularImageView) itemView.findViewById(R.id.iv_touxiang);
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvJuli = (TextView) itemView.findViewById(R.id.tv_juli);
                tvContent = (TextView) itemView.findViewById(R.id.tv_content);
                btnGuanzhu=(LinearLayout)itemView.findViewById(R.id.btn_guanzhu);
                ll_noguanzhu=(LinearLayout)itemView.findViewById(R.id.ll_noguanzhu);
                ll_item=(LinearLayout)itemView.findViewById(R.id.ll_item);
                ll_guanzhu=(LinearLayout)itemView.findViewById(R.id.ll_guanzhu);
                btnGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delegates to the activity's listener, so setOnClickListener must have
                        // been called before any row is tapped.
                        onClickListener.onClick(getAdapterPosition());
                    }
                });
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This check reads the stored "login_status" flag directly, instead of
                        // using the activity's isLogined.
                        boolean b= Remember.getBoolean("login_status",false);
                        if (b){
                            Intent intent=new Intent(context, ShopInfoActivity.class);
                            // The shop id is sent as the "userid" extra and the shop name as
                            // "username".
                            intent.putExtra("userid",list.get(getAdapterPosition()).getId());
                            intent.putExtra("username",list.get(getAdapterPosition()).getShop_name());
                            context.startActivity(intent);
                        }else {
                            context.startActivity(new Intent(context,LoginOrRegistActivity.class));
                        }
                    }
                });
            }
        }
    }
}
