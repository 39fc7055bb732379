/*
 * A themed dialog that shows a numeric progress bar, plays a bounce-down animation on its
 * background each time it appears, and passes progress values from callers to the bar.
 */
package krt.wid.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.numberprogressbar.NumberProgressBar;

import krt.wid.http.R;

public class UpdateProgressDialog extends Dialog {

    private FrameLayout bg;
    private NumberProgressBar bar;

    public UpdateProgressDialog(Context context) {
        // Uses the progressDialog style from resources as the default theme.
        this(context, R.style.progressDialog);
    }

    public UpdateProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_progress);
        bg = findViewById(R.id.bg);
        bar = findViewById(R.id.progress);
        // Taps outside the window don't close it, so progress stays visible.
        setCanceledOnTouchOutside(false);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs from the show listener rather than onCreate, so the 800 ms animation plays
                // on every show.
                YoYo.with(Techniques.BounceInDown).duration(800L).playOn(bg);
            }
        });
    }

    /**
     * Call this only after the dialog has been shown once, because bar is looked up in onCreate.
     */
    public void setProgress(int progress) {
        bar.setProgress(progress);
    }
}
