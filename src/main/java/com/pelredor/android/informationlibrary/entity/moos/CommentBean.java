package com.pelredor.android.informationlibrary.entity.moos;

import java.io.Serializable;

/**
 * Comment list of an article as shown on the comment screen.
 */
public class CommentBean implements Serializable {
}
