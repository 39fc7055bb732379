/*
 * Fills item_message rows from sign-up results: the company name with one suffix removed, one
 * contact entry and a made-up time. The contact entry and the time are drawn with Math.random on
 * every bind. Scrolling a row away and back can therefore show different values.
 */
package com.lanbemex.jz.adapter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbemex.jz.R;
import com.lanbemex.jz.bean.BaomingReturnBean;

import java.util.List;

public class MessageAdpater extends BaseQuickAdapter<BaomingReturnBean.DataBean, BaseViewHolder> {

    public MessageAdpater(List<BaomingReturnBean.DataBean>
                                  data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaomingReturnBean.DataBean item) {
        Log.w("messh", JSON.toJSONString(item));
        helper.setText(R.id.message_name, item.getCompany().replace("有限公司", ""));
        if (item.getContactType().equals("QQ")) {
            String strQQ = item.getContactContent();
            // Contact content may hold several entries separated by "<br/>"; with no separator the
            // array holds one entry.
            String[] strMultQQ = strQQ.split("<br/>");
            // The index ranges over 0..length-1, so any entry can be picked.
            int indexQQ = (int) (Math.random() * strMultQQ.length);
            helper.setText(R.id.message_ms, "我的QQ号:" + strMultQQ[indexQQ] + "添加时请备注...");
        } else if (item.getContactType().equals("微信") || item.getContactType().equals("手机号")) {
            String str = item.getContactContent();
            String[] strMult = str.split("<br/>");
            int index = (int) (Math.random() * strMult.length);
            helper.setText(R.id.message_ms, "我的微信号:" + strMult[index] + "添加时请备注...");
        }

        // Hour is 0 to 23, and minute and second are 0 to 59, with no zero padding, so 7, 5 and 9
        // show as 7:5:9.
        helper.setText(R.id.message_time, (int) (Math.random() * 24) + ":" + ((int) (Math.random() * 60)) + ":" + ((int) (Math.random() * 60)));
    }
}
