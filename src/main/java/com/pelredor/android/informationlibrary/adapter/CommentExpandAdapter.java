/*
 * Backs an ExpandableListView in which each comment is a group and its single attached reply, if
 * any, is the only child. The caller's list is kept by reference, and the add methods change it in
 * place before calling notifyDataSetChanged. Inflated views are reused through GroupHolder and
 * ChildHolder objects stored as view tags. Likes are kept in the adapter rather than in the data:
 * an identity set of Comment objects that the group binding reads and the like button's listener
 * updates.
 */
package com.pelredor.android.informationlibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelredor.adnroid.infomationhttplibrary.model.Comment;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.entity.moos.ReplyDetailBean;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.views.NiceImageView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class CommentExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference, so additions made here also appear in the caller's list.
     */
    private List<Comment> commentBeanList;
    private Context context;

    private int pageIndex = 1;
    /**
     * Scratch flag that each like tap recomputes from likedComments; the set remains the source of
     * truth.
     */
    boolean isLike =false;
    /**
     * Keyed on object identity, so two equal but distinct Comment instances are tracked
     * separately, and a list rebuilt from new instances shows no likes.
     */
    private final Set<Comment> likedComments = Collections.newSetFromMap(new IdentityHashMap<Comment, Boolean>());

    private static final String TAG = "CommentExpandAdapter";

    private List<ReplyDetailBean> replyBeanList;

    public CommentExpandAdapter(Context context, List<Comment> commentBeanList) {
        this.context = context;
        this.commentBeanList = commentBeanList;
    }


    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group has at most one child, and a null reply leaves nothing to expand.
        if (commentBeanList.get(groupPosition).getCmComment() == null){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get( groupPosition );
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs the group and child positions into one long, as the expandable list expects for
        // child ids.
        return getCombinedChildId( groupPosition, childPosition );
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {

        final GroupHolder groupHolder;
        if (convertView == null)  {
            // Inflated against the parent without attaching, so the parent supplies the layout
            // params.
            convertView = LayoutInflater.from( context ).inflate( R.layout.comment_item_layout, viewGroup,false );
            groupHolder = new GroupHolder( convertView);

            convertView.setTag( groupHolder );
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        if (ContextUtils.isValidContextForGlide(context)) {
            Glide.with(context).load(commentBeanList.get(groupPosition).getFromUserHead()).into(groupHolder.logo);
        }
       groupHolder.tv_name.setText(commentBeanList.get(groupPosition).getFromUserName());
       // The raw date string is shown as is, unlike CommentAdapter, which formats it as a time.
       groupHolder.tv_time.setText( commentBeanList.get(groupPosition).getCommentDate() );
       groupHolder.tv_content.setText(commentBeanList.get(groupPosition).getCommentContent());

       // The listener is reattached on every bind. Each tap toggles the tint between grey and red,
       // driven by whether this comment is in likedComments.
       final Comment comment = commentBeanList.get(groupPosition);
       // The tint must be set or cleared on every bind, because a recycled view may still carry
       // the previous group's tint.
       if (likedComments.contains(comment)) {
           groupHolder.iv_like.setColorFilter( Color.parseColor("#FF5C5C"));
       } else {
           groupHolder.iv_like.clearColorFilter();
       }
       groupHolder.iv_like.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The listener captures the comment bound at this moment, so a tap toggles that
               // instance even after the list changes.
               isLike = likedComments.contains(comment);
               if (isLike){
                   isLike = false;
                   likedComments.remove(comment);
                   // Unliking applies a grey filter instead of clearing it; the next bind clears
                   // it via the branch above.
                   groupHolder.iv_like.setColorFilter( Color.parseColor("#aaaaaa"));

               }else {
                   isLike = true;
                   likedComments.add(comment);
                   groupHolder.iv_like.setColorFilter( Color.parseColor("#FF5C5C"));
               }

           }
       });

        return convertView;
    }



    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup viewGroup) {
        ChildHolder childHolder;
        if (convertView == null){
            convertView = LayoutInflater.from( context ).inflate( R.layout.comment_reply_item_layout, viewGroup,false );
            childHolder = new ChildHolder(convertView);

            convertView.setTag( childHolder );
        }else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // Only called when getChildrenCount returned 1, so getCmComment is non-null here.
        String nickName = commentBeanList.get(groupPosition).getCmComment().getFromUserName();
        if (!TextUtils.isEmpty( nickName )){
            childHolder.tv_name.setText( nickName + ":" );
        }else {
            // A placeholder label is used when the reply has no nickname.
            childHolder.tv_name.setText("无名:");
        }

        childHolder.tv_content.setText( commentBeanList.get(groupPosition).getCmComment().getCommentContent() );

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 添加评论数据
     */
    public void addTheCommentData(Comment commentBean) {

        // Rejecting null keeps getGroupView and getChildrenCount from dereferencing a null group.
        if (commentBean == null) {
            throw new IllegalArgumentException("评论数据为空!");
        }
        commentBeanList.add(commentBean);
        notifyDataSetChanged();
    }

    /**
     * 添加回复数据
     */
    public void addTheReplyData(Comment cmComment, int thePosition) {
        if (cmComment == null) {
            throw new IllegalArgumentException("回复数据为空!");
        }
        Log.e(TAG, "addTheReplyData: >>>>该刷新回复列表了:" + cmComment.toString());
        // In both branches the new reply overwrites any existing one, since a group holds a single
        // child; a position outside the list throws IndexOutOfBoundsException.
        if (commentBeanList.get(thePosition).getCmComment() != null){
            commentBeanList.get(thePosition).setCmComment(cmComment);
        }else {
            commentBeanList.get(thePosition).setCmComment(cmComment);
        }
        notifyDataSetChanged();
    }


    /**
     * Keeps only the first reply of the list; an empty list throws IndexOutOfBoundsException.
     */
    private void addReplyList(List<Comment> replyBeanList, int position) {
        commentBeanList.get(position).setCmComment(replyBeanList.get(0));
        notifyDataSetChanged();
    }

    /**
     * Caches the group row's view lookups so that recycled views skip findViewById.
     */
    private class GroupHolder{
        private NiceImageView logo;
        private TextView tv_content;
        private TextView tv_name;
        private TextView tv_time;
        private ImageView iv_like;

        public GroupHolder(View itemView) {
            logo = itemView.findViewById(R.id.comment_item_logo);
            tv_content = itemView.findViewById(R.id.comment_item_content);
            tv_name = itemView.findViewById(R.id.comment_item_userName);
            tv_time = itemView.findViewById(R.id.comment_item_time);
            iv_like = itemView.findViewById( R.id.comment_item_like );
        }
    }

    private class ChildHolder{
        private TextView tv_name;
        private TextView tv_content;

        public ChildHolder(View itemView) {
            tv_name = itemView.findViewById( R.id.reply_item_user );
            tv_content = itemView.findViewById( R.id.reply_item_content );
        }
    }

}
