/*
 * Builds generated sample data, 20 provinces each with 10 cities each with 5 area strings, and
 * shows it through SelectCityAdapter in an expandable list.
 */
package com.obveren.muqian.views.activitys.release;

import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.muqian.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends CustomBaseActivity {
    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public void initVariables() {
    }

    @BindView(R.id.tree_view_simple)
    ExpandableListView treeListView;
    private SelectCityAdapter adapter;
    private List<ProvinceBean> provinceBeanList;

    @Override
    public void initViews() {
        // Binding must happen first so that treeListView is set before setAdapter is called on it.
        ButterKnife.bind(this);
        // The data must exist before the adapter is built, because the adapter keeps this list
        // reference.
        initCityData();
        adapter=new SelectCityAdapter(provinceBeanList,this);
        treeListView.setAdapter(adapter);
    }
    private void initCityData() {

        provinceBeanList = new ArrayList<ProvinceBean>();
        // Labels come from the loop indices, so province i, city j and area k each get a unique
        // text, giving 20 × 10 × 5 = 1000 area strings.
        for (int i = 0; i < 20; i++) {
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.provinceName="陕西" + i + "号";
            List<CityBean> cityBeanList = new ArrayList<CityBean>();

            for (int j = 0; j < 10; j++) {
                CityBean cityBean = new CityBean();
                cityBean.cityName="陕西"+i+"号中的西安"+j+"号";


                cityBeanList.add(cityBean);

                List<String> areaList = new ArrayList<String>();
                for (int k = 0; k < 5; k++) {
                    areaList.add("西安" + j + "号中的雁塔" + k + "号");
                }

                cityBean.area=areaList;

            }

            provinceBean.city=cityBeanList;

            provinceBeanList.add(provinceBean);

        }
    }

}
