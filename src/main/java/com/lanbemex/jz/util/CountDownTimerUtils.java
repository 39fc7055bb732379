package com.lanbemex.jz.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/** Counts down on a button: disabled with "N秒后重新获取" until the end, then its own text again. */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView view;
    private final CharSequence text;

    public CountDownTimerUtils(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        // The button text is captured here and restored in onFinish, whatever the button shows by
        // then.
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        // The count rounds up to whole seconds, so 59001 ms left shows 60 and 1 ms shows 1, never
        // 0.
        view.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    // Also called directly to end the count early, hence the cancel().
    @Override
    public void onFinish() {
        cancel();
        view.setEnabled(true);
        view.setText(text);
    }
}
