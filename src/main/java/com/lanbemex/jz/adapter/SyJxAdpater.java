/*
 * Fills item_x_wntj rows from job entries with a title cut to fit, salary, pay unit and company.
 * It adds a tag and a head count chosen at random. The random values are drawn anew on each bind,
 * so a row can change when it is rebound.
 */
package com.lanbemex.jz.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbemex.jz.R;
import com.lanbemex.jz.bean.WorkListBean;

import java.util.List;

public class SyJxAdpater extends BaseQuickAdapter<WorkListBean.DataBean, BaseViewHolder> {
    private TextView tv1;

    ImageView iconView;


    public SyJxAdpater(List<WorkListBean.DataBean> data) {
        super(R.layout.item_x_wntj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkListBean.DataBean item) {

        String strText[] = {"日结岗位", "高薪岗位", "简单上手", "轻松岗位", "极速岗位"};
        int jobIcon[] = {R.mipmap.jx_07, R.mipmap.jx_08, R.mipmap.r1, R.mipmap.r2, R.mipmap.r3};

        // The drawable is sized but never shown.
        final Drawable drawable = mContext.getResources().getDrawable(jobIcon[(int) (Math.random() * jobIcon.length)]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        helper.setText(R.id.item_type, strText[(int) (Math.random() * strText.length)]);
        // Titles up to 14 characters show whole; longer ones keep the first 13 and add "...", so a
        // 20-character title shows as 16 characters.
        if (item.getTitle().length() > 14) {
            helper.setText(R.id.item_title, item.getTitle().substring(0, 13) + "...");
        } else {
            helper.setText(R.id.item_title, item.getTitle());
        }

        helper.setText(R.id.item_price, item.getSalary() + "");
        helper.setText(R.id.item_dw, item.getPayUnit());
        helper.setText(R.id.item_gs, item.getCompany());
        // Shows "a-b" plus a count suffix, with a from 0 to 9 and b from 0 to 999.
        helper.setText(R.id.item_gzsj, ((int) (Math.random() * 10)) + "-" + (int) (Math.random() * 1000) + "人");

    }


}
