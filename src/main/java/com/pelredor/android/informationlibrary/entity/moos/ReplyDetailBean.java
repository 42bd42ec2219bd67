package com.pelredor.android.informationlibrary.entity.moos;

import java.io.Serializable;

/**
 * One reply under a comment.
 */
public class ReplyDetailBean implements Serializable {
}
