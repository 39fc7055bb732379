/*
 * Shows one of two bundled texts, the agreement or the privacy policy, under a matching title,
 * choosing between them by an int extra of the launching intent; a back button closes the screen.
 */
package com.lanbemex.jz.activity;

import android.view.View;
import android.widget.TextView;

import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;

/**
 * Shows the user agreement (extra "tag" 1) or the privacy policy (tag 2, or no tag).
 */
public class UserHttpsActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_user_https;
    }

    @Override
    public void initView() {
        // Any tag other than 1 selects the privacy policy, including a missing extra, which
        // defaults to 2. For example, tag 5 shows the policy.
        boolean agreement = getIntent().getIntExtra("tag", 2) == 1;
        ((TextView) findViewById(R.id.mTitle)).setText(agreement ? R.string.user_agreement_title : R.string.privacy_policy_title);
        ((TextView) findViewById(R.id.https_content)).setText(agreement ? R.string.user_agreement : R.string.privacy_policy);
        // Back only finishes this activity and returns no result to the caller.
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {

    }
}
