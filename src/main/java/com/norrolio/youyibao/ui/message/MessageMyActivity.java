/*
 * Lists the questions posted for one entity, whose id arrives as the "id" extra. onCreate asks
 * MessageDao to load them and binds MessageListAdapter to the dao's list. Tapping a row opens
 * MessageDetailActivity with that message's id, time and content plus the entity id, which are the
 * extras the detail screen reads. The toolbar's right button shows a hidden panel for writing a
 * question; cancel hides it and confirm submits through the dao. Request code 0 is handled as the
 * list load and code 1 as the save.
 */
package com.norrolio.youyibao.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.AnimUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.MessageListAdapter;
import com.norrolio.youyibao.bean.Message;
import com.norrolio.youyibao.event.CancelEvent;
import com.norrolio.youyibao.model.MessageDao;

public class MessageMyActivity extends ToolBarActivity{
@InjectView(R.id.message_my_list)
	ListView message_my_list;
@InjectView(R.id.message_add_layout)
	RelativeLayout layout;
@InjectView(R.id.message_info)
	EditText editMessage;
@InjectView(R.id.mess_btn_cancle)
	Button btnCancle;
@InjectView(R.id.mess_btn_confirm)
	Button btnConfirm;
	MessageDao messageDao=new MessageDao(this);
	private MessageListAdapter MessageAdapter;
	Context context=this;
	String entiId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_my_activity);
		ButterKnife.inject(this);
		showProgress(true);
		entiId=getIntent().getStringExtra("id");
		messageDao.requestMyMessage(entiId);
		MessageAdapter = new MessageListAdapter(this, messageDao.getMessageList(),entiId);
		message_my_list.setAdapter(MessageAdapter);
		
		message_my_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes the dao's list directly, so that list must match the rows the
				// adapter shows.
				Message mess=messageDao.getMessageList().get(position); 
				Intent intent=new Intent(context,MessageDetailActivity.class);
				intent.putExtra("id", mess.getmId());
				intent.putExtra("time", mess.getCreatetime());
				intent.putExtra("content", mess.getContent());
				intent.putExtra("entId", entiId);
				context.startActivity(intent);
				// The cast holds because context was set to this activity.
				AnimUtil.intentSlidIn((Activity) context);
			}
		});
		
		btnCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				layout.setVisibility(View.GONE);
			}
		});
		
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String message=editMessage.getText().toString();
				// Empty text only shows a toast and sends nothing.
				if(message!=null&&!"".equals(message)){
					messageDao.requestSaveMessage(entiId, message);
				}else{
					MessageUtils.showShortToast(context, "请输入问题！");
				}
				
			}
		});
		
	    Arad.bus.register(this);
	}
	
	@SuppressWarnings("unused")
	public void onEvent(CancelEvent event) {
		if (event.getType().equals("1")) {
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Arad.bus.unregister(this);
	}
	@Override
	public void onRequestSuccess(int requestCode) {
		showProgress(false);
		if(requestCode==0){
			// A finished load hides the add panel and redraws from the dao's list.
			layout.setVisibility(View.GONE);
			MessageAdapter.notifyDataSetChanged();
		}else if(requestCode==1){
			// The list is emptied before the status check. Only a "200" status clears the input
			// and requests the list again, so any other status leaves the list empty until the
			// next load.
			messageDao.getMessageList().clear();
			MessageAdapter.notifyDataSetChanged();
			String message=messageDao.getSaveMessage();
			if("200".equals(message)){
				MessageUtils.showShortToast(context, "问题提问成功！");
				editMessage.setText("");
				messageDao.requestMyMessage(entiId);
			}
		}
	}
	@Override
	public void onRequestFaild(String errorNo, String errorMessage) {
		super.onRequestFaild(errorNo, errorMessage);
	}

	@Override
	public String setupToolBarTitle() {
		return "留言咨询";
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
	public boolean setupToolBarRightButton(ImageView rightButton) {
		rightButton.setImageResource(R.drawable.add_message);
		rightButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Shows the add panel; nothing is sent until confirm is pressed with non-empty
				// text.
				layout.setVisibility(View.VISIBLE);
			}
		});
		return true;
	}
	
}
