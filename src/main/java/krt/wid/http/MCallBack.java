/*
 * Base OkGo callback that ties a progress dialog to the request's lifetime. onStart shows a
 * non-cancellable dialog when one is wanted, and onFinish dismisses it. convertResponse hands the
 * raw body text to subclasses, and onError shows a fixed network-failure toast. Subclasses supply
 * the success handling.
 */
package krt.wid.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import krt.wid.util.MToast;

/**
 * The app's request callback: the body as a string, a loading dialog while the request runs
 * (unless turned off) and a toast when it fails.
 */
public abstract class MCallBack<T> extends AbsCallback<T> {
    private final Context context;
    private final boolean showDialog;
    /**
     * Only set when onStart actually showed a dialog. Otherwise it stays null, so onFinish has
     * nothing to dismiss.
     */
    private ProgressDialog dialog;

    public MCallBack(Context context) {
        this(context, true);
    }

    public MCallBack(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        // Non-activity contexts and finishing activities get no dialog, because a dialog window
        // needs a live activity to attach to.
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // The body is read once as text and cast to T, so T has to be String for the result to be
        // usable.
        return (T) response.body().string();
    }

    @Override
    public void onError(Response<T> response) {
        // The same fixed message appears for every failure, whatever the cause.
        MToast.showToast(context, "网络请求失败,请检查网络");
    }
}
