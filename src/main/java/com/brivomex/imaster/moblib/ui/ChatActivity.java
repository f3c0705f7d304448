/*
 * Single-chat screen built in code: a ListView of messages above an input bar with a send button.
 * The peer's username arrives as the userId extra. The title falls back from the title extra, to
 * the cached nickname, to the username. refresh rebuilds the list from the whole conversation and
 * scrolls to the end. It runs on create, after each successful send, and when a received batch
 * holds a message from the peer. Outgoing text messages carry the user's stored nickname and
 * avatar, which the peer's UserCache reads back.
 */
package com.brivomex.imaster.moblib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivomex.imaster.baselib.utils.DensityUtils;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.moblib.ChatClient;
import com.brivomex.imaster.moblib.UserProfileManager;
import com.brivomex.imaster.moblib.listener.SimpleMessageListener;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊页面：显示与对方的会话，发送文字消息
 */
public class ChatActivity extends Activity {

    /**
     * Points at the most recently created chat screen. It is cleared only when that same screen is
     * destroyed, so an older screen's onDestroy cannot null a newer one.
     */
    public static ChatActivity instance;

    /**
     * Set from the userId extra in onCreate. It is used both as the conversation id and as the
     * recipient of each send.
     */
    public String toChatUsername;

    /**
     * The adapter reads this list directly, so it is changed only in refresh, on the UI thread,
     * right before notifyDataSetChanged.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private ListView messageList;
    private EditText inputView;

    /**
     * Callbacks may arrive off the UI thread, hence runOnUiThread. Since refresh reloads
     * everything, the loop stops at the first message from the peer and schedules one reload per
     * batch. Batches without a message from the peer are ignored.
     */
    private final EMMessageListener messageListener = new SimpleMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            for (EMMessage message : list) {
                if (TextUtils.equals(message.getFrom(), toChatUsername)) {
                    runOnUiThread(ChatActivity.this::refresh);
                    return;
                }
            }
        }
    };

    public static void start(Context context, String username, String title) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", username);
        intent.putExtra("title", title);
        // Android requires the new-task flag when an activity is started from a context that is
        // not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startChat(Context context, String username, String title) {
        start(context, username, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        toChatUsername = getIntent().getStringExtra("userId");
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            // When the title extra is missing or empty, the cached nickname is tried next; it may
            // be null, in which case the next line falls back to the username.
            title = ChatClient.getInstance().getUserCache().getNickname(toChatUsername);
        }
        setTitle(TextUtils.isEmpty(title) ? toChatUsername : title);

        int padding = DensityUtils.dp2px(this, 8);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        messageList = new ListView(this);
        // Giving these views ids lets Android save and restore their state, such as typed text,
        // across recreation.
        messageList.setId(R.id.message_list);
        messageList.setDivider(null);
        messageList.setAdapter(adapter);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(this);
        inputBar.setPadding(padding, padding, padding, padding);
        inputView = new EditText(this);
        inputView.setId(R.id.et_sendmessage);
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(this);
        sendButton.setId(R.id.btn_send);
        sendButton.setText(R.string.button_send);
        // The text is trimmed first, so input of only spaces sends nothing.
        sendButton.setOnClickListener(v -> sendTextMessage(inputView.getText().toString().trim()));
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // Registered before the first refresh, so a message arriving in between still triggers a
        // reload. It is removed again in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void sendTextMessage(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        UserProfileManager profile = ChatClient.getInstance().getUserProfileManager();
        // Attributes are attached only when set. A message without them does not erase the
        // nickname the peer already read from earlier messages.
        if (profile.getNickname() != null) {
            message.setAttribute(UserProfileManager.ATTR_NICKNAME, profile.getNickname());
        }
        if (profile.getAvatar() != null) {
            message.setAttribute(UserProfileManager.ATTR_AVATAR, profile.getAvatar());
        }
        // This callback may run off the UI thread. The input is cleared only on success, so a
        // failed send keeps the text for another try.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    inputView.setText("");
                    refresh();
                });
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(() -> Toast.makeText(ChatActivity.this, R.string.send_fail, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * 重新读取会话的消息，并标为已读
     */
    private void refresh() {
        // Cleared even when there is no conversation yet, so the list then shows empty.
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            // Selects the last loaded message so the list shows its end.
            messageList.setSelection(messages.size() - 1);
        }
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView. Padding, gravity and text are set every time, so nothing
            // carries over from the row it showed before.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(ChatActivity.this);
            int padding = DensityUtils.dp2px(ChatActivity.this, 8);
            view.setPadding(padding, padding, padding, padding);
            EMMessage message = getItem(position);
            // Sent messages align to the end and received ones to the start.
            view.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            // A message whose body is not text shows as an empty row.
            view.setText(message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
            return view;
        }
    }
}
