/*
 * Shows the guide verification form, titled "向导认证", with seven text inputs for the person's name,
 * ID number, contact, company address, company name, quarters and personal info. ButterKnife binds
 * the inputs and the submit button in initViews. The back bar closes the screen.
 */
package com.obveren.muqian.views.activitys.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

public class AuthenticationActivity extends CustomBaseActivity {
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_id_number)
    EditText edIdNumber;
    @BindView(R.id.ed_contact_mode)
    EditText edContactMode;
    @BindView(R.id.ed_company_address)
    EditText edCompanyAddress;
    @BindView(R.id.ed_company_name)
    EditText edCompanyName;
    @BindView(R.id.ed_quarters)
    EditText edQuarters;
    @BindView(R.id.ed_personal_info)
    EditText edPersonalInfo;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // The bind has to come first so the seven fields and the submit click are wired before
        // use.
        ButterKnife.bind(this);
        setToolbarTitle("向导认证");
        // The layout must contain a LinearLayout with id back, otherwise the cast or the listener
        // call fails.
        LinearLayout backButton = (LinearLayout) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {

    }
}
