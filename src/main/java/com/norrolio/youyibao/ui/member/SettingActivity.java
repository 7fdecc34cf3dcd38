/*
 * Settings screen. Two toggles store the Wi-Fi-only and push choices in Arad.preferences and
 * mirror them into the shared AppHolder instance. One click handler, reached through the injected
 * listeners, picks an action by view id. The version-update action sends a GET to Constants.URL
 * and parses the reply with HttpConfig.handleResult; it then either starts the update flow through
 * UpdateUtil or shows the nested UpdateDialog. Four other ids open WebActivity on a server page
 * with a title, and the share id opens a share prompt built from AppHolder.shareUrl.
 */
package com.norrolio.youyibao.ui.member;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.error.AradException;
import com.norrolio.arad.http.HttpConfig;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.UIUtils;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.utils.Constants;
import com.norrolio.youyibao.utils.UpdateUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public class SettingActivity extends ToolBarActivity implements View.OnClickListener {

	@InjectView(R.id.user_wifi_toggle)
	ToggleButton mUserWifiToggle;
	@InjectView(R.id.user_push_switch_toggle)
	ToggleButton mUserPushSwitchToggle;

	Context context;
	UpdateDialog dialog;

	private static Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		ButterKnife.inject(this);
		context = this;

		// The toggles are set from stored values before their listeners are attached, so this
		// first setChecked writes nothing back to preferences or AppHolder. Wi-Fi-only defaults to
		// off and push to on when nothing is stored.
		mUserWifiToggle.setChecked(Arad.preferences.getBoolean(Constants.P_wifi, false));
		mUserPushSwitchToggle.setChecked(Arad.preferences.getBoolean(Constants.P_push, true));

		mUserWifiToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Arad.preferences.putBoolean(Constants.P_wifi, isChecked);
				Arad.preferences.flush();
				// isOnlyShowInWifi ends up true only when the toggle is turned on while the
				// current network is not Wi-Fi. Turning it on while on Wi-Fi, or turning it off,
				// sets false. The network is checked once, at toggle time.
				if (isChecked) {

					if (AndroidUtil.isWifiNetworkAvailable(SettingActivity.this)) {
						AppHolder.getInstance().isOnlyShowInWifi = false;

					} else {
						AppHolder.getInstance().isOnlyShowInWifi = true;
					}
				} else {
					AppHolder.getInstance().isOnlyShowInWifi = false;
				}
			}
		});

		mUserPushSwitchToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Arad.preferences.putBoolean(Constants.P_push, isChecked);
				Arad.preferences.flush();
				AppHolder.getInstance().isPush = isChecked;
			}
		});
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

	@Override
	public String setupToolBarTitle() {
		return "设置";
	}

	@Override
	@OnClick({ R.id.user_clear_cache, R.id.user_share, R.id.user_about, R.id.version_update, R.id.user_question,R.id.user_agreement,R.id.user_service})
	public void onClick(View v) {
		int id = v.getId();
		// Sends act=update, type=1 and state=2 as the GET query. The progress indicator shown here
		// is hidden first in both onSuccess and onFailure.
		if (id == R.id.version_update) {
			showProgress(true);
			
			
			RequestParams params=new RequestParams();
			params.put("act", "update");
			params.put("type","1");
	        params.put("state", "2");
	        Arad.http.get(Constants.URL, params,new TextHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, String responseString) {
					try {
						showProgress(false);
						// handleResult throws AradException for an error reply; the outer catch
						// passes it to onRequestFaild with its code and message. Any other failure
						// while reading the version node, such as a missing "version" or "url"
						// field, lands in the inner catch and is reported with code "-1".
						JsonNode node = new HttpConfig().handleResult(responseString);
						JsonNode verison = node.get("version");
						try {
							// Both versions are compared part by part as integers, so "1.10" is above
							// "1.9". Each part of the local versionName must be a number.
							double ver = verison.get("version").asDouble();
							// The numeric form of the server version is kept in AppHolder, while
							// the comparison below uses its text form.
							AppHolder.getInstance().version=ver;
							if(UpdateUtil.isNewer(verison.get("version").asText(), Arad.app.deviceInfo.getVersionName())){
								// The URL and notes are stored in AppHolder before checkVersion,
								// which is passed the same values. findValue searches the whole
								// reply tree for "remark", not only the version node.
								AppHolder.getInstance().apkUrl=verison.get("url").asText();
								AppHolder.getInstance().apkVerIntro=node.findValue("remark").asText();
								//检查版本
								UpdateUtil.checkVersion(context,getSupportFragmentManager(),AppHolder.getInstance().apkUrl,AppHolder.getInstance().apkVerIntro);
							}else{
								   // Kept in a field; the dialog's confirm button dismisses it.
								   dialog = new UpdateDialog().newInstance();
						           dialog.show(getSupportFragmentManager(), "dialog");
							}
						} catch (Exception e) {
							onRequestFaild("-1", "数据解析错误");
						}
					} catch (AradException e) {
						onRequestFaild(e.getCode(), e.getMessage());
					}	
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers, String responseBody,
						Throwable error) {
					showProgress(false);
				}
				
			});
		} else if (id == R.id.user_about) {
			// The four page entries differ only in the state query value and the title. user_about
			// uses state 0, user_agreement 1, user_question 2 and user_service 3, each appended to
			// Constants.URL and passed as the "url" extra. The slide-in animation is applied right
			// after startActivity.
			Intent intent=new Intent();
			intent.setClass(this, WebActivity.class);
			intent.putExtra("url", Constants.URL+"?act=pabout&state=0");
			intent.putExtra("title", "关于我们");
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
		} else if (id == R.id.user_question) {
			Intent intent=new Intent();
			intent.setClass(this, WebActivity.class);
			intent.putExtra("url", Constants.URL+"?act=pabout&state=2");
			intent.putExtra("title", "常见问题");
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
		} else if (id == R.id.user_agreement) {
			Intent intent=new Intent();
			intent.setClass(this, WebActivity.class);
			intent.putExtra("url", Constants.URL+"?act=pabout&state=1");
			intent.putExtra("title", "用户协议");
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
		} else if (id == R.id.user_service) {
			Intent intent=new Intent();
			intent.setClass(this, WebActivity.class);
			intent.putExtra("url", Constants.URL+"?act=pabout&state=3");
			intent.putExtra("title", "售后服务");
			startActivity(intent);
			AnimUtil.intentSlidIn(this);
		} else if (id == R.id.user_clear_cache) {
			// 清理缓存
			UIUtils.showProgressDialog(getSupportFragmentManager(), "正在清理...");

			new Thread(new Runnable() {
				
				@Override
				public void run() {
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							UIUtils.hideDialog(getSupportFragmentManager());
							MessageUtils.showShortToast(SettingActivity.this, "清理完成");
						}
					}, 2500);
				}
			}).start();

		} else if (id == R.id.user_share) {
			// The share text ends with AppHolder.shareUrl as it stands at click time; if that
			// field is null, string concatenation appends "null".
			UIUtils.showShareext(this, "优宜宝", "优宜宝 下载地址:"+AppHolder.getInstance().shareUrl);
		}
	}
	/**
	 * Dialog shown when the server version is not newer. Static, as the support library takes
	 * only public static fragments; its confirm button dismisses it.
	 */
	@SuppressLint("ValidFragment")
	public static class UpdateDialog extends DialogFragment {
		/**
		 * Builds a new UpdateDialog with an empty argument bundle. onSuccess calls it on a
		 * separate instance and shows the returned one.
		 */
		public UpdateDialog newInstance(){
		    UpdateDialog f = new UpdateDialog();
		    Bundle args = new Bundle();
		    f.setArguments(args);
		    return f;
		}
		
		 @Override
		    public void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		        // Theme 0 lets DialogFragment choose its default theme for STYLE_NORMAL.
		        setStyle(STYLE_NORMAL,0);
		    }
		 
		 @Override
		    public void onResume() {
		        super.onResume();
		        // getDialog() is available here because onCreateDialog has already run. The width
		        // is eight ninths of the screen width in integer math, for example 1080 px gives
		        // 1080*8/9 = 960, and the current height is kept.
		        Window window = getDialog().getWindow();
		        window.setLayout(Arad.app.deviceInfo.getScreenWidth()*8/9, window.getAttributes().height);
		        window.setGravity(Gravity.CENTER);
		        
		    }
		 
		    @Override
		    public Dialog onCreateDialog(Bundle savedInstanceState) {
		        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		        // Get the layout inflater
		        View view=getActivity().getLayoutInflater().inflate(R.layout.version_update_none_activity, null);
		        LinearLayout confirm=(LinearLayout)view.findViewById(R.id.lay_out_update_confirm);
		        confirm.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						 dismiss();
						
					}
				});
		        builder.setView(view);
		        return builder.create();
		   }

	}

}
