/*
 * Robolectric tests that walk through the article library's screens from the app's main screen,
 * against a backend that `AppRobot` drives. Each test launches the main screen, sometimes logs in,
 * and opens a library entry through a static `InformationView` call. It then reaches each next
 * screen with `AppRobot.follow`, or with `request` plus `AppRobot.open` when a screen was started
 * for a result. In the second case, `returnResult` hands that screen's result back to its caller.
 * The backend is shared across the class, so any request made to fail with `failing` is reset in a
 * `finally` block before the test goes on.
 */
package com.pelredor.six.userside.jobs;

import static com.pelredor.six.userside.AppRobot.request;
import static com.pelredor.six.userside.AppRobot.returnResult;
import static com.pelredor.six.userside.AppRobot.row;
import static com.pelredor.six.userside.AppRobot.rowWith;
import static com.pelredor.six.userside.AppRobot.text;
import static com.pelredor.six.userside.AppRobot.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelredor.adnroid.infomationhttplibrary.model.Article;
import com.pelredor.android.informationlibrary.InformationView;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ArticleDetailActivity;
import com.pelredor.android.informationlibrary.activity.DraftArticleActivity;
import com.pelredor.android.informationlibrary.activity.EditPictureActivity;
import com.pelredor.android.informationlibrary.activity.PublishArticleActivity;
import com.pelredor.android.informationlibrary.activity.SearchTagActivity;
import com.pelredor.android.informationlibrary.activity.SelectTopicActivity;
import com.pelredor.android.informationlibrary.activity.TabArticleSearchActivity;
import com.pelredor.android.informationlibrary.activity.TopicActivity;
import com.pelredor.android.informationlibrary.activity.ViewWholeHouseActivity;
import com.pelredor.android.informationlibrary.activity.WaterfallActivity;
import com.pelredor.android.informationlibrary.activity.house.HouseGroupArticleActivity;
import com.pelredor.android.informationlibrary.activity.house.HouseMainActivity;
import com.pelredor.android.informationlibrary.activity.house.QuestionDetailActivity;
import com.pelredor.android.informationlibrary.activity.house.SimpleImageArticleActivity;
import com.pelredor.android.informationlibrary.activity.house.WholeHouseSetTitleActivity;
import com.pelredor.android.informationlibrary.adapter.house.DraftImageAdapter;
import com.pelredor.android.informationlibrary.fragment.house.MyWholeHouseFragment;
import com.pelredor.android.informationlibrary.fragment.house.QAFragment;
import com.pelredor.android.informationlibrary.fragment.house.SpaceFragment;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Json;

/**
 * J70-J73: the article library's own entries, which the app never calls: a calling program opens
 * them through InformationView from its screen (here the app's main screen).
 */
@RunWith(RobolectricTestRunner.class)
public class J70to73ArticleLibraryTest {
    static {
        // Touches the backend once, before any test runs, so that every test meets the same
        // backend object; later calls to `backend()` reach it for `store()` and `failing()`.
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from the same device state.
        AppRobot.device();
    }

    /** J70: an article of the waterfall opens, so do the article and topic entries; the first category lists its articles, a tag narrows them. */
    @Test
    public void waterfallArticleAndCategory() {
        MainActivity main = AppRobot.launch();
        InformationView.show(main);
        WaterfallActivity waterfall = AppRobot.follow(main);
        // The first card of the waterfall gives the title that the detail screen must show, so the
        // check does not depend on which article the backend lists first.
        View card = row(waterfall.findViewById(R.id.app_recyclerview), 0);
        String title = text(card, R.id.articleTitle);
        card.findViewById(R.id.articleImageView).performClick();
        ArticleDetailActivity detail = AppRobot.follow(waterfall);
        // Lets the detail screen finish loading before its title is read; the same wait follows
        // each `follow` below whose screen loads from the backend.
        AppRobot.idle(1000);
        assertEquals(title, text(detail, R.id.articleTitle));

        // This entry takes no article from the test, so the expected title is the one the backend
        // holds for the article it opens.
        InformationView.showArticleDetail(main);
        ArticleDetailActivity entry = AppRobot.follow(main);
        AppRobot.idle(1000);
        assertEquals("阅读角的一盏落地灯", text(entry, R.id.articleTitle));
        InformationView.showTopicActivity(main);
        TopicActivity topic = AppRobot.follow(main);
        AppRobot.idle(1000);
        assertEquals("我的阅读角", text(topic, R.id.title_name));

        InformationView.showSearchArticleActivity(main);
        TabArticleSearchActivity categories = AppRobot.follow(main);
        AppRobot.idle(1000);
        // `tv2` names the selected category; the first one shown must be 灵感动态.
        assertEquals("灵感动态", text(categories, R.id.tv2));
        View pages = categories.findViewById(R.id.viewpager);
        assertNotNull(withText(pages, "客厅的一面照片墙"));
        assertNotNull(withText(pages, "卧室的日式榻榻米"));
        // The first category lists the living-room and bedroom articles but not the storage one,
        // so the tag check below starts from a known set.
        assertNull(withText(pages, "小户型收纳的五个办法"));
        // Tapping the 客厅 tag keeps the living-room article and drops the bedroom one, which shows
        // that the tag narrows the list rather than adding to it.
        withText(categories.findViewById(R.id.articleTagList), "客厅").performClick();
        AppRobot.idle(1000);
        assertNotNull(withText(pages, "客厅的一面照片墙"));
        assertNull(withText(pages, "卧室的日式榻榻米"));
    }

    /**
     * J71: three picture drafts are listed newest first; the newest is deleted, the next one
     * reopened and published.
     */
    @Test
    public void listDeleteReopenAndPublishDrafts() {
        // Saving drafts needs a logged-in user, so the test logs in before opening the editor.
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        InformationView.PublishArticleActivity(main);
        PublishArticleActivity oldest = AppRobot.follow(main);
        // The oldest draft gets only a title, yet it still turns up in the picture tab at the end
        // of the test.
        AppRobot.type(oldest, R.id.tv_publish_title, "厨房角落");
        AppRobot.click(oldest, R.id.tv_publish_save);
        AppRobot.back(oldest, main);
        InformationView.PublishArticleActivity(main);
        PublishArticleActivity first = AppRobot.follow(main);
        AppRobot.type(first, R.id.tv_publish_title, "阳台的小花园");
        AppRobot.click(first, R.id.selectImage);
        // The picked picture opens the picture editor, which `finishPicture` closes so that the
        // save below sees the picture.
        AppRobot.pickPicture(first);
        finishPicture(first);
        AppRobot.click(first, R.id.tv_publish_save);
        assertEquals("保存草稿成功", ShadowToast.getTextOfLatestToast());
        AppRobot.back(first, main);
        InformationView.PublishArticleActivity(main);
        PublishArticleActivity second = AppRobot.follow(main);
        AppRobot.type(second, R.id.tv_publish_title, "书桌收纳");
        AppRobot.click(second, R.id.tv_publish_save);
        AppRobot.back(second, main);

        InformationView.DraftArticleActivity(main);
        DraftArticleActivity drafts = AppRobot.follow(main);
        TabLayout tabs = drafts.findViewById(R.id.tabs);
        // Index 2 is checked to be the picture tab before it is selected, so a change in tab order
        // fails here and not in the row checks that follow.
        assertEquals("图片", tabs.getTabAt(2).getText());
        tabs.getTabAt(2).select();
        AppRobot.idle(500);
        RecyclerView list = imageDrafts(drafts);
        // Rows are newest first: 书桌收纳 was saved last, so it is row 0; 阳台的小花园 is row 1; 厨房角落 comes
        // after them.
        assertEquals("书桌收纳", text(row(list, 0), R.id.detail));
        assertEquals("阳台的小花园", text(row(list, 1), R.id.detail));
        // The slide control of row 0 deletes that draft, so 书桌收纳 must be gone from the list.
        row(list, 0).findViewById(R.id.item_slide).performClick();
        AppRobot.idle(300);
        assertNull(rowWith(list, "书桌收纳"));

        rowWith(list, "阳台的小花园").findViewById(R.id.item_content).performClick();
        // Tapping a draft's content reopens it in the publish editor with its saved title.
        PublishArticleActivity reopened = AppRobot.follow(drafts);
        assertEquals("阳台的小花园", text(reopened, R.id.tv_publish_title));
        AppRobot.click(reopened, R.id.tv_publish);
        // Publishing ends the editor, so the test waits for it to finish before it reads the
        // toast.
        AppRobot.until(reopened::isFinishing);
        assertEquals("发布成功~", ShadowToast.getTextOfLatestToast());
        AppRobot.back(reopened, drafts);
        // The list is looked up again after returning, so the checks read the list that the drafts
        // screen shows now.
        list = imageDrafts(drafts);
        // A published draft leaves the draft list, the deleted one stays gone, and only the oldest
        // draft remains.
        assertNull(rowWith(list, "阳台的小花园"));
        assertNull(rowWith(list, "书桌收纳"));
        assertNotNull(rowWith(list, "厨房角落"));
    }

    /**
     * J72: a whole-house case with a cover, a title, a designer (是), three pictures of the living
     * room and an answer is published.
     */
    @Test
    public void createAndPublishAWholeHouseCase() {
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        InformationView.WholeHouseActivity(main);
        HouseMainActivity house = AppRobot.follow(main);
        ((TabLayout) house.findViewById(R.id.tablayout)).getTabAt(0).select();
        // Uploading a picked picture sets the case's cover; the published `coverImage` is checked
        // at the end.
        AppRobot.click(house, R.id.uploadLayout);
        AppRobot.pickPicture(house);
        AppRobot.click(house, R.id.title_layout);
        // The title screen is started for a result, so it is built from that intent and its result
        // is handed back to the house screen by `returnResult`.
        ShadowActivity.IntentForResult titleRequest = request(house, WholeHouseSetTitleActivity.class);
        WholeHouseSetTitleActivity title = AppRobot.open(titleRequest.intent);
        AppRobot.type(title, R.id.title_edit, "两居室的小改造");
        // Taps the back button that shows "<"; the typed title travels back in that screen's
        // result.
        AppRobot.tapShown(title.getWindow().getDecorView(), R.id.back_btn, "<");
        returnResult(house, titleRequest, title);
        AppRobot.click(house, R.id.designer_layout);
        ShadowActivity.IntentForResult hire = shadowOf(house).getNextStartedActivityForResult();
        shadowOf(house).getNextStartedActivity(); // kept there too; follow() below must not meet it
        // The designer choice is an action that the calling app must handle, not a library screen,
        // so the test only checks the action name and plays the picker's part itself.
        assertEquals("com.jdzapp.activity.wholehouse.ChooseIsHireDesignerActivity", hire.intent.getAction());
        // the calling app's picker hands the chosen answer back with result code 105
        shadowOf(house).receiveResult(hire.intent, 105, new Intent().putExtra("isHire", "是"));
        AppRobot.idle(300);
        // The 是 handed back shows as the designer text; it is published as `isHire` 1.
        assertEquals("是", text(house, R.id.designerText));

        // Row 0 of the space list is the living room, as the published `spaceType` of the first
        // room confirms.
        RecyclerView spaces = AppRobot.find(fragment(house, SpaceFragment.class).getView(), RecyclerView.class);
        row(spaces, 0).findViewById(R.id.space_layout).performClick();
        HouseGroupArticleActivity livingRoom = AppRobot.follow(house);
        for (int i = 1; i <= 3; i++) {
            // The picture list is found again on each pass because every added picture adds a row,
            // and the last row is the one that opens a new picture screen.
            RecyclerView pictures = livingRoom.findViewById(R.id.recyclerview);
            // On the first pass the last row is the only one; after two pictures it is row 2.
            row(pictures, pictures.getAdapter().getItemCount() - 1).findViewById(R.id.space_layout).performClick();
            ShadowActivity.IntentForResult pictureRequest = request(livingRoom, SimpleImageArticleActivity.class);
            SimpleImageArticleActivity picture = AppRobot.open(pictureRequest.intent);
            // Each picture gets its own text, 客厅一角 1 to 客厅一角 3, so the three published articles
            // are distinct.
            AppRobot.type(picture, R.id.tv_publish_content, "客厅一角 " + i);
            AppRobot.click(picture, R.id.selectImage);
            AppRobot.pickPicture(picture);
            finishPicture(picture);
            AppRobot.click(picture, R.id.tv_publish);
            returnResult(livingRoom, pictureRequest, picture);
        }
        // Tapping "<" ends the living-room screen, and its space row then counts the three
        // pictures as 3 张.
        AppRobot.tapShown(livingRoom.getWindow().getDecorView(), R.id.tv1, "<");
        assertTrue(livingRoom.isFinishing());
        assertEquals("3 张", text(row(spaces, 0), R.id.channel_number));

        ((TabLayout) house.findViewById(R.id.tablayout)).getTabAt(2).select();
        // Lets the answer tab fill its list before its fragment's list is looked up.
        AppRobot.idle(300);
        RecyclerView questions = AppRobot.find(fragment(house, QAFragment.class).getView(), RecyclerView.class);
        rowWith(questions, "房子的装修风格是什么？").performClick();
        QuestionDetailActivity question = AppRobot.follow(house);
        assertEquals("房子的装修风格是什么？", text(question, R.id.question));
        AppRobot.type(question, R.id.answer, "简约的北欧风。");
        // "完成" saves the answer, and the question screen then finishes; the row under the same
        // question shows the answer afterward.
        AppRobot.tapShown(question.getWindow().getDecorView(), R.id.tv1, "完成");
        AppRobot.until(question::isFinishing);
        assertEquals("简约的北欧风。", text(rowWith(questions, "房子的装修风格是什么？"), R.id.answer));

        AppRobot.click(house, R.id.tv_publish);
        AppRobot.until(house::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The check reads the published case from the backend's store by its title, so it tests
        // what was sent rather than what the screens show.
        Map<String, Object> published = AppRobot.backend().store().where("wholeHouses", "title", "两居室的小改造").get(0);
        // A cover that starts with http shows that the picked picture was uploaded and its address
        // stored, not a local path.
        assertTrue(Json.s(published, "coverImage").startsWith("http"));
        List<Map<String, Object>> rooms = Json.ls(published, "fwholeHouses");
        assertEquals("客厅", Json.s(rooms.get(0), "spaceType"));
        assertEquals(3, Json.ls(rooms.get(0), "fwholeHouseArticles").size());
        // The designer answer 是 is sent as the number 1.
        assertEquals(1, Json.i(published, "isHire"));
        List<Map<String, Object>> answers = Json.ls(published, "fhouseAnswers");
        assertEquals("房子的装修风格是什么？", Json.s(answers.get(0), "question"));
        assertEquals("简约的北欧风。", Json.s(answers.get(0), "answers"));
    }

    /** J73: the whole-house category lists the cases; one opens by its id with its spaces and answers. */
    @Test
    public void viewAWholeHouseCase() {
        MainActivity main = AppRobot.launch();
        InformationView.showSearchArticleActivity(main);
        TabArticleSearchActivity categories = AppRobot.follow(main);
        // `tv2` opens a dialog of categories; choosing 整屋案例 switches the page to the whole-house
        // list and renames `tv2`.
        AppRobot.click(categories, R.id.tv2);
        AppRobot.clickInDialog("整屋案例");
        assertEquals("整屋案例", text(categories, R.id.tv2));
        RecyclerView cases = AppRobot.find(fragment(categories, MyWholeHouseFragment.class).getView(), RecyclerView.class);
        View card = rowWith(cases, "三居室的北欧小家");
        assertNotNull(withText(card.findViewById(R.id.card_view), "三居室的北欧小家"));
        card.findViewById(R.id.card_view).performClick();
        ViewWholeHouseActivity view = AppRobot.follow(categories);
        AppRobot.idle(1000);
        // Opening a card passes the case's id, here 1301, as the `houseId` extra, and the screen
        // loads the case by it.
        assertEquals("1301", view.getIntent().getStringExtra("houseId"));
        assertEquals("三居室的北欧小家", text(view, R.id.articleTitle));
        assertEquals("一家三口住得宽敞又省心。", text(view, R.id.alkHead));
        assertEquals("三居", text(view, R.id.tag1));
        // The area shows with one decimal and the ㎡ sign, here 89.0㎡.
        assertEquals("89.0㎡", text(view, R.id.tag2));
        assertEquals("杭州市", text(view, R.id.tag4));
        RecyclerView rooms = view.findViewById(R.id.recyclerView);
        // The case has two spaces; each space row holds its own list of pictures, and the living
        // room has two.
        assertEquals(2, rooms.getAdapter().getItemCount());
        assertEquals("客厅", text(row(rooms, 0), R.id.spaceName));
        RecyclerView livingRoom = AppRobot.find(row(rooms, 0), RecyclerView.class);
        assertEquals(2, livingRoom.getAdapter().getItemCount());
        assertEquals("沙发背后是一面照片墙。", text(row(livingRoom, 0), R.id.detail));
        // The answers list shows the stored answer text 前后三个月。.
        assertNotNull(withText(view.findViewById(R.id.questionRecyclerview), "前后三个月。"));
    }

    /** Ends the picture editor that the upload of a picked picture opened, handing the picture back. */
    private static void finishPicture(Activity from) {
        // The screen started the editor for a result, so the editor is built from that intent and
        // its result is returned to `from`; without this, the caller would never get the picture.
        ShadowActivity.IntentForResult edit = request(from, EditPictureActivity.class);
        EditPictureActivity editor = AppRobot.open(edit.intent);
        AppRobot.click(editor, R.id.finish_btn);
        returnResult(from, edit, editor);
    }

    /**
     * Gives back the first fragment of the given type among those the activity's fragment manager
     * holds. If there is none, it throws an `AssertionError` that names both classes, so the test
     * fails with that message instead of a null pointer later.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " shows no " + type.getSimpleName());
    }

    /** The list of the drafts screen's picture tab. */
    private static RecyclerView imageDrafts(DraftArticleActivity drafts) {
        for (Fragment page : drafts.getSupportFragmentManager().getFragments()) {
            // Pages whose view is not yet created are skipped rather than dereferenced.
            RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.recyclerview);
            // The picture tab is found by its adapter type and not by page position, so the order
            // of the fragments does not matter.
            if (list != null && list.getAdapter() instanceof DraftImageAdapter) {
                return list;
            }
        }
        throw new AssertionError("the drafts screen shows no picture drafts");
    }

    /** J72: a picture whose upload fails says so and closes the progress dialog, so the screen stays usable. */
    @Test
    public void failedPictureUploadClosesTheProgressDialog() {
        SimpleImageArticleActivity picture = livingRoomPicture();
        AppRobot.click(picture, R.id.selectImage);
        // The backend answers requests matching PUT / with 403, so the picture upload fails; the
        // `finally` block below lifts this so no later step or test inherits it.
        AppRobot.backend().failing("PUT /", 403);
        try {
            AppRobot.pickPicture(picture);
            AppRobot.until(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppRobot.backend().failing(null, 0);
        }
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        // The upload's progress dialog must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** J72: a second cover replaces the first: the dot editor and the picture handed back hold only the new one. */
    @Test
    public void secondCoverReplacesTheFirst() {
        SimpleImageArticleActivity picture = livingRoomPicture();
        AppRobot.click(picture, R.id.selectImage);
        // The first cover is picked and its editor finished; the second pick below must replace
        // it, not add to it.
        AppRobot.pickPicture(picture);
        finishPicture(picture);
        AppRobot.click(picture, R.id.selectImage);
        AppRobot.pickPicture(picture);
        ShadowActivity.IntentForResult edit = request(picture, EditPictureActivity.class);
        EditPictureActivity editor = AppRobot.open(edit.intent);
        // The editor's pager holds one page, so only the new picture is left.
        assertEquals(1, ((ViewPager) editor.findViewById(R.id.image_view_pager)).getAdapter().getCount());
        AppRobot.click(editor, R.id.finish_btn);
        returnResult(picture, edit, editor);
        AppRobot.click(picture, R.id.tv_publish);
        AppRobot.until(picture::isFinishing);
        // Publishing ends the screen with the article as a serializable extra named "article" in
        // its result.
        Article article = (Article) shadowOf(picture).getResultIntent().getSerializableExtra("article");
        assertEquals(1, article.getAllTagInforBeans().size());
        // The single tag entry points at the cover image, so the old cover left no entry behind.
        assertEquals(article.getCoverImage(), article.getAllTagInforBeans().get(0).getImageview());
    }

    /** J71: a tag search of the editor that fails says so, and the same search asked again lists the tag. */
    @Test
    public void failedTagSearchCanBeAskedAgain() {
        SearchTagActivity tags = failedSearch(R.id.selectTag, SearchTagActivity.class, "GET /article/v1/article/model/vagueTags", "客厅");
        View results = tags.findViewById(R.id.pelredorRefreshLayout);
        // The failure has been lifted by `failedSearch`, so typing the same word again must list
        // the tag.
        AppRobot.type(tags, R.id.et_earch, "客厅");
        AppRobot.until(() -> withText(results, "客厅") != null);
        assertNotNull(withText(results, "客厅"));
    }

    /** J71: a topic search of the editor that fails says so instead of loading on. */
    @Test
    public void failedTopicSearchSaysSo() {
        // Only the failure message is checked; the search screen that comes back is not used
        // further.
        failedSearch(R.id.selectTopic, SelectTopicActivity.class, "GET /article/v1/article/model/vagueTopic", "收纳");
    }

    /**
     * The editor's search screen that its button opens, after a search of the word that the
     * backend answers with an error has said 加载失败，下拉重试.
     */
    private static <T extends Activity> T failedSearch(int button, Class<T> screen, String request, String word) {
        MainActivity main = AppRobot.launch();
        InformationView.PublishArticleActivity(main);
        PublishArticleActivity editor = AppRobot.follow(main);
        AppRobot.click(editor, button);
        // The parameter named `request` does not hide the statically imported `request()` method,
        // because Java keeps method and variable names apart.
        T search = AppRobot.open(request(editor, screen).intent);
        // The results view is taken before the failure is set, so the wait below watches the same
        // view.
        View results = search.findViewById(R.id.pelredorRefreshLayout);
        // Only the given request answers 500, and the `finally` block lifts it again, so the retry
        // in `failedTagSearchCanBeAskedAgain` reaches the real search.
        AppRobot.backend().failing(request, 500);
        try {
            AppRobot.type(search, R.id.et_earch, word);
            AppRobot.until(() -> withText(results, "加载失败，下拉重试") != null);
        } finally {
            AppRobot.backend().failing(null, 0);
        }
        assertNotNull(withText(results, "加载失败，下拉重试"));
        return search;
    }

    /** A new whole-house case's living room: the screen of a picture added to it. */
    private static SimpleImageArticleActivity livingRoomPicture() {
        // Adding pictures needs a logged-in user, so the steps follow J72 up to the living room's
        // new-picture screen.
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        InformationView.WholeHouseActivity(main);
        HouseMainActivity house = AppRobot.follow(main);
        ((TabLayout) house.findViewById(R.id.tablayout)).getTabAt(0).select();
        RecyclerView spaces = AppRobot.find(fragment(house, SpaceFragment.class).getView(), RecyclerView.class);
        row(spaces, 0).findViewById(R.id.space_layout).performClick();
        HouseGroupArticleActivity livingRoom = AppRobot.follow(house);
        RecyclerView pictures = livingRoom.findViewById(R.id.recyclerview);
        // In a new case the last row of the picture list is the entry that adds a picture, and it
        // starts the picture screen for a result.
        row(pictures, pictures.getAdapter().getItemCount() - 1).findViewById(R.id.space_layout).performClick();
        return AppRobot.open(request(livingRoom, SimpleImageArticleActivity.class).intent);
    }
}
