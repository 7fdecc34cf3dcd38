/*
 * Message board for one thread. onCreate reads the thread's id, time, content and entId extras,
 * shows the time and content, asks MessageDao to load the replies and binds
 * MessageDetailListAdapter to the dao's reply list. Typing text and pressing the add button posts
 * a reply through the dao. Results come back through onRequestSuccess with a request code: code 3
 * handles the save, and code 2 refreshes the list and scrolls it. The progress indicator shown
 * before each request is hidden in both onRequestSuccess and onRequestFaild.
 */
package com.norrolio.youyibao.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.adapter.MessageDetailListAdapter;
import com.norrolio.youyibao.event.CancelEvent;
import com.norrolio.youyibao.model.MessageDao;

public class MessageDetailActivity extends ToolBarActivity{
	@InjectView(R.id.message_detail_list)
	ListView message_detail_list;
	@InjectView(R.id.message_time)
	TextView message_time;
	@InjectView(R.id.message_info)
	TextView message_info;
	@InjectView(R.id.message_btn_add_detail)
	Button message_btn_add_detail;
	@InjectView(R.id.message_detail_add_text)
	EditText message_detail_add_text;
	MessageDao messageDao=new MessageDao(this);
	private MessageDetailListAdapter MessageAdapter;
	Context context=this;
	String messageId;
	String time;
	String content;
	String entId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_detail_activity);
		ButterKnife.inject(this);
		showProgress(true);
		messageId=getIntent().getStringExtra("id");
		time=getIntent().getStringExtra("time");
		content=getIntent().getStringExtra("content");
		entId=getIntent().getStringExtra("entId");
		message_time.setText(time);
		message_info.setText(content);
		messageDao.requestMyMessageDetail(messageId);
		// Replies appear once the load reports code 2 and notifyDataSetChanged redraws from the
		// list returned by getMessageListDetail.
		MessageAdapter = new MessageDetailListAdapter(this, messageDao.getMessageListDetail());
		message_detail_list.setAdapter(MessageAdapter);
		
		message_detail_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
		
		message_btn_add_detail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mess=message_detail_add_text.getText().toString();
				// Empty input only shows a toast; otherwise the progress indicator stays up until
				// the save reports back.
				if("".equals(mess)||mess==null){
					MessageUtils.showLongToast(context, "请输入内容！");
				}else{
					showProgress(true);
					messageDao.requestSaveMessageDetail(entId,messageId,mess,"1");
				}
			}
		});
	    // Registered at the end of onCreate and unregistered in onDestroy, so the bus stops
	    // delivering to this activity once it is gone.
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
		if(requestCode==3){
			String message=messageDao.getSaveDetailMessage();
			// Only a save status of "200" clears the input, empties the shown list and reloads the
			// thread; any other status just hides the progress indicator.
			if("200".equals(message)){
				MessageUtils.showShortToast(context, "留言成功！");
				message_detail_add_text.setText("");
				messageDao.getMessageListDetail().clear();
				MessageAdapter.notifyDataSetChanged();
				messageDao.requestMyMessageDetail(messageId);
			}
		}else if(requestCode==2){
			MessageAdapter.notifyDataSetChanged();
			// Selects the last row so the list shows its end after each load.
			message_detail_list.setSelection(messageDao.getMessageListDetail().size()-1);  
		}
	}
	@Override
	public void onRequestFaild(String errorNo, String errorMessage) {
		showProgress(false);
		super.onRequestFaild(errorNo, errorMessage);
	}

	@Override
	public String setupToolBarTitle() {
		return "留言板";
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
