package com.netease.nim.uikit.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nim.uikit.business.session.actions.CustomAttachParser;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Entry of the chat module: logs in to NIM and opens the one-to-one chat screen. The NIM SDK must
 * have been started (NIMClient.init) by the application.
 */
public final class NimUIKit {

    private static Context context;
    private static boolean parserRegistered;

    private NimUIKit() {
    }

    /**
     * The application context, known once a chat has been opened.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Logs in to NIM with the account and token; the callback hears the outcome.
     */
    @SuppressWarnings("unchecked")
    public static void login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        registerAttachParser();
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(callback);
    }

    /**
     * Leaves the chat module's state: no conversation counts as open any more, so messages to the
     * user notify again. The NIM login itself stays.
     */
    public static void logout() {
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    /**
     * Opens the chat with the account.
     */
    public static void startP2PSession(Context context, String account) {
        remember(context);
        P2PMessageActivity.start(context, account, null);
    }

    /**
     * Opens the chat with the account from any thread, in a new task.
     */
    public static void startP2PSessionTask(final Context context, final String account) {
        remember(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                P2PMessageActivity.startInNewTask(context, account);
            }
        });
    }

    /**
     * Opens the chat with the account and sends the message in it.
     */
    public static void startP2PSessionAndSendMessage(Context context, String account, IMMessage message) {
        remember(context);
        P2PMessageActivity.start(context, account, message);
    }

    private static void remember(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
        registerAttachParser();
    }

    /**
     * Received card messages keep their attachment text (see CustomAttachParser).
     */
    private static synchronized void registerAttachParser() {
        if (!parserRegistered) {
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
            parserRegistered = true;
        }
    }
}
