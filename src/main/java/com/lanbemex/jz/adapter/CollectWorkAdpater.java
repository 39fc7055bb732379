/*
 * Fills item_collect rows from saved-job entries with title, pay type, salary joined to pay unit,
 * and company.
 */
package com.lanbemex.jz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbemex.jz.R;
import com.lanbemex.jz.bean.CollertionBean;

import java.util.List;

public class CollectWorkAdpater extends BaseQuickAdapter<CollertionBean.DataBean, BaseViewHolder> {

    public CollectWorkAdpater(List<CollertionBean.DataBean>
                                      data) {
        super(R.layout.item_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollertionBean.DataBean item) {

        helper.setText(R.id.item_title, item.getTitle());
        helper.setText(R.id.item_ms, item.getPayType());
        helper.setText(R.id.item_price, item.getSalary() + item.getPayUnit());
        helper.setText(R.id.item_gs, item.getCompany());

        // Registers the delete view for child clicks, so taps on it go to the host's
        // item-child-click listener rather than the row click listener.
        helper.addOnClickListener(R.id.delect_shoucang);

    }


}
