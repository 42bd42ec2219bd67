/*
 * Exercises the article screens of the information library inside the app under Robolectric. Most
 * tests reach the article by scrolling the Mall tab's feed to its card and tapping it. From there
 * they drive the detail, comment, picture, topic and editor screens, checking texts, toasts,
 * started intents and backend state. Screens started for a result go through request, which gives
 * the pending IntentForResult, AppRobot.open on its intent, and returnResult back to the caller.
 * Several tests redo an action after reopening a screen, to show that the server kept the change.
 */
package com.pelredor.six.userside.jobs;

import static com.pelredor.six.userside.AppRobot.request;
import static com.pelredor.six.userside.AppRobot.returnResult;
import static com.pelredor.six.userside.AppRobot.text;
import static com.pelredor.six.userside.AppRobot.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ArticleCommentListActivity;
import com.pelredor.android.informationlibrary.activity.ArticleDetailActivity;
import com.pelredor.android.informationlibrary.activity.EditPictureActivity;
import com.pelredor.android.informationlibrary.activity.ItemPointsActivity;
import com.pelredor.android.informationlibrary.activity.LinkGoodsActivity;
import com.pelredor.android.informationlibrary.activity.PublishArticleActivity;
import com.pelredor.android.informationlibrary.activity.SearchTagActivity;
import com.pelredor.android.informationlibrary.activity.TopicActivity;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J65-J69: the articles of the Mall tab's feed. An article is opened from the feed's card; its
 * topic label opens the topic, whose "join" opens the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class J65ArticlesTest {
    static {
        // Runs once at class load, before any setUp, so every test works against the same backend.
        AppRobot.backend();
    }

    /**
     * Used to find the card in the feed, to check the detail title, and to find the article again
     * in the related and topic lists.
     */
    private static final String TITLE = "小户型收纳的五个办法";

    @Before
    public void setUp() {
        AppRobot.device();
    }

    /** J65: body, attributes, linked goods and related sections; like and collect reach the server. */
    @Test
    public void readLikeAndCollectAnArticle() {
        // Like and collect need a logged-in user, so the test logs in before opening the article.
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        ArticleDetailActivity detail = openArticle(main);

        assertEquals(TITLE, text(detail, R.id.articleTitle));
        WebView body = detail.findViewById(R.id.web_view);
        // The body is loaded into the web view as HTML data, so the recorded loadDataWithBaseURL
        // data is searched for a sentence of it.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("用折叠收纳箱把换季衣物收起来"));
        assertEquals("户型", text(detail, R.id.label1));
        assertEquals("小户型", text(detail, R.id.tag1));
        // the comment preview shows the article's comment
        View preview = detail.findViewById(R.id.commentRecyclerview);
        // The preview list must be visible and hold the article's existing comment.
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertNotNull(withText(preview, "欢迎留言交流你的收纳方法。"));
        assertNotNull(withText(detail.findViewById(R.id.goodsRecyclerview), "折叠收纳箱"));
        assertEquals("李四 的其它文章", text(detail, R.id.fragmentTile_1));
        assertNotNull(withText(detail.findViewById(R.id.container2), "厨房油烟机清洁指南"));
        assertEquals("同话题 的相关文章", text(detail, R.id.fragmentTile_2));
        assertNotNull(withText(detail.findViewById(R.id.container3), TITLE));
        // the event sign-up shows only for event articles, which no screen of the app opens
        assertEquals(View.GONE, detail.findViewById(R.id.applyButton).getVisibility());

        // Each tap must raise its success toast; reopening the article below checks that the
        // server stored both.
        AppRobot.click(detail, R.id.give_like_btn);
        AppRobot.idle(500);
        assertEquals("点赞成功！", ShadowToast.getTextOfLatestToast());
        AppRobot.click(detail, R.id.followBtn);
        AppRobot.idle(500);
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());

        // the article opened again knows both from the server: the same taps now undo them
        AppRobot.back(detail, main);
        // A fresh detail screen reads the like and collect state from the server, so the same two
        // buttons now undo them with the undo toasts.
        ArticleDetailActivity again = openArticle(main);
        AppRobot.click(again, R.id.give_like_btn);
        AppRobot.idle(500);
        assertEquals("点赞取消！", ShadowToast.getTextOfLatestToast());
        AppRobot.click(again, R.id.followBtn);
        AppRobot.idle(500);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    /** J66: a reply to a comment and a comment of one's own, and following the author, as the list shows them later. */
    @Test
    public void commentReplyAndFollowTheAuthor() {
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        ArticleDetailActivity detail = openArticle(main);
        AppRobot.click(detail, R.id.commentBtn);
        ArticleCommentListActivity comments = AppRobot.follow(detail);
        assertEquals(TITLE, text(comments, R.id.detail_page_title));
        assertEquals("欢迎留言交流你的收纳方法。", text(comments, R.id.comment_item_content));

        ExpandableListView list = comments.findViewById(R.id.detail_page_lv_comment);
        // Clicking the first group of the comment list opens the reply sheet for that comment;
        // send then fills the latest dialog.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        AppRobot.idle(300);
        send("我用了三块搁板，很稳。");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The comment button opens a new sheet for a comment on the article itself.
        AppRobot.click(comments, R.id.detail_page_do_comment);
        send("很实用，谢谢分享");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        AppRobot.click(comments, R.id.detail_page_focus);
        AppRobot.idle(500);
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());

        AppRobot.back(comments, detail);
        AppRobot.click(detail, R.id.commentBtn);
        // A new comment list is opened so that its rows come from the server and not from the
        // screen that sent them.
        ArticleCommentListActivity later = AppRobot.follow(detail);
        AppRobot.idle(500);
        View shown = later.findViewById(R.id.detail_page_lv_comment);
        assertNotNull(withText(shown, "很实用，谢谢分享"));
        // The reply is shown under the comment with the replier's name and colon, and the author's
        // follow button now shows a star.
        assertEquals("张三:", text(later, R.id.reply_item_user));
        assertEquals("我用了三块搁板，很稳。", text(later, R.id.reply_item_content));
        assertEquals("★", text(later, R.id.detail_page_focus));
    }

    /** J66: a comment the server does not save says so and leaves the list. */
    @Test
    public void unsavedCommentIsTakenBack() {
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        ArticleDetailActivity detail = openArticle(main);
        AppRobot.click(detail, R.id.commentBtn);
        ArticleCommentListActivity comments = AppRobot.follow(detail);
        AppRobot.idle(500);
        AppRobot.click(comments, R.id.detail_page_do_comment);
        // Makes the add-comment endpoint answer 500; the finally block clears it even if send
        // throws, so later tests get a working server.
        AppRobot.backend().failing("POST /comment/v1/comment/cmComment/addComment", 500);
        try {
            send("这条没有存上");
        } finally {
            AppRobot.backend().failing(null, 0);
        }
        assertEquals("发布失败", ShadowToast.getTextOfLatestToast());
        // The comment the server refused must not stay in the list.
        assertNull(withText(comments.findViewById(R.id.detail_page_lv_comment), "这条没有存上"));
    }

    /** J67: the article's tagged picture and its pager; a goods tag opens the goods. */
    @Test
    public void browseTheTaggedPicturesOfAnArticle() {
        // No login happens here: the pictures and the goods tag are reached without an account.
        MainActivity main = AppRobot.launch();
        ArticleDetailActivity detail = openArticle(main);
        RecyclerView pictures = detail.findViewById(R.id.recycler_view);
        // The article has one tagged picture, whose caption joins the goods name and price.
        assertEquals(1, pictures.getAdapter().getItemCount());
        assertNotNull(withText(pictures, "折叠收纳箱 ¥39.00"));

        pictures.getChildAt(0).findViewById(R.id.item_layout).performClick();
        ItemPointsActivity pager = AppRobot.follow(detail);
        // The pager title reads "1/1": the first picture of one.
        assertEquals("1/1", text(pager, R.id.title));
        // The caption's parent gets a real down and up touch, and the goods screen is then started
        // by an action string naming the shopping library's detail class, with the goods id as
        // commodityId.
        tap((View) withText(pager.findViewById(R.id.recycler_view), "折叠收纳箱 ¥39.00").getParent());
        Intent goods = shadowOf(pager).getNextStartedActivity();
        assertEquals("com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity", goods.getAction());
        assertEquals("306", goods.getStringExtra("commodityId"));
    }

    /**
     * J68: join a topic, pick a picture (uploaded to the object store), tag it with a goods, add a
     * hashtag, save a draft and publish: the topic lists the new article and the draft is gone.
     */
    @Test
    public void publishAnArticleInATopic() {
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        TopicActivity topic = openTopic(openArticle(main));
        AppRobot.click(topic, R.id.sendArticle);
        PublishArticleActivity publish = AppRobot.follow(topic);
        // The editor opened from the topic already shows the topic's hashtag.
        assertNotNull(withText(publish.findViewById(R.id.linkTopicLayout), "#我的收纳小妙招"));
        AppRobot.type(publish, R.id.tv_publish_title, "阳台收纳也能很整齐");
        AppRobot.type(publish, R.id.tv_publish_content, "两个折叠收纳箱就够了。");

        AppRobot.click(publish, R.id.selectTag);
        ShadowActivity.IntentForResult tagRequest = request(publish, SearchTagActivity.class);
        SearchTagActivity tags = AppRobot.open(tagRequest.intent);
        withText(tags.findViewById(R.id.rdTagLayout), "小户型").performClick();
        returnResult(publish, tagRequest, tags);
        // The chosen tag is appended to the body as a hashtag.
        assertTrue(text(publish, R.id.tv_publish_content).endsWith("#小户型"));

        // the picker hands back one picture; it is uploaded, then shown for tagging
        AppRobot.click(publish, R.id.selectImage);
        AppRobot.pickPicture(publish);
        ShadowActivity.IntentForResult editRequest = request(publish, EditPictureActivity.class);
        EditPictureActivity edit = AppRobot.open(editRequest.intent);
        AppRobot.click(edit, R.id.add_commodity_btn);
        ShadowActivity.IntentForResult goodsRequest = request(edit, LinkGoodsActivity.class);
        LinkGoodsActivity link = AppRobot.open(goodsRequest.intent);
        // the towels' sale price of 2990 fen shows in yuan
        AppRobot.type(link, R.id.et_earch, "毛巾");
        AppRobot.idle(1000);
        // The price 2990 is divided by 100 and shows without a trailing zero.
        assertEquals("参考价格 29.9", text(link.findViewById(R.id.searchLayout), R.id.goodsPrice));
        AppRobot.type(link, R.id.et_earch, "收纳箱");
        AppRobot.idle(1000);
        // The first row of the search results is taken for the storage box; its result goes back
        // to the picture editor.
        View row = link.findViewById(R.id.searchLayout).findViewById(R.id.backgroundLayout);
        row.performClick();
        returnResult(edit, goodsRequest, link);
        assertNotNull(withText(edit.findViewById(R.id.image_view_pager), "折叠收纳箱 ¥39.00"));
        AppRobot.click(edit, R.id.finish_btn);
        returnResult(publish, editRequest, edit);
        // After the edited picture comes back, the publish screen's picture list holds two items.
        assertEquals(2, ((RecyclerView) publish.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        AppRobot.click(publish, R.id.tv_publish_save);
        assertEquals("保存草稿成功", ShadowToast.getTextOfLatestToast());
        // Saving puts one draft in the library's cache.
        assertEquals(1, drafts().size());

        AppRobot.click(publish, R.id.tv_publish);
        // Publishing does not finish at once; the loop waits up to 50 rounds of 100 ms, and stops
        // as soon as the screen is finishing.
        for (int i = 0; i < 50 && !publish.isFinishing(); i++) {
            AppRobot.idle(100);
        }
        assertEquals("发布成功~", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
        // A published article removes its draft from the cache.
        assertEquals(0, drafts().size());
        // the topic, shown again, lists the new article
        AppRobot.back(publish, topic);
        assertNotNull(withText(topic.findViewById(R.id.viewpager), "阳台收纳也能很整齐"));
    }

    /** J69: a topic's page with its articles; following it is kept by the server. */
    @Test
    public void followATopicAndSeeItsArticles() {
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        ArticleDetailActivity detail = openArticle(main);
        TopicActivity topic = openTopic(detail);
        assertEquals("我的收纳小妙招", text(topic, R.id.title_name));
        assertEquals("导语:分享家里的收纳方法，参与即有机会获得收纳箱。", text(topic, R.id.introduce));
        assertNotNull(withText(topic.findViewById(R.id.viewpager), TITLE));
        // The follow button starts in the not-followed state, so the click below is a follow and
        // not an unfollow.
        assertEquals("关注", text(topic, R.id.followButton));

        AppRobot.click(topic, R.id.followButton);
        AppRobot.idle(500);
        assertEquals("已关注话题", ShadowToast.getTextOfLatestToast());

        AppRobot.back(topic, detail);
        TopicActivity again = openTopic(detail);
        // A topic screen opened again reads the follow from the server and shows the followed
        // label.
        assertEquals("已关注", text(again, R.id.followButton));
    }

    /** The Mall tab's article feed: the card of the article, swiped to and tapped. */
    private static ArticleDetailActivity openArticle(MainActivity main) {
        // The tab id comes from the app's R, while R in this file is the library's, so the app ids
        // are written out in full.
        AppRobot.tab(main, com.pelredor.six.userside.R.id.navigation_second);
        RecyclerView feed = main.findViewById(com.pelredor.six.userside.R.id.defaultfragment).findViewById(R.id.recyclerview);
        // The feed is scrolled one position at a time until a row with the title is bound, bounded
        // by the item count; if it never appears, withText stays null and the click below throws.
        for (int i = 0; i < feed.getAdapter().getItemCount() && withText(feed, TITLE) == null; i++) {
            feed.scrollToPosition(i);
            AppRobot.idle(200);
        }
        withText(feed, TITLE).performClick();
        ArticleDetailActivity detail = AppRobot.follow(main);
        // The wait lets the detail screen load the article and its related sections before the
        // checks.
        AppRobot.idle(1500);
        return detail;
    }

    private static TopicActivity openTopic(ArticleDetailActivity detail) {
        // The topic label is looked up only inside the topics area, so text elsewhere on the page
        // is not clicked.
        withText(detail.findViewById(R.id.topicsLayout), "我的收纳小妙招").performClick();
        TopicActivity topic = AppRobot.follow(detail);
        AppRobot.idle(1000);
        return topic;
    }

    /** Types into the bottom sheet of the comment list and sends. */
    private static void send(String words) {
        // The sheet is taken as the most recent dialog, so a click that opens it must come just
        // before this call.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.dialog_comment_et)).setText(words);
        sheet.findViewById(R.id.dialog_comment_bt).performClick();
        AppRobot.idle(1000);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> drafts() {
        // Drafts are kept in the library's cache under "image_list"; when that key holds nothing,
        // an empty list is returned instead of null.
        Object drafts = InfomationUIApp.aCache.getAsObject("image_list");
        return drafts == null ? java.util.Collections.emptyList() : (List<Object>) drafts;
    }

    /** A finger's tap on the view (down and up where it is). */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t and land at (1,1) in the view's own coordinates, with
        // the up event 50 ms after the down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRobot.idle(300);
    }

}
