/*
 * Binds one chat message into a text bubble by overriding the content hooks of MsgViewHolderBase.
 * getContentResId names the layout, inflateContentView looks up its two text views, and
 * bindContentView fills them from the bound message. inflateContentView must therefore run before
 * bindContentView, or both view fields are still null. getDisplayText picks the string shown for
 * each message kind, and the send status decides whether the failure label shows.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A text message in a bubble. Other kinds this module doesn't draw (pictures, voice, ...) show
 * their kind in brackets. A sent message that failed says so under the text.
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    /**
     * Set only in inflateContentView; bindContentView reads both without a null check.
     */
    private TextView bodyTextView;
    private TextView statusTextView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
        statusTextView = findViewById(R.id.nim_message_item_text_status);
    }

    /**
     * Both views are written on every bind, so nothing from an earlier message bound to this
     * holder stays on screen.
     */
    @Override
    protected void bindContentView() {
        IMMessage imMessage = message.getMessage();
        // The text goes through MoonUtil with ImageSpan.ALIGN_BOTTOM, so any image spans it
        // inserts line up with the bottom of the text.
        MoonUtil.identifyFaceExpression(context, bodyTextView, getDisplayText(imMessage), ImageSpan.ALIGN_BOTTOM);
        // The label needs both conditions. A received message whose status is fail keeps it
        // hidden, and a sent message shows it only when its status is exactly fail.
        boolean failed = !isReceivedMessage() && imMessage.getStatus() == MsgStatusEnum.fail;
        // The label text never changes; visibility alone decides whether it shows, and GONE also
        // frees its space.
        statusTextView.setText("发送失败");
        statusTextView.setVisibility(failed ? View.VISIBLE : View.GONE);
    }

    /**
     * Text and tip messages return their content as is, which may be null. Five media kinds map to
     * fixed bracketed labels. Any other kind falls back to its content, or to a generic bracketed
     * label when that content is null or empty.
     */
    private String getDisplayText(IMMessage imMessage) {
        MsgTypeEnum type = imMessage.getMsgType();
        if (type == MsgTypeEnum.text || type == MsgTypeEnum.tip) {
            return imMessage.getContent();
        }
        if (type == MsgTypeEnum.image) {
            return "[图片]";
        }
        if (type == MsgTypeEnum.audio) {
            return "[语音]";
        }
        if (type == MsgTypeEnum.video) {
            return "[视频]";
        }
        if (type == MsgTypeEnum.location) {
            return "[位置]";
        }
        if (type == MsgTypeEnum.file) {
            return "[文件]";
        }
        // For example, a kind not listed above with empty content gets the generic label, while
        // one with content "hi" shows "hi".
        return imMessage.getContent() != null && imMessage.getContent().length() > 0 ? imMessage.getContent() : "[消息]";
    }

    @Override
    protected int leftBackground() {
        return R.drawable.nim_p2p_bubble_left;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_p2p_bubble_right;
    }
}
