/*
 * Search entry screen with a text box and two buttons. Cancel closes the screen. Search either
 * shows a toast when the box is empty or opens SearchResultActivity with the typed text in the
 * "word" extra. This screen stays on the back stack underneath the results.
 */
package com.obveren.muqian.views.activitys.currently;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

public class SearchActivity extends CustomBaseActivity {


    @BindView(R.id.ed)
    EditText ed;
    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binds ed and tvKongbai; onClick reads ed, so it must run before any click.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancle, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_search:

                // Only an exactly empty box is rejected; whitespace such as "  " is not equal to
                // "" and is sent as the keyword.
                if (ed.getText().toString().equals("")){
                    showToast("请输入搜索关键词");
                }else {
                    Intent i = new Intent(this, SearchResultActivity.class);
                    // The text goes untrimmed under the "word" key, which SearchResultActivity
                    // must read with the same name.
                    i.putExtra("word",ed.getText().toString());
                    startActivity(i);
                }


                break;
        }
    }
}
