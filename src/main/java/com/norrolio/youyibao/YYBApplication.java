/*
 * Application entry point that starts the speech service and supplies the HTTP configuration. That
 * configuration reads each response's "status" field and counts "200" as success.
 */
package com.norrolio.youyibao;

import com.norrolio.arad.AradApplication;
import com.norrolio.arad.AradApplicationConfig;
import com.norrolio.arad.http.HttpConfig;
import com.iflytek.cloud.SpeechUtility;

import java.util.List;

public class YYBApplication extends AradApplication{

	@Override
	public void onCreate() {
		// The base application setup runs before the speech service is created.
		super.onCreate();
		// 初始化语音服务
		SpeechUtility.createUtility(YYBApplication.this, "appid=YOUR_IFLYTEK_APPID");
		
	}
	
	@Override
	protected AradApplicationConfig appConfig() {
		AradApplicationConfig config = new AradApplicationConfig();
		config.httpConfig = new HttpConfig("status") {
			@Override
			public void handleInErrorCode(List<String> successCodes) {
				successCodes.add("200");
			}
		};
		return config;
	}
	
}
