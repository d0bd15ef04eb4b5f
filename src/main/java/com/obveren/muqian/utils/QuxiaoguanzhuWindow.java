/*
 * Shows a popup asking the user to confirm a follow or an unfollow, then sends the request and
 * reports the outcome. The constructor inflates the layout, picks the title from style, dims the
 * host activity's window and restores it on dismiss. A tap on the confirm view dismisses the popup
 * and calls guanzhu. guanzhu posts token, type and qid through HomeReposition asynchronously; when
 * the returned flag is "0", it toasts according to the returned status and passes that status to
 * OnCallBack.
 */
package com.obveren.muqian.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.obveren.muqian.R;
import com.obveren.muqian.domain.params.GuanZhuParams;
import com.obveren.muqian.domain.result.GuanZhuResult;
import com.obveren.muqian.reposition.HomeReposition;
import com.obveren.myutils.http.RetrofitManger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuxiaoguanzhuWindow extends PopupWindow {


    /**
     * 父View
     */
    private View mView;

    private  TextView title;

    /**
     * 是否关注和取消关注的标示
     */
    private  int style;
    /**
     * 确定按钮
     */
    private TextView ok;
    /**
     * 取消按钮
     */
    private TextView no;
    private  String type;
    private String token;
    /**
     * 进入上下文
     */
    private Context context;

    /**
     * A value a caller can pass as style; the code here only tests style against GUANZHU.
     */
    public static final int QUXIAOGUANZHU = 126239029;

    private String qid;

    public static final int GUANZHU = 1193046;
    /**
     * Receives the status string from the response data after a request whose flag is "0"; it must
     * be non-null by then, since it is called without a check.
     */
    private OnCallBack onCallBack;


    //创建接口，使用在接口传参的方式回调方法

    public interface OnCallBack{
        void onSuccess(String type);
    }

    /**
     * context must be an Activity because its window attributes are changed to dim the screen.
     */
    public QuxiaoguanzhuWindow( Activity context,int style,String token, String type,String qid,OnCallBack callBack) {
        super(context);
        this.context = context;
        this.style=style;
        this.token=token;
        this.type=type;
        this.qid=qid;
        this.onCallBack=callBack;
        LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_guanzhu, null);
        title = (TextView) mView.findViewById(R.id.tv_title);
        // Only GUANZHU selects the follow prompt; any other style value shows the unfollow prompt.
        if (style==GUANZHU){
            title.setText("确定关注?");
        }else {
            title.setText("确定取消关注?");

        }
        no=(TextView)mView.findViewById(R.id.tv_no);
        ok=(TextView)mView.findViewById(R.id.tv_ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before sending, so the dim is lifted while the request is in flight.
                dismiss();
                guanzhu();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 设置弹出窗体的View
        this.setContentView(mView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 背景变暗
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // An alpha of 0.3 dims the activity window while the popup shows; onDismiss sets it back
        // to 1.
        params.alpha=0.3f;
        context.getWindow().setAttributes(params);
        this.setAnimationStyle(R.style.livePopStyle);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha=1f;
                context.getWindow().setAttributes(params);
            }
        });
    }
    private void guanzhu() {

        GuanZhuParams params=new GuanZhuParams();
        params.set_t(token);
        params.setType(type);
        params.setPid(qid);
        // Creates a new service for each request; enqueue runs the call in the background and, on
        // Android, delivers the callbacks on the main thread.
        HomeReposition h = RetrofitManger.initRetrofit().create(HomeReposition.class);
        h.guanzhu(params).enqueue(new Callback<GuanZhuResult>() {
            @Override
            public void onResponse(Call<GuanZhuResult> call, Response<GuanZhuResult> response) {
                GuanZhuResult result=response.body();
                // A null body, as Retrofit gives for a non-2xx response, is reported with the
                // generic failure toast.
                if (result == null) {
                    showToath("操作失败");
                    return;
                }
                // Only flag "0" counts as success. Within it, status "0" is toasted as unfollowed
                // and any other status as followed; any other flag toasts the server's message.
                if (result.getFlag().equals("0")){
                    dismiss();
                     if (result.getData().getStatus().equals("0")){
                         showToath("取消关注成功");
                     }else {
                         showToath("关注成功");
                     }
                    onCallBack.onSuccess(result.getData().getStatus());
                }else {
                    showToath(result.getMsg());
                }
            }
            @Override
            public void onFailure(Call<GuanZhuResult> call, Throwable t) {
                // Network or conversion errors show the same generic failure toast as a null body.
                showToath("操作失败");
            }
        });
    }
    /**
     * Shows a short toast using the stored context.
     */
    private void showToath(String str) {

        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }
}
