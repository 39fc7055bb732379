/*
 * Fills item_jx1 rows from job entries: title, salary and pay unit in separate views, then pay
 * type and address.
 */
package com.lanbemex.jz.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbemex.jz.R;
import com.lanbemex.jz.bean.WorkListBean;

import java.util.List;

public class SJrbzAdpater extends BaseQuickAdapter<WorkListBean.DataBean, BaseViewHolder> {
    ImageView photoView;
     LinearLayout lay;

    public SJrbzAdpater(List<WorkListBean.DataBean>
                                data) {
        super(R.layout.item_jx1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkListBean.DataBean item) {
        photoView = helper.getView(R.id.item_ph);

        helper.setText(R.id.item_bt, item.getTitle());

        // Appending "" makes the salary a string, so the text overload of setText is used, not the
        // one taking a string resource id.
        helper.setText(R.id.item_price, item.getSalary() + "");
        helper.setText(R.id.item_pricedw, item.getPayUnit());

        helper.setText(R.id.xx_tv, item.getPayType());
        helper.setText(R.id.xx_tv2, item.getAddress());

    }


}
