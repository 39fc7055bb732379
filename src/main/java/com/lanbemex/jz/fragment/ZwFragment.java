/*
 * Shows one record's content as HTML text. setinfo stores the id, and initView later posts it with
 * channel 800 and renders the raw response body through Html.fromHtml. setinfo must therefore be
 * called before the view is created, or the request goes out with id 0. The isGzh image is shown
 * only when the cached model's first entry has contact type 公众号.
 */
package com.lanbemex.jz.fragment;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseFragment;
import com.lanbemex.jz.bean.JzxqBean;

import krt.wid.http.MCallBack;
import krt.wid.util.ParseJsonUtil;

public class ZwFragment extends BaseFragment {
    @BindView(R.id.Jz_neirong)
    TextView JzNeirong;
    @BindView(R.id.is_gzh)
    ImageView isGzh;

    /**
     * Stays 0 unless setinfo is called first.
     */
    private int id = 0;

    public void setinfo(int id) {
        this.id = id;
    }


    @Override
    public int bindLayout() {
        return R.layout.fragmet_zw;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView(View view) {
        // The null and code checks guard the cached bean, and only the first data entry decides
        // visibility. In every other case the image keeps its layout default.
        if (spUtil.getGetModelBean() != null && spUtil.getGetModelBean().getCode() == 1) {
            if (spUtil.getGetModelBean().getData().get(0).getContactType().equals("公众号")) {
                isGzh.setVisibility(View.VISIBLE);
            }
        }
        getContent();
    }

    private void getContent() {
        JzxqBean jzxqBean = new JzxqBean();
        jzxqBean.setChannelId(800);
        jzxqBean.setId(id);
        String json = ParseJsonUtil.toJson(jzxqBean);
        Log.w("json", json);
        OkGo.<String>post("https://service.example/app.ashx?action=GetModelByChannelIdJson")
                .upJson(json)
                .execute(new MCallBack<String>(getActivity(), false) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // The whole body is treated as HTML text and is not parsed as JSON.
                        JzNeirong.setText(Html.fromHtml(response.body()));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
