package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderWeb;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One-to-one chat with a NIM account: the stored conversation (older pages load when scrolled to
 * the top), messages arriving while it is open, and a box to send text. Card messages (goods,
 * shops, orders) are drawn by MsgViewHolderWeb, everything else as text. A message handed in
 * with the "message" extra is sent once when the screen opens.
 */
public class P2PMessageActivity extends AppCompatActivity {

    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_MESSAGE = "message";
    private static final int PAGE_SIZE = 20;
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_CUSTOM = 1;

    private String account;
    private RecyclerView messageListView;
    private EditText inputText;
    private MessageAdapter adapter;

    public static void start(Context context, String account, IMMessage message) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        if (message != null) {
            intent.putExtra(EXTRA_MESSAGE, message);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startInNewTask(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            boolean added = false;
            for (IMMessage message : messages) {
                if (isThisSession(message) && indexOf(message) < 0) {
                    adapter.addData(message);
                    added = true;
                }
            }
            if (added) {
                scrollToBottom();
            }
        }
    };

    private final Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            int index = indexOf(message);
            if (index >= 0) {
                adapter.getData().set(index, message);
                adapter.notifyItemChanged(index);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_p2p_message_activity);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "会话对象不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        ((TextView) findViewById(R.id.nim_p2p_title)).setText(account);
        findViewById(R.id.nim_p2p_back).setOnClickListener(v -> finish());
        inputText = findViewById(R.id.nim_p2p_input);
        findViewById(R.id.nim_p2p_send).setOnClickListener(v -> sendText());

        messageListView = findViewById(R.id.nim_p2p_message_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        messageListView.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        adapter.setOnFetchMoreListener(this::loadOlderMessages);
        messageListView.setAdapter(adapter);

        registerObservers(true);
        loadMessages();

        IMMessage pending = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        if (pending != null && savedInstanceState == null) {
            sendMessage(pending);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While this chat is open its messages count as read and don't notify.
        msgService().setChattingAccount(account, SessionTypeEnum.P2P);
        msgService().clearUnreadCount(account, SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        super.onPause();
        msgService().setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            registerObservers(false);
        }
    }

    private void registerObservers(boolean register) {
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeReceiveMessage(incomingMessageObserver, register);
        observe.observeMsgStatus(messageStatusObserver, register);
    }

    private MsgService msgService() {
        return NIMClient.getService(MsgService.class);
    }

    /**
     * The newest page of the stored conversation.
     */
    @SuppressWarnings("unchecked")
    private void loadMessages() {
        IMMessage anchor = MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, System.currentTimeMillis());
        msgService().queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, PAGE_SIZE, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        List<IMMessage> sorted = sortByTime(messages);
                        // Messages sent before the history arrived stay after it.
                        List<IMMessage> shown = new ArrayList<>(sorted);
                        for (IMMessage message : adapter.getData()) {
                            if (!contains(sorted, message)) {
                                shown.add(message);
                            }
                        }
                        adapter.setNewData(shown);
                        if (sorted.size() < PAGE_SIZE) {
                            adapter.fetchMoreEnd();
                        }
                        scrollToBottom();
                    }

                    @Override
                    public void onFailed(int code) {
                        adapter.fetchMoreEnd();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        adapter.fetchMoreEnd();
                    }
                });
    }

    /**
     * The page before the first message shown.
     */
    @SuppressWarnings("unchecked")
    private void loadOlderMessages() {
        IMMessage first = adapter.getItem(0);
        if (first == null) {
            adapter.fetchMoreEnd();
            return;
        }
        msgService().queryMessageListEx(first, QueryDirectionEnum.QUERY_OLD, PAGE_SIZE, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        List<IMMessage> older = new ArrayList<>();
                        for (IMMessage message : sortByTime(messages)) {
                            if (indexOf(message) < 0) {
                                older.add(message);
                            }
                        }
                        adapter.fetchMoreComplete(older);
                        if (messages == null || messages.size() < PAGE_SIZE) {
                            adapter.fetchMoreEnd();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        adapter.fetchMoreEnd();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        adapter.fetchMoreEnd();
                    }
                });
    }

    private void sendText() {
        String text = inputText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text));
        inputText.setText("");
    }

    /**
     * The message shows at once; its row follows its status (sending, sent, failed).
     */
    @SuppressWarnings("unchecked")
    private void sendMessage(final IMMessage message) {
        adapter.addData(message);
        scrollToBottom();
        msgService().sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                Toast.makeText(P2PMessageActivity.this, "发送失败:" + code, Toast.LENGTH_SHORT).show();
                messageStatusObserver.onEvent(message);
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(P2PMessageActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                messageStatusObserver.onEvent(message);
            }
        });
    }

    private boolean isThisSession(IMMessage message) {
        return message.getSessionType() == SessionTypeEnum.P2P && account.equals(message.getSessionId());
    }

    private int indexOf(IMMessage message) {
        List<IMMessage> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isTheSame(message)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean contains(List<IMMessage> list, IMMessage message) {
        for (IMMessage item : list) {
            if (item.isTheSame(message)) {
                return true;
            }
        }
        return false;
    }

    private static List<IMMessage> sortByTime(List<IMMessage> messages) {
        List<IMMessage> sorted = messages == null ? new ArrayList<IMMessage>() : new ArrayList<>(messages);
        Collections.sort(sorted, new Comparator<IMMessage>() {
            @Override
            public int compare(IMMessage a, IMMessage b) {
                return Long.compare(a.getTime(), b.getTime());
            }
        });
        return sorted;
    }

    private void scrollToBottom() {
        if (adapter.getItemCount() > 0) {
            messageListView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private class MessageAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage> {

        @Override
        protected int getViewType(IMMessage item) {
            return item.getMsgType() == MsgTypeEnum.custom ? TYPE_CUSTOM : TYPE_TEXT;
        }

        @Override
        protected ItemBinder<IMMessage> createBinder(int viewType) {
            return viewType == TYPE_CUSTOM ? new MsgViewHolderWeb(this) : new MsgViewHolderText(this);
        }
    }
}
