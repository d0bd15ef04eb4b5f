/*
 * Shows today's day, month-year and weekday on a pre-publish screen and routes the user to one of
 * two publish flows. The nearby option opens ReleastActivity directly. The expand option first
 * fetches user info asynchronously behind a loading dialog, then picks a screen from the shop id
 * and its review status.
 */
package com.obveren.muqian.views.activitys.release;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.utils.UserInfoUtils;
import com.obveren.muqian.views.activitys.me.CreateShopActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DateUtil;

//发布之前的页面
public class PreReleaseActivity extends CustomBaseActivity {

    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_nianyue)
    TextView tvNianyue;
    @BindView(R.id.ll_expand)
    LinearLayout ll_expand;
    @BindView(R.id.tv_xingqi)
    TextView tvXingqi;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pre_release;
    }

    @Override
    public void initVariables() {
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Both DateUtil calls receive the current millisecond time as a string, while the weekday
        // call takes no argument.
        String days = DateUtil.getDays("" + System.currentTimeMillis());
        String yueNian = DateUtil.getYueNian("" + System.currentTimeMillis());
        String weekOfDate = DateUtil.getWeekOfDate();
        tvDay.setText(days);
        tvNianyue.setText(yueNian);
        tvXingqi.setText(weekOfDate);
    }


    @OnClick({R.id.iv_finish, R.id.ll_nearby, R.id.ll_expand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_nearby: //附近的面谱
                Intent intent = new Intent(this, ReleastActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_expand://拓展的面谱
                DialogManager.showLoading(this);
                // The branch below runs in the callback after the user info arrives; the loading
                // dialog shown just before covers the wait.
                UserInfoUtils.initUserInfo(this, getToken(), new UserInfoUtils.InitUserInfoCallBack() {
                    @Override
                    public void getUserInfo(UserInfoResult.DataBean dataBean) {
                        // When DialogManager reports the loading dialog as already dismissed, no
                        // screen is opened.
                        if(!DialogManager.isDismiss()) {
                            // A null or "0" shop id is treated as having no shop, so the user is
                            // sent to create one.
                            if (dataBean.getPass().getShop_id() == null || dataBean.getPass().getShop_id().equals("0")) {
                                Intent intent = new Intent(PreReleaseActivity.this, CreateShopActivity.class);
                                startActivity(intent);
                            } else {
                                // Review status decides the route: null, or any value other than
                                // "1" or "0", shows the pending-review toast; "1" opens the shop
                                // publish screen; "0" reopens shop creation.
                                if (dataBean.getPass().getShop_info().getIs_pass() == null) {
                                    showToast("店铺正在审核中，请您耐心等待");
                                } else if (dataBean.getPass().getShop_info().getIs_pass().equals("1")) {
                                    // Clears the stored "top" value before the shop publish screen
                                    // opens.
                                    Remember.putString("top", "");

                                    Intent intent = new Intent(PreReleaseActivity.this, ReleastShopActivity.class);
                                    startActivity(intent);

                                } else if (dataBean.getPass().getShop_info().getIs_pass().equals("0")) {
                                    Intent intent = new Intent(PreReleaseActivity.this, CreateShopActivity.class);
                                    startActivity(intent);
                                } else {
                                    showToast("店铺正在审核中，请您耐心等待");
                                }
                            }
                        }
                        // Dismissed in every case, including when navigation was skipped.
                        DialogManager.dimissDialog();

                    }
                });
                break;
            case R.id.iv_finish:
                finish();
                break;
            default:
                break;
        }
    }

}
