/*
 * Fills the company tab from the job detail cached in SpUtil, without making a request. It shows
 * the employer and the address, plus a sentence built from company, title and headcount. When
 * nothing usable is stored, the views keep their layout texts.
 */
package com.lanbemex.jz.fragment;

import android.view.View;
import android.widget.TextView;

import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseFragment;
import com.lanbemex.jz.bean.GetModelBean;

/**
 * 公司简介 tab of the job detail: the company of the job that JzxqActivity stored in SpUtil.
 */
public class GsXxFragment extends BaseFragment {

    @Override
    public int bindLayout() {
        return R.layout.fragment_gs_xx;
    }

    @Override
    public void initView(View view) {
        GetModelBean bean = spUtil.getGetModelBean();
        // A cache that is absent, or a code other than 1, returns early, leaving the layout's
        // default texts.
        if (bean == null || bean.getCode() != 1) {
            return;
        }
        // Only the first row is used. For example, company A, title 服务员 and num 5 give
        // A正在招聘服务员，招聘人数5人。
        GetModelBean.DataBean job = bean.getData().get(0);
        ((TextView) view.findViewById(R.id.gs_name)).setText(job.getCompany());
        ((TextView) view.findViewById(R.id.gs_address)).setText(job.getAddress().equals("") ? "任何地点" : job.getAddress());
        ((TextView) view.findViewById(R.id.gs_content)).setText(job.getCompany() + "正在招聘" + job.getTitle() + "，招聘人数" + job.getNum() + "人。");
    }

    @Override
    public void loadData() {

    }
}
