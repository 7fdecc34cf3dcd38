/*
 * Single-field editor that returns the typed text to the activity that started it. onCreate shows
 * the caller's "hint" extra as the field's hint. The toolbar's right button returns the text under
 * the extra "name" with RESULT_OK, finishes the screen and plays a push-down animation.
 * EditInfoActivity starts it with request code 0 and reads "name" back in its onActivityResult.
 */
package com.norrolio.youyibao.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.R;

public class ChangeNameActivity extends ToolBarActivity {

    @InjectView(R.id.editText)
    EditText mEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.inject(this);

        String hint = getIntent().getStringExtra("hint");
        // A missing "hint" extra gives a null hint, which leaves the field without a hint.
        mEditText.setHint(hint);
    }

    @Override
    public String setupToolBarTitle() {
        return "个人信息";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        return true;
    }

    @Override
    public boolean setupToolBarRightButton(ImageView rightButton) {
        rightButton.setImageResource(R.drawable.ic_right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = mEditText.getText().toString();

                // Empty input does nothing: no result is set and the screen stays open.
                if (!StringUtils.isNull(name)) {
                    // The launching intent is reused as the result, so the caller also gets back
                    // its own extras, such as "hint", next to "name".
                    Intent intent = getIntent();
                    intent.putExtra("name", name);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    AnimUtil.intentPushDown(ChangeNameActivity.this);
                }
            }
        });

        return true;
    }
}
