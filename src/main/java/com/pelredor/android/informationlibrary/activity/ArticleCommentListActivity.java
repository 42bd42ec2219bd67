/*
 * Shows one article's summary and its comment list, and lets a signed-in user comment, reply, like
 * the article and follow its author. onCreate reads the article fields from the launching intent,
 * fills the header, shows an empty list and starts the comment load. If a user is signed in and
 * the intent carries an author id, it also asks the server for the follow and like state. Each
 * server call goes through ArticleService with a callback that updates the views and the two state
 * fields isFollowUser and isGiveLikeUser. New comments and replies are added to the list before
 * the server answers; removeUnsaved takes them out again if the request errors or fails, and a
 * saved comment triggers a local broadcast.
 */
package com.pelredor.android.informationlibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.AddGiveLikeCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.CancelGiveLikeCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.CommentListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.IsFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.JudgeGiveLikeCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.SaveCommentCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ToFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.Comment;
import com.pelredor.adnroid.infomationhttplibrary.model.GiveLikeResult;
import com.pelredor.adnroid.infomationhttplibrary.param.AddGiveLikeParam;
import com.pelredor.adnroid.infomationhttplibrary.param.CancelGiveLikeParam;
import com.pelredor.adnroid.infomationhttplibrary.param.CommentParam;
import com.pelredor.adnroid.infomationhttplibrary.param.FollowParams;
import com.pelredor.adnroid.infomationhttplibrary.param.JudgeGiveLikeParam;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.adapter.CommentExpandAdapter;
import com.pelredor.android.informationlibrary.entity.moos.CommentBean;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.views.CommentExpandableListView;
import com.pelredor.android.informationlibrary.views.NiceImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Registered as click listener only for the comment button; every other view gets its own listener
 * in initView.
 */
public class ArticleCommentListActivity extends AppCompatActivity implements View.OnClickListener {

    private android.support.v7.widget.Toolbar toolbar;
    private CommentExpandableListView expandableListView;
    /**
     * Holds the groups the adapter shows. loadComment appends to it, the dialogs read it by group
     * position, and removeUnsaved takes unsaved items out of it. The same instance is passed each
     * time initExpandableListView builds a new adapter.
     */
    private List<Comment> commentsList = new ArrayList<>();
    /**
     * The most recent comment or reply dialog; each show method replaces it, and its send button
     * dismisses it.
     */
    private BottomSheetDialog dialog;
    private TextView bt_comment, detail_page_story, detail_page_title, detail_page_userName;
    private CommentExpandAdapter adapter;

    private CommentBean commentBean;
    /**
     * initView always replaces this with the intent's "id" extra, so a missing extra leaves it
     * null rather than keeping this value.
     */
    private String articleId = "1534";
    private String title, abs, authorName, authorHead, authorId;
    private NiceImageView detail_page_userLogo;
    private IconFontTextview detail_page_focus, collection_btn;
    private ImageView give_like;
    /**
     * Follow state of the author for the signed-in user. It starts false, is set by isFollow and
     * is flipped by each successful doFollow.
     */
    private boolean isFollowUser;
    /**
     * Kept as a Boolean so null can mean unknown. It stays null until isGiveLike gets a non-null
     * answer, and the like button refuses to act while it is null.
     */
    private Boolean isGiveLikeUser;
    private static final String TAG = "ArticleCommentList";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_comment_list);

        initView();
    }


    /**
     * Wires every view, copies the intent extras into fields and starts the server requests; it
     * runs once from onCreate after the layout is set.
     */
    private void initView() {


        toolbar = findViewById(R.id.toolbar);
        expandableListView = findViewById(R.id.detail_page_lv_comment);
        bt_comment = findViewById(R.id.detail_page_do_comment);
        bt_comment.setOnClickListener(this);
        detail_page_userLogo = findViewById(R.id.detail_page_userLogo);
        detail_page_focus = findViewById(R.id.detail_page_focus);
        detail_page_userName = findViewById(R.id.detail_page_userName);
        detail_page_title = findViewById(R.id.detail_page_title);
        detail_page_story = findViewById(R.id.detail_page_story);
        collection_btn = findViewById(R.id.collection_btn);
        give_like = findViewById(R.id.give_like);

        // The home arrow enabled here is handled by onOptionsItemSelected, which finishes the
        // activity.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CollapsingToolbarLayout mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        mCollapsingToolbarLayout.setTitle("评论详情");

        Intent intent = getIntent();

        // getStringExtra returns null for a missing extra, so each of these fields may be null;
        // the checks below skip header views whose value is absent.
        articleId = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        abs = intent.getStringExtra("abs");
        authorName = intent.getStringExtra("authorName");
        authorHead = intent.getStringExtra("authorHead");
        authorId = intent.getStringExtra("authorId");

        if (authorName != null)
            detail_page_userName.setText(authorName);
        // The avatar is loaded only when ContextUtils allows a Glide request on this activity. The
        // placeholder shows while the image loads, and the error image shows if the load fails.
        if (authorHead != null && ContextUtils.isValidContextForGlide(ArticleCommentListActivity.this)) {
            Glide.with(ArticleCommentListActivity.this).load(authorHead).error(R.drawable.ic_ico_avatar).placeholder(R.drawable.ic_ico_pic).fallback(R.drawable.ic_ico_pic).into(detail_page_userLogo);
        }

        if (title != null)
            detail_page_title.setText(title);

        if (abs != null)
            detail_page_story.setText(abs);
        // An empty list is shown at once, so a comment sent before the load answers has an adapter.
        initExpandableListView(commentsList);
        //载入评论
        loadComment(articleId);
        // Both the focus view and collection_btn send the same follow request. A signed-in user
        // with no author id gets neither a request nor a message.
        detail_page_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (InfomationUIApp.userModel != null) {
                    if (authorId != null)
                        doFollow(Long.valueOf(authorId), authorName, authorHead, Long.valueOf(InfomationUIApp.userModel.getUserId()));
                } else {
                    Toast.makeText(ArticleCommentListActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same behaviour as the focus view above, so either control toggles the follow state, and
        // both labels change together in doFollow.
        collection_btn.setOnClickListener(view -> {
            if (InfomationUIApp.userModel != null) {
                if (authorId != null)
                    doFollow(Long.valueOf(authorId), authorName, authorHead, Long.valueOf(InfomationUIApp.userModel.getUserId()));
            } else {
                Toast.makeText(ArticleCommentListActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
            }
        });

        // Sends cancel when the known state is liked and add when it is not, then stops taking
        // clicks until that request's callback turns clicking back on. This way the button has at
        // most one like request running.
        give_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (InfomationUIApp.userModel != null) {
                    if (isGiveLikeUser != null) {
                        if (isGiveLikeUser) {
                            cancelGiveLike();
                        } else {
                            addGiveLike();
                        }
                        // Clicking is disabled after the request is started; addGiveLike and
                        // cancelGiveLike set it back to true on success, error and failure alike.
                        give_like.setClickable(false);
                    } else {
                        Toast.makeText(ArticleCommentListActivity.this, "获取点赞信息失败~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ArticleCommentListActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Follow and like state are asked for only with a signed-in user and an author id.
        // Otherwise isFollowUser stays false and isGiveLikeUser stays null, so the like button
        // only shows its message. Long.valueOf throws NumberFormatException when authorId is not a
        // decimal number.
        if (InfomationUIApp.userModel != null && authorId != null) {
            isFollow(Long.valueOf(authorId), Long.valueOf(InfomationUIApp.userModel.getUserId()));
            isGiveLike();
        }

    }

    /**
     * Asks whether the signed-in user has liked this article and sets isGiveLikeUser and the like
     * icon to match. A null answer resets the state to unknown. Error and failure only log, which
     * leaves the state as it was (null on the first call).
     */
    private void isGiveLike() {

        JudgeGiveLikeParam param = new JudgeGiveLikeParam();
        param.setAppCode(InfomationUIApp.APP_ID);
        param.setFormUserId(InfomationUIApp.userModel.getUserId());
        // The type code 12 is the same value addGiveLike and cancelGiveLike send, so all three
        // requests address the same kind of item.
        param.setMainTypeCode(12);
        param.setToItemCode(articleId);
        ArticleClient.getService(ArticleService.class).judgeGiveLike(param, new JudgeGiveLikeCallBack<Boolean>() {
            @Override
            public void onSuccess(Response response, Boolean isGiveLike) {
                Log.e("isGiveLike", "onSuccess");
                if (isGiveLike != null) {
                    isGiveLikeUser = isGiveLike;
                    if (isGiveLike) {
                        give_like.setImageResource(R.drawable.ic_ico_is_give_like);
                    } else {
                        give_like.setImageResource(R.drawable.ic_ico_give_like);
                    }
                } else {
                    isGiveLikeUser = null;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.e("isGiveLike", "onError");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("isGiveLike", "onFailure");
            }

            @Override
            public void onRequestBefore() {

            }
        });

    }

    /**
     * Records a like by the signed-in user. On success the state and icon switch to liked. On
     * every outcome the button is made clickable again, undoing the lock set by the click handler.
     */
    private void addGiveLike() {
        AddGiveLikeParam param = new AddGiveLikeParam();
        param.setAppCode(InfomationUIApp.APP_ID);
        // The user name and head are sent empty, unlike comments, which carry the signed-in user's
        // name and avatar.
        param.setFromUserName("");
        param.setFromUserHead("");
        param.setToItemCode(articleId);
        param.setMainTypeCode(12);
        param.setFormUserId(InfomationUIApp.userModel.getUserId());
        param.setGoodType(1);

        ArticleClient.getService(ArticleService.class).addGiveLike(param, new AddGiveLikeCallBack<GiveLikeResult>() {
            @Override
            public void onSuccess(Response response, GiveLikeResult giveLike) {
                Log.e("addGiveLike", "onSuccess");
                isGiveLikeUser = true;
                Toast.makeText(ArticleCommentListActivity.this, "点赞成功！", Toast.LENGTH_SHORT).show();
                give_like.setImageResource(R.drawable.ic_ico_is_give_like);
                give_like.setClickable(true);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.e("addGiveLike", "onError");
                give_like.setClickable(true);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("addGiveLike", "onFailure");
                give_like.setClickable(true);
            }

            @Override
            public void onRequestBefore() {

            }
        });

    }

    /**
     * Removes the signed-in user's like. It mirrors addGiveLike, except that success switches the
     * state and icon to not liked.
     */
    private void cancelGiveLike() {
        CancelGiveLikeParam param = new CancelGiveLikeParam();
        param.setAppCode(InfomationUIApp.APP_ID);
        param.setFormUserId(InfomationUIApp.userModel.getUserId());
        param.setToItemCode(articleId);
        param.setMainTypeCode(12);

        ArticleClient.getService(ArticleService.class).cancelGiveLike(param, new CancelGiveLikeCallBack<GiveLikeResult>() {
            @Override
            public void onSuccess(Response response, GiveLikeResult giveLike) {
                Log.e("cancelGiveLike", "onSuccess");
                isGiveLikeUser = false;
                Toast.makeText(ArticleCommentListActivity.this, "点赞取消！", Toast.LENGTH_SHORT).show();
                give_like.setImageResource(R.drawable.ic_ico_give_like);
                give_like.setClickable(true);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.e("cancelGiveLike", "onError");
                give_like.setClickable(true);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("cancelGiveLike", "onFailure");
                give_like.setClickable(true);
            }

            @Override
            public void onRequestBefore() {

            }
        });

    }

    /**
     * Builds a new adapter over the given list and expands every group. initView calls it once
     * before loading and loadComment once per load, both with commentsList itself.
     */
    private void initExpandableListView(final List<Comment> commentList) {
        // Removes the default expand arrow. Groups are expanded in code, since the group click
        // listener below consumes taps.
        expandableListView.setGroupIndicator(null);

        // 默认展开所有回复
        adapter = new CommentExpandAdapter(this, commentList);
        expandableListView.setAdapter(adapter);
        // Only the groups present at this point are expanded; showReplyDialog expands its group
        // again after adding a reply.
        for (int i = 0; i < commentList.size(); i++) {
            expandableListView.expandGroup(i);
        }
        // The listener closes over commentList, which is commentsList itself at both call sites,
        // so it reads later additions by position.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                // 不管是展开还是合并，都显示评论Dialog
                boolean isExpanded = parent.isGroupExpanded(groupPosition);
                Log.e(TAG, "onGroupClick: 当前的评论id>>>" + commentList.get(groupPosition).getId());
                showReplyDialog(groupPosition);
                // Returning true marks the click handled, so the list does not toggle the group; a
                // tap on a comment only opens the reply dialog for it.
                return true;
            }
        });
        // 子项被单击的时候，弹出吐司
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                Toast.makeText(ArticleCommentListActivity.this, "点击了回复", Toast.LENGTH_SHORT).show();
                // Returning false leaves the click unhandled, so the list's default child-click
                // handling still runs after the toast.
                return false;
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home arrow is handled here; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home://点击返回图标事件
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Only the comment button has this activity as its listener, so the id check passes just
        // for that button.
        if (v.getId() == R.id.detail_page_do_comment) {
            showCommentDialog();
        }
    }


    //对该文章评论的dialog
    private void showCommentDialog() {
        // A new dialog and view are built on each call, so text typed into an earlier, dismissed
        // dialog is not kept.
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        /**
         * 解决bsd显示不全的情况
         */
        View parent = (View) commentView.getParent();
        // The bottom sheet behavior sits on the container that setContentView wrapped around the
        // view, so getParent gives that container only after that call.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // measure(0, 0) passes a zero MeasureSpec, which means UNSPECIFIED, so the view reports
        // its full natural height. Using that height as the peek height opens the sheet with the
        // whole input row visible.
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击发送按钮后，将数据提交到服务器
                String commentContent = commentText.getText().toString().trim();
                // The empty check runs on trimmed text before the login check, so a signed-out
                // user with blank text sees the empty-content message; showReplyDialog checks
                // login first.
                if (!TextUtils.isEmpty(commentContent)) {
                    if (InfomationUIApp.userModel != null) {
                        //评论成功
                        dialog.dismiss();
                        // 添加一条评论
                        Comment comment = new Comment();

                        // The reply version of this object also sets replyCommentId; a top-level
                        // comment leaves it unset.
                        comment.setAppCode(InfomationUIApp.APP_ID);
                        comment.setCommentContent(commentContent);
                        comment.setToItemCode(articleId);
                        comment.setFormUserId(InfomationUIApp.userModel.getUserId());
                        comment.setFromUserName(InfomationUIApp.userModel.getName());
                        comment.setFromUserHead(InfomationUIApp.userModel.getAvatar());
                        // The comment is shown in the list at once, without waiting for the
                        // server. sendComment's callback shows its own toast and sends the
                        // broadcast only when the server returns a comment, and takes the
                        // comment back out when the request fails.
                        sendComment(comment, null);

                        // removeUnsaved looks for this same object, so the instance passed to
                        // sendComment must be the one handed to the adapter.
                        adapter.addTheCommentData(comment);
                        // This toast shows at once on the local add; sendComment shows a separate
                        // message later, depending on the server's answer.
                        Toast.makeText(ArticleCommentListActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ArticleCommentListActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    //评论不成功
                    Toast.makeText(ArticleCommentListActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The watcher only restyles the button: untrimmed text longer than two characters gets
        // btn_bg, so "ab" keeps the selector and "abc" switches. Sending is not gated by length,
        // since one non-blank character is enough.
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() > 2) {
                    bt_comment.setBackgroundResource(R.drawable.btn_bg);
                } else {
                    bt_comment.setBackgroundResource(R.drawable.comment_bt_selector);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialog.show();
    }

    //对该评论回复的Dialog
    private void showReplyDialog(final int position) {
        // Uses the same layout as the comment dialog, but the hint names the author of the comment
        // at position and the sent item is a reply to it. The peek height is not adjusted here.
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        // position must be a valid index into commentsList; the group click listener passes the
        // tapped group.
        commentText.setHint("回复 " + commentsList.get(position).getFromUserName() + " 的评论:");
        dialog.setContentView(commentView);

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InfomationUIApp.userModel != null) {
                    //点击发送按钮后，将数据提交到服务器
                    String commentContent = commentText.getText().toString().trim();
                    if (!TextUtils.isEmpty(commentContent)) {
                        //评论成功
                        dialog.dismiss();

                        // 添加一条回复
                        Comment comment = new Comment();
                        // commentsList.get(position) is read again when sending, so it must still
                        // refer to the group that was tapped when the dialog opened.
                        comment.setReplyCommentId(commentsList.get(position).getId());
                        comment.setAppCode(InfomationUIApp.APP_ID);
                        comment.setCommentContent(commentContent);
                        comment.setToItemCode(articleId);
                        comment.setFormUserId(InfomationUIApp.userModel.getUserId());
                        comment.setFromUserName(InfomationUIApp.userModel.getName());
                        comment.setFromUserHead(InfomationUIApp.userModel.getAvatar());
                        // The group's current reply object is read and passed to sendComment
                        // before addTheReplyData runs. This lets removeUnsaved put that earlier
                        // object back if this reply fails to save.
                        sendComment(comment, commentsList.get(position).getCmComment());

                        adapter.addTheReplyData(comment, position);
                        // Expanding the group here makes the new reply show under its comment.
                        expandableListView.expandGroup(position);
                        Toast.makeText(ArticleCommentListActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
                    } else {
                        //评论不成功
                        Toast.makeText(ArticleCommentListActivity.this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ArticleCommentListActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                }

            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() > 2) {
                    bt_comment.setBackgroundResource(R.drawable.btn_bg);
                } else {
                    bt_comment.setBackgroundResource(R.drawable.comment_bt_selector);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialog.show();
    }

    /**
     * Posts a comment or reply. When the request errors or fails, the item added to the list
     * locally is taken out again (a reply gives its place back to the reply it replaced) and a
     * message says so.
     */
    private void sendComment(final Comment comment, final Comment replaced) {

        // Inside onSuccess the parameter comment is the server's copy and shadows the outer one.
        // onError and onFailure have no such parameter, so they pass the locally built object to
        // removeUnsaved.
        ArticleClient.getService(ArticleService.class).sendComment(comment, new SaveCommentCallBack<Comment>() {
            @Override
            public void onSuccess(Response response, Comment comment) {
                // A null body counts as no answer: no toast, no broadcast, and the local item
                // stays in the list.
                if (comment != null) {
                    Toast.makeText(ArticleCommentListActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                    sendBroadcast();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                removeUnsaved(comment, replaced);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeUnsaved(comment, replaced);
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }

    /**
     * Takes a failed item out of the shown data. A top-level comment is removed from commentsList
     * by equals. If no element matches, each group whose cmComment is that exact object gets
     * replaced back. Example: a reply R to group 2, whose previous cmComment was P, fails;
     * remove(R) returns false, group 2 holds R, so it gets P again. For a top-level comment,
     * replaced is null.
     */
    private void removeUnsaved(Comment comment, Comment replaced) {
        if (!commentsList.remove(comment)) {
            for (Comment group : commentsList) {
                if (group.getCmComment() == comment) {
                    group.setCmComment(replaced);
                }
            }
        }
        // The adapter is told to redraw after either kind of removal, and the failure message
        // follows.
        adapter.notifyDataSetChanged();
        Toast.makeText(ArticleCommentListActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
    }

    //发送广播
    private void sendBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.pelredor.android.informationlibrary.activity.house.ArticleCommentListActivity.commentSuccess");
        // Receivers match only on the action string, because the intent carries no extras.
        // LocalBroadcastManager delivers it only to receivers registered with it in this process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Loads all comments of the given item code. A message and an empty list are shown when the
     * request errors or fails.
     */
    private void loadComment(String toItemCode) {
        // Runs once, from initView, with articleId as the item code.
        CommentParam param = new CommentParam();
        param.setAppCode(InfomationUIApp.APP_ID);
        param.setToItemCode(toItemCode);

        ArticleClient.getService(ArticleService.class).loadComment(param, new CommentListCallBack<List<Comment>>() {
            @Override
            public void onSuccess(Response response, List<Comment> comment) {

                // 初始化数据
                commentsList.addAll(comment);
                // addAll appends the loaded comments after anything already in commentsList, such
                // as a comment added locally before the load answered. A fresh adapter is then
                // built so every loaded group starts expanded.
                initExpandableListView(commentsList);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // On error or failure the list is rebuilt from whatever commentsList already
                // holds, which is only locally added items, and then the message shows.
                initExpandableListView(commentsList);
                Toast.makeText(ArticleCommentListActivity.this, "加载评论失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                initExpandableListView(commentsList);
                Toast.makeText(ArticleCommentListActivity.this, "加载评论失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRequestBefore() {

            }
        });

    }

    /**
     * Sends the follow request for the author; the same parameters are sent whether the user is
     * following or not, and the result string is only logged. The local flag is flipped on
     * success, so the shown state follows isFollowUser rather than the server's answer. Error and
     * failure leave the flag and labels unchanged and show no message.
     */
    private void doFollow(Long operateId, String operateTitle, String operateImage, Long userId) {
        FollowParams params = new FollowParams();
        params.setAppId(InfomationUIApp.APP_ID);
        // classifyType 1 is also sent by isFollow, so both requests refer to the same kind of
        // follow.
        params.setClassifyType(1);
        params.setOperateId(operateId);
        params.setOperateImage(operateImage);
        params.setOperateTitle(operateTitle);
        params.setUserId(userId);
        ArticleClient.getService(ArticleService.class).toFollow(params, new ToFollowCallBack<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                Log.e("toFollow", result);
                // Example: isFollow answered true, so the flag is true. One successful call makes
                // it false and shows the unfollow message and the favore64c labels.
                isFollowUser = (!isFollowUser);
                if (isFollowUser) {
                    Toast.makeText(ArticleCommentListActivity.this, "已关注", Toast.LENGTH_SHORT).show();
                    detail_page_focus.setText(R.string.favor_fille64b);
                    collection_btn.setText(R.string.favor_fille64b);
                } else {
                    Toast.makeText(ArticleCommentListActivity.this, "已取消关注", Toast.LENGTH_SHORT).show();
                    detail_page_focus.setText(R.string.favore64c);
                    collection_btn.setText(R.string.favore64c);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onRequestBefore() {

            }
        });
    }

    /**
     * Reads the follow state once when the activity opens and sets both labels to match.
     */
    private void isFollow(Long operateId, Long userId) {
        FollowParams params = new FollowParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setClassifyType(1);
        params.setOperateId(operateId);
        params.setUserId(userId);
        ArticleClient.getService(ArticleService.class).isFollow(params, new IsFollowCallBack<Boolean>() {
            @Override
            public void onSuccess(Response response, Boolean isFollow) {
                // Boolean.TRUE.equals turns a null answer into false instead of throwing on
                // unboxing.
                isFollowUser = Boolean.TRUE.equals(isFollow);
                Log.e("isFollow", isFollow + "");
                if (isFollowUser) {
                    detail_page_focus.setText(R.string.favor_fille64b);
                    collection_btn.setText(R.string.favor_fille64b);
                } else {
                    detail_page_focus.setText(R.string.favore64c);
                    collection_btn.setText(R.string.favore64c);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onRequestBefore() {

            }
        });
    }

}
