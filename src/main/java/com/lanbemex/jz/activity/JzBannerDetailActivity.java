/*
 * Shows a guide page whose body text is fetched from the server. initView posts a request for
 * channel 800, type 1, and the success callback renders the whole response body as HTML into
 * jzZhinan. The bkImage field is bound but never set here. MobclickAgent session timing is paired
 * in onResume and onPause.
 */
package com.lanbemex.jz.activity;

import android.text.Html;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;
import com.lanbemex.jz.bean.GetBannerBean;
import com.umeng.analytics.MobclickAgent;

import krt.wid.http.MCallBack;
import krt.wid.util.MTitle;
import krt.wid.util.ParseJsonUtil;

public class JzBannerDetailActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    MTitle mTitle;
    @BindView(R.id.bk_image)
    ImageView bkImage;
    @BindView(R.id.jz_zhinan)
    TextView jzZhinan;

    @Override
    public int bindLayout() {
        return R.layout.activity_jz_banner_detail;
    }

    @Override
    public void initView() {
        MobclickAgent.setSessionContinueMillis(1000);
        // The request is asynchronous; the text view keeps its layout content until the response
        // arrives.
        getContent();
    }

    private void getContent() {
        GetBannerBean bean = new GetBannerBean();
        bean.setChannelId(800);
        bean.setTypeId(1);
        String json = ParseJsonUtil.toJson(bean);
        Log.w("json", json);
        OkGo.<String>post("https://app.jobs.example/app.ashx?action=GetModelByChannelIdJson")
                .upJson(json)
                .execute(new MCallBack<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The raw response body is parsed directly as HTML, with no JSON
                        // unwrapping.
                        jzZhinan.setText(Html.fromHtml(response.body()));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors go to MCallBack only, and the text stays unchanged.
                        super.onError(response);
                    }
                });
    }
    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//友盟得统计时间
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
