/*
 * Fills item_x_wntj rows with a tagged title and the salary joined to pay unit, and hides item_ms.
 * The tag comes from the address stored in SpUtil. When the address names a province and a city,
 * the tag is a random pick among the city name and three fixed labels; otherwise it is one fixed
 * label. The address is read again on each bind.
 */
package com.lanbemex.jz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbemex.jz.R;
import com.lanbemex.jz.bean.WorkListBean;
import com.lanbemex.jz.util.SpUtil;

import java.util.List;

public class WNTJAdpater extends BaseQuickAdapter<WorkListBean.DataBean, BaseViewHolder> {

    private TextView item_ms;
    private SpUtil spUtil;


    public WNTJAdpater(List<WorkListBean.DataBean>
                                data, Context context) {
        super(R.layout.item_x_wntj, data);
        spUtil = new SpUtil(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkListBean.DataBean item) {

        item_ms = helper.getView(R.id.item_ms);
        item_ms.setVisibility(View.GONE);

        // An empty address, or the country literal alone, falls back to the fixed tag.
        if (!spUtil.getAddress().equals("") && !spUtil.getAddress().equals("中国")) {

            if ((spUtil.getAddress().indexOf("省") != -1) && (spUtil.getAddress().indexOf("市") != -1)) {
                // For an address "A省B市C区", this cut keeps "A省B". The next cut starts at the 省
                // index and gives "省B", and the replace leaves "B". Adding 市 back gives "B市".
                String strs = spUtil.getAddress().substring(0, spUtil.getAddress().indexOf("市"));
                strs = strs.substring(spUtil.getAddress().indexOf("省"));
                strs = strs.replace("省", "");
                strs = strs + "市";

                String strText[] = {strs, strs, strs, strs, "全国", "在家可做", "无限制"};

                // Picks from indices 0 to 6; four of the seven entries are the city name.
                int index = (int) (Math.random() * strText.length);

                helper.setText(R.id.item_title, "【" + strText[index] + "】" + item.getTitle());
            } else {
                helper.setText(R.id.item_title, "【火爆】" + item.getTitle());
            }

        } else {
            helper.setText(R.id.item_title, "【火爆】" + item.getTitle());
        }

        helper.setText(R.id.item_price, item.getSalary() + item.getPayUnit());

    }


}
