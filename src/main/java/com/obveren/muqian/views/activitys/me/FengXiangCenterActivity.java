/*
 * Shows a share center as a fixed list of five entries, each with a label and an icon. Tapping an
 * entry first sends the user's token to the server to fetch share material. Only when the reply's
 * flag is "0" does it store the material's qrcode and url and open the entry's target: QR code
 * screen, material download, an invite share popup, H5 page or face-to-face account screen.
 * FenAdapter is an inner class so that it can use the activity's token, toasts, resources and
 * fields.
 */
package com.obveren.muqian.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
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

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.FanYongParams;
import com.obveren.muqian.domain.result.FanYongResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.SharPopWindow;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.widght.StrokeCircularImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FengXiangCenterActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;

    private FenAdapter adapter;
    private SharPopWindow popWindow;
    /**
     * Set from each successful share-material reply, together with url, and overwritten on the
     * next tap.
     */
    private String qrcode;
    private String url;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fenxiangzhongxin;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("分享中心");
        adapter = new FenAdapter(this);
        // The list is given a vertical linear layout before the adapter is attached.
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mEasyRecylerView.setAdapter(adapter);

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Positions 0 to 4 stand for the same five entries in onBindViewHolder, in fanyong and in
     * getItemCount's fixed count of 5, so adding or reordering an entry means changing all three
     * together.
     */
    private class FenAdapter extends RecyclerView.Adapter<FenAdapter.FenHolder> {

        private Context context;

        public FenAdapter(Context context) {
            this.context = context;
        }


        @Override
        public FenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_fenxiang, parent, false);
            return new FenHolder(view);
        }

        // Fetches the share material, then opens the entry chosen at the given position
        private void fanyong(final int position){
            // A new request is sent on every tap, and position is final so that the asynchronous
            // callback can still choose the entry once the reply arrives.
            FanYongParams params = new FanYongParams();
            params.set_t(getToken());
            MeReposition reposition = RetrofitManger.initRetrofit().create(MeReposition.class);
            reposition.fanyong(params).enqueue(new Callback<FanYongResult>() {
                @Override
                public void onResponse(Call<FanYongResult> call, Response<FanYongResult> response) {
                    FanYongResult body = response.body();
                    // An empty body ends the tap silently: no toast and no navigation.
                    if (body == null) {
                        return;
                    }
                    // Flag "0" is treated as success; any other flag shows the server's msg as a
                    // toast and opens nothing.
                    if (body.getFlag().equals("0")) {
                        FanYongResult.DataBean data = body.getData();
                        qrcode=data.getSucai().getQrcode();
                        url=data.getSucai().getUrl();
                        // Each position opens a different target; a position outside 0 to 4
                        // matches no branch, so the tap only refreshes qrcode and url.
                        if (position == 0) {
                            startActivity(new Intent(context,TCodeActivity.class));
                        } else if(position == 1) {
                            startActivity(new Intent(context,MaterialDownloadActivity.class));
                        }else if (position == 2){
                            // The stored invite code, read with an empty default, is appended as
                            // the icode query value of the register link shared by the popup,
                            // together with a fixed slogan and the launcher icon.
                            String icodename = Remember.getString("icodename","");
                            popWindow =new SharPopWindow(FengXiangCenterActivity.this,FengXiangCenterActivity.this,
                                    "http://app.invite.example/now/h5/register?icode="+icodename,
                                    "周边生活 一手掌握 0元代理 简单收益 ",BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher));
                            // The popup is anchored to the ll_container view and shown at the
                            // bottom, centered horizontally.
                            popWindow.showAtLocation((View) findViewById(R.id.ll_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }else if (position == 3){
                            startActivity(new Intent(context,H5Activity.class));
                        }else if (position == 4){
                            // context is the activity passed to the constructor, so this starts
                            // the screen the same way as the other branches do.
                            context.startActivity(new Intent(context,MeToMeActivity.class));
                        }

                    } else
                        showToast(body.getMsg());
                }

                // A failed request shows nothing and opens nothing.
                @Override
                public void onFailure(Call<FanYongResult> call, Throwable t) {

                }
            });

        }
        @Override
        public void onBindViewHolder(FenHolder holder, int position) {
            // Sets the label and icon for each of the five fixed positions; the chain has no else,
            // because getItemCount never yields a sixth row.
            if (position == 0) {
                holder.tv.setText("二维码分享链接");
                holder.iv.setImageResource(R.mipmap.code_share3x);
            } else if (position == 1) {
                holder.tv.setText("朋友圈中央文案库");
                holder.iv.setImageResource(R.mipmap.word_share3x);
            } else if (position == 2) {
                holder.tv.setText("分享注册邀请链接");
                holder.iv.setImageResource(R.mipmap.share_share3x);
            }else if (position == 3){
                holder.tv.setText("H5营销分享页");
                holder.iv.setImageResource(R.mipmap.h5_share3x);
            }else if (position == 4 ){
                holder.tv.setText("面对面开通账号");
                holder.iv.setImageResource(R.mipmap.facetoface_share3x);
            }
        }

        @Override
        public int getItemCount() {
            return 5;
        }

        class FenHolder extends RecyclerView.ViewHolder {
            StrokeCircularImageView iv;
            TextView tv;
            LinearLayout ll_item;
            public FenHolder(View itemView) {
                super(itemView);
                iv = (StrokeCircularImageView) itemView.findViewById(R.id.iv);
                tv = (TextView) itemView.findViewById(R.id.tv_wenan);
                ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);

                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Looks up the row's current position when it is tapped, so a recycled
                        // holder fetches material for the entry it now shows.
                        fanyong(getAdapterPosition());
                    }
                });

            }

        }
    }
}
