/*
 * Lets the user report an enterprise by picking a reason and typing text, then sends both through
 * FeedBackDao. The radio group listener copies the checked button's label into reson. report sends
 * reson and the text unless both are empty, and onRequestSuccess hides progress and confirms for
 * request code 0.
 */
package com.norrolio.youyibao.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.StringUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.model.FeedBackDao;

/**
 *企业举报页面
 */
public class EnterpriseReportActivity extends ToolBarActivity  {
	@InjectView(R.id.report_radio_group)RadioGroup mReportRadioGroup;
	@InjectView(R.id.report_editText)EditText mReportEditText;
	
	FeedBackDao feedBackDao = new FeedBackDao(this);
	
	/**
	 * Label of the checked reason button; null until one is checked.
	 */
	String reson;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enterprise_report);
		ButterKnife.inject(this);
		
		mReportRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton radbtn  = (RadioButton) findViewById(checkedId);
				reson = radbtn.getText().toString();
			}
		});
	}
	
	 @OnClick(R.id.report_btn)
	 public void report(){
		 String text = mReportEditText.getText().toString();
		 // Blocks only when StringUtils.isNull holds for both, so a report can go out with a
		 // reason and no text, or text and no reason.
		 if(StringUtils.isNull(reson)&&StringUtils.isNull(text)){
			 MessageUtils.showShortToast(EnterpriseReportActivity.this, "内容不能为空");
		 }else{
			 showProgress(true);
			 feedBackDao.report(reson, mReportEditText.getText().toString());
		 }
	 }
	 
	 @Override
		public void onRequestSuccess(int requestCode) {
		 // Only code 0 hides progress and shows the success toast; for other codes the progress
		 // stays as it is.
		 if (requestCode == 0) {
			 showProgress(false);
			MessageUtils.showShortToast(this, "举报成功");
		}
	}
	
	@Override
	public String setupToolBarTitle() {
		return "我要举报";
	}
	
	@Override
	public boolean setupToolBarLeftButton(ImageView leftButton) {
		leftButton.setOnClickListener(new View.OnClickListener() {  
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		return true;
	}

	
}
