/*
 * Manual test screen for the chat core. Its buttons log in with the typed user id and token, log
 * out, create a conversation of type 1 or type 2 with the typed target id, delete all
 * conversations, open the conversation list and send a ping. Views and click handlers are wired by
 * ChatTestActivity_ViewBinding.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.callback.LoginStateCallback;
import net.duohuo.magapp.chat.test.ConversationListActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class ChatTestActivity extends MagBaseActivity{
	@BindView(R.id.userid)
	EditText useridV;
	@BindView(R.id.token)
	EditText tokenV;
	@BindView(R.id.touserid)
	EditText touseridV;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_test);
	}
	@OnClick(R.id.login)
	public void onLogin(){
		Login();
	}
	@OnClick(R.id.send)
	public void onSend(){
		
	}
	@OnClick(R.id.loginout)
	public void onLogout(){
		MagappChatCore.getInstance().logout();
	}
	@OnClick(R.id.extablish)
	public void onExtablish(){
		// This button uses type 1 and the group button uses type 2; both read the target id from
		// the same field.
		MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(touseridV.getText().toString(), 1);
	}
	@OnClick(R.id.extablish_group)
	public void extablishGroup(){
		MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(touseridV.getText().toString(), 2);
	}
	@OnClick(R.id.delete_all_conversation)
	public void OnDeleteAllConversation(){
		MagappChatCore.getInstance().getConversationService().deleteAllConversation();
	}
	@OnClick(R.id.conversation_list)
	public void toConversationList(){
		startActivity(new Intent(getActivity(), ConversationListActivity.class));
	}
	@OnClick(R.id.reconnect)
	public void onReconnect(){
		MagappChatCore.getInstance().sendPing();
	}
	
	/**
	 * onError posts its toast through runOnUiThread, capturing the final errorString. onSuccess
	 * shows its toast directly on whichever thread delivers the callback.
	 */
	private void Login(){
		MagappChatCore.getInstance().getLoginService().login(useridV.getText().toString(), tokenV.getText().toString(), new LoginStateCallback() {
			
			@Override
			public void onSuccess() {
				Ioc.get(IDialog.class).showToastLong(getActivity(), "dengluchengong");
			}
			
			@Override
			public void onError(int errorCode, final String errorString) {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						Ioc.get(IDialog.class).showToastLong(getActivity(), errorString);
					}
				});
			}
		});
	}
}
