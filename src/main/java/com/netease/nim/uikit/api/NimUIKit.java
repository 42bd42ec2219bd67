package com.netease.nim.uikit.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nim.uikit.business.session.actions.CustomAttachParser;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Entry of the chat module: logs in to NIM and opens the one-to-one chat screen. The NIM SDK must
 * have been started (NIMClient.init) by the application.
 */
public final class NimUIKit {

    /**
     * Milliseconds a login may take before it counts as timed out.
     */
    public static final long LOGIN_TIMEOUT = 15000;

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
     * Logs in to NIM with the account and token; the callback hears the outcome exactly once. A
     * login that NIM has not answered within LOGIN_TIMEOUT (its core service or the chat cloud
     * cannot be reached) is given up and reported as a timeout (408).
     */
    @SuppressWarnings("unchecked")
    public static void login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        registerAttachParser();
        final AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        final Handler handler = new Handler(Looper.getMainLooper());
        final AtomicBoolean answered = new AtomicBoolean();
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                if (answered.compareAndSet(false, true)) {
                    future.abort();
                    callback.onFailed(ResponseCode.RES_ETIMEOUT);
                }
            }
        };
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                if (answered.compareAndSet(false, true)) {
                    handler.removeCallbacks(timeout);
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (answered.compareAndSet(false, true)) {
                    handler.removeCallbacks(timeout);
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (answered.compareAndSet(false, true)) {
                    handler.removeCallbacks(timeout);
                    callback.onException(exception);
                }
            }
        });
        handler.postDelayed(timeout, LOGIN_TIMEOUT);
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
