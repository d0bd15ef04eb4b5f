/*
 * Builds the profile page: it inflates the layout, binds views with Butter Knife, and subscribes
 * to EventBus for refresh and message events. initUserInfo fetches the user record with the stored
 * token through Retrofit. On success it keeps the record in userBean and fills the header through
 * setUserInfo, and when a RongIM token is present it also connects RongIM. The record is fetched
 * again when the view is created, on every resume and on each UserInfoMsg. The wallet and shop
 * rows fetch fresh data behind a loading dialog before opening anything.
 */
package com.obveren.muqian.views.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tumblr.remember.Remember;
import com.obveren.muqian.R;
import com.obveren.muqian.app.CustomApplication;
import com.obveren.muqian.domain.event.MsgReadEvent;
import com.obveren.muqian.domain.event.NewMsgEvent;
import com.obveren.muqian.domain.event.UserInfoMsg;
import com.obveren.muqian.domain.params.UserInfoParams;
import com.obveren.muqian.domain.result.UserInfoResult;
import com.obveren.muqian.reposition.MeReposition;
import com.obveren.muqian.utils.UserInfoUtils;
import com.obveren.muqian.views.activitys.me.CreateShopActivity;
import com.obveren.muqian.views.activitys.me.DailiCenterActivity;
import com.obveren.muqian.views.activitys.me.DistrictandCountyActivity;
import com.obveren.muqian.views.activitys.me.HelpCenterActivity;
import com.obveren.muqian.views.activitys.me.LookMeActivity;
import com.obveren.muqian.views.activitys.me.MyDynamicActivity;
import com.obveren.muqian.views.activitys.me.MyFabulousActivity;
import com.obveren.muqian.views.activitys.me.MyMsgActivity;
import com.obveren.muqian.views.activitys.me.MyShopActivity;
import com.obveren.muqian.views.activitys.me.PacketActivity;
import com.obveren.muqian.views.activitys.me.PersonalDataActivity;
import com.obveren.muqian.views.activitys.me.QuXianActivity;
import com.obveren.muqian.views.activitys.me.RelationshipActivity;
import com.obveren.muqian.views.activitys.me.SysSettingActivity;
import com.obveren.muqian.views.activitys.me.UserInfoActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeFragment extends CustomBaseFragment {

    @BindView(R.id.iv_portrait)
    StrokeCircularImageView ivPortrait;
    @BindView(R.id.tv_personal_data)
    TextView tvUserData;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.red_circle)
    View redCircleView;
    @BindView(R.id.tv_add_user)
    TextView tv_add_user;
    @BindView(R.id.tv_pengyou)
    TextView tv_pengyou;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.tv_fensi)
    TextView tv_fensi;

    /**
     * Holds the last successful user record. It is null until initUserInfo first succeeds and is
     * replaced on every later success.
     */
    private UserInfoResult.DataBean userBean;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from container are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.fragment_me, null);
        ButterKnife.bind(this, view);
        // Registration pairs with the unregister in onDestroy. The three @Subscribe methods below
        // receive events only between the two.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UserInfoMsg msg) {
        // Re-fetches the whole record from the server instead of reading anything from the event.
        initUserInfo();

    }

    /**
     * redCircleView is hidden on MsgReadEvent and shown again on NewMsgEvent.
     */
    @Subscribe
    public void onMsgRead(MsgReadEvent event) {
        redCircleView.setVisibility(View.GONE);
    }

    @Subscribe
    public void onMewMsg(NewMsgEvent event) {
        redCircleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Together with onResume, this requests the record twice on first display. Each reply just
        // overwrites userBean and the views.
        initUserInfo();
        // tv_add_user gets its listener here because it is not in the @OnClick list below.
        tv_add_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), QuXianActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        initUserInfo();
    }

    /**
     * Takes no arguments: all data comes from the network after the view exists.
     */
    public static MeFragment newInstance() {
        MeFragment meFragment = new MeFragment();
        return meFragment;
    }

    @OnClick({R.id.tv_personal_data, R.id.ll_withdrawals, R.id.ll_help_center,
            R.id.ll_daili_center, R.id.ll_quxian_daili, R.id.ll_my_msg, R.id.ll_me_follow, R.id.ll_me_see,
            R.id.ll_service_price, R.id.ll_wizard_authentication, R.id.ll_setting, R.id.iv_portrait, R.id.ll_guanzhu,
            R.id.ll_haoyou, R.id.ll_fensi})
    public void onClick(View view) {
        // One switch serves every ID in the @OnClick list. An ID listed there but lacking a case
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_personal_data:
                startActivity(new Intent(getActivity(), PersonalDataActivity.class));
                break;
            case R.id.ll_withdrawals:
                initStartMoney();
                break;
            case R.id.ll_help_center:
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
            case R.id.ll_guanzhu:
                // RelationshipActivity picks its list from the int extra "type": 2 here, 1 for
                // ll_haoyou and 3 for ll_fensi.
                Intent followIntent = new Intent(getActivity(), RelationshipActivity.class);
                followIntent.putExtra("type", 2);
                startActivity(followIntent);
                break;
            case R.id.ll_haoyou:
                Intent friendIntent = new Intent(getActivity(), RelationshipActivity.class);
                friendIntent.putExtra("type", 1);
                startActivity(friendIntent);
                break;
            case R.id.ll_fensi:
                Intent fanIntent = new Intent(getActivity(), RelationshipActivity.class);
                fanIntent.putExtra("type", 3);
                startActivity(fanIntent);
                break;
            case R.id.ll_my_msg:
                startActivity(new Intent(getContext(), MyMsgActivity.class));
                break;
            case R.id.ll_service_price:
                startActivity(new Intent(getActivity(), MyDynamicActivity.class));
                break;
            case R.id.ll_me_follow:
                startActivity(new Intent(getActivity(), MyFabulousActivity.class));
                break;
            case R.id.ll_me_see:
                startActivity(new Intent(getActivity(), LookMeActivity.class));
                break;
            case R.id.ll_wizard_authentication:
                // Fetches a fresh record through UserInfoUtils behind a loading dialog, then
                // routes on the shop fields of that record.
                DialogManager.showLoading(getActivity());
                UserInfoUtils.initUserInfo(getActivity(), getToken(), new UserInfoUtils.InitUserInfoCallBack() {
                    @Override
                    public void getUserInfo(UserInfoResult.DataBean bean) {
                        // If the loading dialog was already dismissed when the reply arrives, the
                        // result is dropped and nothing opens.
                        if (!DialogManager.isDismiss()) {
                            DialogManager.dimissDialog();
                            // A shop_id of "0" or an empty string means there is no shop yet, so
                            // CreateShopActivity opens.
                            if (bean.getPass().getShop_id().equals("0") || bean.getPass().getShop_id().equals("")) {
                                startActivity(new Intent(getContext(), CreateShopActivity.class));
                            } else {
                                // When a shop exists, is_pass decides the outcome. null shows the
                                // toast, "1" opens MyShopActivity, "0" opens CreateShopActivity,
                                // and any other value shows the same toast.
                                if (bean.getPass().getShop_info().getIs_pass() == null) {
                                    showToast("店铺正在审核中，请您耐心等待");
                                } else {
                                    if (bean.getPass().getShop_info().getIs_pass().equals("1")) {
                                        startActivity(new Intent(getContext(), MyShopActivity.class));
                                    } else if (bean.getPass().getShop_info().getIs_pass().equals("0")) {
                                        startActivity(new Intent(getContext(), CreateShopActivity.class));
                                    } else {
                                        showToast("店铺正在审核中，请您耐心等待");
                                    }
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.ll_daili_center:
                startActivity(new Intent(getContext(), DailiCenterActivity.class));
                break;
            case R.id.ll_quxian_daili:
                startActivity(new Intent(getActivity(), DistrictandCountyActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(getActivity(), SysSettingActivity.class));
                break;
            // userBean is assigned only in initUserInfo's success branch; until then the tap does
            // nothing.
            case R.id.iv_portrait:
                if (userBean == null) {
                    break;
                }
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("userid", userBean.getPass().getId());
                intent.putExtra("username", userBean.getPass().getName());
                startActivity(intent);
                break;
        }
    }

    /**
     * Fetches the user record behind a loading dialog and opens PacketActivity. The income is
     * passed as a two-decimal string under "price", and wname under "weixin".
     */
    private void initStartMoney() {
        DialogManager.showLoading(getActivity());
        UserInfoParams params = new UserInfoParams();
        params.set_t(getToken());
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult body = response.body();
                // The dialog is dismissed in both callbacks. A reply that comes after the page was
                // closed opens nothing.
                DialogManager.dimissDialog();
                if (body == null || getActivity() == null) {
                    return;
                }
                // A flag of "0" marks success. Any other flag shows the server's msg as a toast
                // and opens nothing.
                if (body.getFlag().equals("0")) {
                    String income = body.getData().getPass().getIncome();
                    // A missing or empty income is treated as "0", so the page shows 0.00.
                    if (income == null || income.equals("")) {
                        income = "0";
                    }
                    DecimalFormat df = new DecimalFormat("#0.00");
                    // The income is divided by 100 and formatted with two decimals: "12345"
                    // becomes 123.45 and "5" becomes 0.05.
                    String s = df.format(Double.parseDouble(income) / 100);
                    Intent intent = new Intent(getActivity(), PacketActivity.class);
                    intent.putExtra("price", s);
                    // A null wname is sent as an empty string, so PacketActivity always receives
                    // the "weixin" extra.
                    if (body.getData().getPass().getWname() != null) {
                        intent.putExtra("weixin", body.getData().getPass().getWname());
                    } else {
                        intent.putExtra("weixin", "");
                    }

                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                // On a network failure only the dialog is removed; no message is shown.
                DialogManager.dimissDialog();
            }
        });
    }

    /**
     * Refreshes silently, with no loading dialog. The views and userBean change only on a reply
     * whose flag is "0".
     */
    private void initUserInfo() {
        UserInfoParams params = new UserInfoParams();
        params.set_t(getToken());
        MeReposition m = RetrofitManger.initRetrofit().create(MeReposition.class);
        m.getUserInfo(params).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                UserInfoResult body = response.body();
                // A reply that comes after the page was closed has no activity to show it in.
                if (body == null || getActivity() == null) {
                    return;
                }
                if (body.getFlag().equals("0")) {
                    userBean = body.getData();
                    userBean.getPass().getIncome();
                    // RongIM is connected only when both the rong block and its token are
                    // non-null. The profile views are filled either way.
                    if (userBean.getRong() != null) {
                        if (userBean.getRong().getRongtoken() != null) {
                            connect(userBean.getRong().getRongtoken(), userBean.getPass().getId(), userBean.getPass().getAvatar(), userBean.getPass().getName());
                        }
                    }
                    setUserInfo(body.getData());
                } else {
                    Toast.makeText(getContext(), body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // Failures are ignored, so the page keeps whatever it showed before.
            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {

            }
        });
    }


    /**
     * Fills the header from bean. Glide loads the avatar and falls back to the smallhead image on
     * error. The name and the friend, attention and fan counts are set as text, and RongIM's
     * current user gets the same id, name and avatar.
     */
    private void setUserInfo(UserInfoResult.DataBean bean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(getActivity()).load(bean.getPass().getAvatar()).error(R.mipmap.smallhead).into(ivPortrait);
            }
        });
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(bean.getPass().getId(), bean.getPass().getName(), Uri.parse(bean.getPass().getAvatar())));
        tvUsername.setText(bean.getPass().getName());
        tv_pengyou.setText(bean.getPass().getFriendcount());
        tv_guanzhu.setText(bean.getPass().getAttentioncount());
        tv_fensi.setText(bean.getPass().getFanscount());


    }

    /**
     * Connects RongIM with token. On success it records the identity in RongIM and in Remember
     * under rongid, rongname, rongavatar and rongtoken.
     */
    private void connect(final String token, final String id, final String avatar, final String name) {

        // Connect to RongIM only from the app's main process
        if (getActivity().getApplicationInfo().packageName.equals(CustomApplication.getCurProcessName(getActivity().getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                // A rejected token and a connection error are both ignored: nothing is stored, and
                // the profile views are unaffected.
                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String userid) {
                    Log.e("---------------", "--onSuccess" + userid);
                    // Uses the id passed in from the user record, not the userid that RongIM
                    // returns.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(id, name, Uri.parse(avatar)));
                    Remember.putString("rongid", id);
                    Remember.putString("rongname", name);
                    Remember.putString("rongavatar", avatar);
                    Remember.putString("rongtoken", token);

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }


}
