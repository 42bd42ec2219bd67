package com.netease.nim.uikit.business.session.actions;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Turns the attachment text of a received custom message back into an attachment. Card messages
 * come from the app and from the server with different fields, so the text is kept whole and the
 * message view parses it.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String attach) {
        return new RawAttachment(attach);
    }

    public static class RawAttachment implements MsgAttachment {
        private final String json;

        public RawAttachment(String json) {
            this.json = json;
        }

        @Override
        public String toJson(boolean send) {
            return json;
        }
    }
}
