package com.netease.nim.uikit.business.session.actions;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Attachment of a link card message (goods, shop or order): its kind, titles, picture, the id of
 * what it links to, and the card's own JSON in content. It is sent as one flat JSON object, the
 * form the message view reads back.
 */
public class LinkAttachment implements MsgAttachment {

    private int type;
    private String title;
    private String subTile;
    private String image;
    private String mainId;
    private String content;

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTile(String subTile) {
        this.subTile = subTile;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.putOpt("title", title);
            object.putOpt("subTile", subTile);
            object.putOpt("image", image);
            object.putOpt("mainId", mainId);
            object.putOpt("content", content);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString();
    }
}
