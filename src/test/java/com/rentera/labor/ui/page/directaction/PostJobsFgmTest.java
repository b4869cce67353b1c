/*
 * Tests the post-job form end to end. Each test makes a fresh account, opens the form either from
 * the 直聘 tab or directly, and drives its pickers, sub pages and photo slots as a user would. Wheel
 * popups are set through spin() and confirmed. The work type and tag pages are started for a
 * result with codes 258 and 257; sub() builds them as separate ControllerActivity instances and
 * back() replays their result into the form. The fields post and request carry the form activity
 * and the pending result request between those calls, so sub() must run before back(). Submitted
 * jobs and labels are then read from the Store.
 */
package com.rentera.labor.ui.page.directaction;

import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.page;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pl.wheelview.WheelView;
import com.rentera.frame.base.ControllerActivity;
import com.rentera.frame.controller.PageEnum;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.bean.SelectJobsImage;
import com.rentera.labor.ui.adapter.SelectJobsImageAdapter;
import com.rentera.labor.ui.page.main.DirectActionFgm;
import com.rentera.labor.ui.page.main.MainFgm;
import com.rentera.labor.utils.Constants;
import com.rentera.stub.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Objects;

import javax.imageio.ImageIO;

/** J14 (post a job), J15 (work type), J16 (job tags), J17 (add a tag), J18 (manage tags), J19 (template), J66 (photos). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class PostJobsFgmTest {
    /**
     * Account ids start above 9600 and rise on every login() in this JVM; the last test also draws
     * label ids from it, so ids never repeat between tests.
     */
    private static int seq = 9600;
    private Store.Acc acc;
    private Activity post;
    private IntentForResult request;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    private void login() {
        // Every test gets a new member account whose nick and short name are 劳务 plus its id.
        acc = TestSupport.account(++seq);
        acc.nick = acc.simpleName = "劳务" + acc.id;
        acc.isMember = 1;
    }

    /** PostJobs opened as the 直聘 tab opens it. */
    private PostJobsFgm open() {
        login();
        // Opens PostJobs with no bundle, that is, as a new post.
        post = TestSupport.open(PageEnum.PostJobs, null);
        return TestSupport.shown(post);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static TextView find(View v, String text) {
        // Depth-first search for a shown TextView with exactly this text. It returns the first
        // match in child order, or null.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle(100);
    }

    private static boolean selected(View root, String text) {
        // The selection state is read from the label's parent, not from the label.
        return ((View) find(root, text).getParent()).isSelected();
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A custom toast view is read through its text id, a plain toast falls back to
        // ShadowToast's text, and no toast gives null.
        TextView v = t.getView() == null ? null : t.getView().findViewById(com.rentera.net.R.id.text);
        return v != null ? v.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static String submit(PostJobsFgm f) {
        // Clears earlier toasts, so the returned text can only come from this submit and null
        // means no toast at all.
        ShadowToast.reset();
        f.binding.buttonSubmit.performClick();
        idle(50);
        return toast();
    }

    private static View pop() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void spin(View pop, int id, int index) {
        ((WheelView) pop.findViewById(id)).setDefault(index);
        idle(50);
    }

    /**
     * Opens the popup behind trigger, turns its single wheel to index and confirms.
     */
    private static void pick(View trigger, int index) {
        trigger.performClick();
        View p = pop();
        spin(p, R.id.wheelView, index);
        p.findViewById(R.id.textConfirm).performClick();
    }

    private static void deadline(PostJobsFgm f, Calendar c) {
        f.binding.textSelectTime.performClick();
        View p = pop();
        // Each wheel index comes from one date part: year minus 2021, Calendar's 0-based month,
        // day minus 1, and hour and minute as they are. For 2026-03-05 09:07 the indexes are 5, 2,
        // 4, 9 and 7.
        spin(p, R.id.wheelViewYear, c.get(Calendar.YEAR) - 2021);
        spin(p, R.id.wheelViewMonth, c.get(Calendar.MONTH));
        spin(p, R.id.wheelViewDay, c.get(Calendar.DAY_OF_MONTH) - 1);
        spin(p, R.id.wheelViewHour, c.get(Calendar.HOUR_OF_DAY));
        spin(p, R.id.wheelViewMinute, c.get(Calendar.MINUTE));
        p.findViewById(R.id.textConfirm).performClick();
    }

    /** Opens the page that trigger starts for a result, once it shows the text. */
    private Activity sub(View trigger, int code, String shown) {
        trigger.performClick();
        // The page must be started for a result with the expected code, and that request is kept
        // for back().
        request = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(code, request.requestCode);
        // Robolectric does not run the started activity, so it is built from the captured intent
        // and waited on until the text shows.
        Activity a = Robolectric.buildActivity(ControllerActivity.class, request.intent).setup().get();
        assertTrue(idleUntil(() -> find(root(a), shown) != null, 5000));
        return a;
    }

    private void back(Activity page) {
        assertTrue(page.isFinishing());
        // Feeds the closed page's result code and intent back into the form activity as its
        // activity result.
        shadowOf(post).callOnActivityResult(request.requestCode, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idle(50);
    }

    private void workType(PostJobsFgm f, String name) {
        Activity t = sub(f.binding.textWorkType, 258, name);
        tap(root(t), name);
        ((JobsTypeFgm) TestSupport.shown(t)).binding.buttonSubmit.performClick();
        back(t);
    }

    private void tags(PostJobsFgm f, String... names) {
        // 年底双薪 is waited for as a sign that the tag list has loaded.
        Activity t = sub(f.binding.textJobsLabel, 257, "年底双薪");
        for (String n : names) tap(root(t), n);
        ((JobsLabelsFgm) TestSupport.shown(t)).binding.buttonSubmit.performClick();
        back(t);
    }

    private static void grant() {
        // Grants camera and storage, so photo slots open the chooser popup without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static View slot(PostJobsFgm f, int i) {
        // Returns slot i of the photo grid; the view at that position must already be laid out.
        return f.binding.recyclerViewImage.getLayoutManager().findViewByPosition(i);
    }

    private static SelectJobsImage photo(PostJobsFgm f, int i) {
        return ((SelectJobsImageAdapter) f.binding.recyclerViewImage.getAdapter()).getDatas().get(i);
    }

    /**
     * Writes a black PNG of w by h pixels into the app files dir and returns its file Uri for
     * album picks.
     */
    private static Uri image(int w, int h) throws Exception {
        File file = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getFilesDir());
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /** Picks the album photo at uri for slot i through SelectPhotoPop. */
    private void album(PostJobsFgm f, int i, Uri uri) {
        slot(f, i).findViewById(R.id.imagePhoto).performClick();
        pop().findViewById(R.id.textAlbum).performClick();
        IntentForResult r = shadowOf(post).getNextStartedActivityForResult();
        // Answers the album request with RESULT_OK and the Uri as its data, which is what the form
        // reads.
        shadowOf(post).callOnActivityResult(r.requestCode, Activity.RESULT_OK, new Intent().setData(uri));
        idle(100);
    }

    private static void fill(PostJobsFgm f) {
        f.binding.editFactoryWorkers.setText("宏远厂");
        f.binding.editAddress.setText("工业路6号");
        f.binding.editWorkContent.setText("焊接");
        f.binding.editWordClass.setText("长白班");
        f.binding.editAccommodation.setText("包住");
        f.binding.editAge.setText("20-45岁");
        f.binding.editSex.setText("男");
    }

    /**
     * Returns the first Store job of the current account, or null when none was posted.
     */
    private Store.Job job() {
        return store().recruitments.stream().filter(j -> j.accountId == acc.id).findFirst().orElse(null);
    }

    @Test
    public void aJobPostedFromTheTabWithWheelsAndPhotosShowsUnderOngoing() throws Exception {
        login();
        grant();
        MainFgm m = TestSupport.main();
        FragmentActivity main = m.requireActivity();
        DirectActionFgm tab = TestSupport.tab(m, DirectActionFgm.class);
        View empty = tab.binding.refreshLayoutNull;
        // A new account has no jobs, so the tab shows its empty layout before release is tapped.
        assertTrue(idleUntil(() -> empty.getVisibility() == View.VISIBLE, 8000));
        tab.binding.textRelease.performClick();
        assertTrue(idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 5000));
        post = TestSupport.next(main);
        PostJobsFgm f = TestSupport.shown(post);

        workType(f, "电焊工");
        tags(f, "两班倒", "仅限男性", "五险一金");
        assertEquals("两班倒,仅限男性,五险一金", f.binding.textJobsLabel.getText().toString());
        f.binding.editTitle.setText("焊工 两班倒");
        // Picks day pay at index 1, then price index 19, which per day is 10 × (19 + 1) = 200,
        // then cycle index 1, 周结.
        pick(f.binding.textXinzi, 1);
        pick(f.binding.linearSalaryPrice, 19);
        pick(f.binding.textPayZhouqi, 1);
        assertEquals("日薪 200 元/天 周结", f.binding.textXinzi.getText() + " " + f.binding.textSalaryPrice.getText() + " "
                + f.binding.textPriceUnit.getText() + " " + f.binding.textPayZhouqi.getText());
        // The city is preset, and town index 6 gives 虎门镇.
        assertEquals("东莞市", f.binding.textCity.getText().toString());
        pick(f.binding.textTown, 6);
        assertEquals("虎门镇", f.binding.textTown.getText().toString());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 1);
        deadline(f, c);
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(c.getTime());
        assertEquals(end, f.binding.textSelectTime.getText().toString());
        fill(f);
        // Photos are picked out of order, slot 4 then slot 1, to check that each keeps its own
        // slot.
        album(f, 4, image(40, 30));
        album(f, 1, image(30, 40));
        String dining = new File(photo(f, 1).path).getName(), station = new File(photo(f, 4).path).getName();

        f.binding.buttonSubmit.performClick();
        assertTrue(idleUntil(post::isFinishing, 8000));
        assertEquals("发布成功", toast());
        Store.Job j = job();
        // Checks the stored values: labelId 21 for 电焊工, three tag ids, salary 200 with type 2 and
        // cycle 1, the province, city and town ids of 虎门镇, and the deadline exactly as shown.
        assertEquals("21|焊工 两班倒|200|2|1|42,52,62|440000|441900|虎门镇|441929|" + end, String.join("|", j.f.get("labelId"),
                j.f.get("name"), j.f.get("salary"), j.f.get("salaryType"), j.f.get("billingCycle"), j.f.get("tags"),
                j.f.get("shengId"), j.f.get("shiId"), j.f.get("qu"), j.f.get("quId"), j.f.get("endTime")));
        // Slot i is sent as the (i+1)-th photo field, so slot 1 lands in tagtwo and slot 4 in
        // tagfive, each ending with its local file name.
        assertTrue(j.f.get("tagtwo").endsWith("-" + dining));
        assertTrue(j.f.get("tagfive").endsWith("-" + station));
        // Empty slots are sent as empty strings.
        assertEquals("", j.f.get("tagone") + j.f.get("tagthree") + j.f.get("tagfour") + j.f.get("tagsix"));
        // The tab's list shows the new job under 进行中 with a count of 1.
        assertTrue(idleUntil(() -> texts(root(main)).contains("焊工 两班倒") && texts(root(main)).contains("进行中(1个)"), 8000));
    }

    @Test
    public void eachMissingFieldIsToldInOrderAndTheDeadlineMustBeAnHourAhead() {
        PostJobsFgm f = open();
        // Each submit stops at the first missing field with its own toast, in the order below.
        assertEquals("请先选择工种", submit(f));
        workType(f, "保安");
        assertEquals("请输入招工标题", submit(f));
        f.binding.editTitle.setText("保安");
        assertEquals("请先选择薪资", submit(f));
        // Hourly pay; price index 24 then means 25 元/时.
        pick(f.binding.textXinzi, 0);
        assertEquals("请输入薪资", submit(f));
        pick(f.binding.linearSalaryPrice, 24);
        // Hourly pay needs a settlement cycle next.
        assertEquals("请先选择结算周期", submit(f));
        // Switching to monthly clears the price, so it is asked for again. Monthly also hides the
        // cycle, so that prompt does not return.
        pick(f.binding.textXinzi, 2);
        assertEquals("请输入薪资", submit(f));
        // Index 0 per month is 500.
        pick(f.binding.linearSalaryPrice, 0);
        assertEquals("请先选择岗位标签", submit(f));
        tags(f, "长白班");
        String[] steps = {"请先输入务工工厂", "请先输入详细地址", "请先选择截止时间", "请先输入工作内容", "请先输入工作班次",
                "请先输入食宿安排", "请先输入年龄", "请先输入性别"};
        // null marks the deadline step, which is set through the wheels instead of typed text.
        TextView[] fields = {f.binding.editFactoryWorkers, f.binding.editAddress, null, f.binding.editWorkContent,
                f.binding.editWordClass, f.binding.editAccommodation, f.binding.editAge, f.binding.editSex};
        Calendar soon = Calendar.getInstance();
        // 30 minutes ahead passes the wheel's after-now rule but not the submit rule of at least
        // one hour.
        soon.add(Calendar.MINUTE, 30);
        for (int i = 0; i < fields.length; i++) {
            assertEquals(steps[i], submit(f));
            if (fields[i] == null) deadline(f, soon);
            else fields[i].setText("值" + i);
        }
        assertEquals("截止时间最近在一小时之后，请合理设置", submit(f));
        // The refused submit must not create a job.
        assertNull(job());

        f.binding.textSelectTime.performClick();
        pop().findViewById(R.id.textAllTime).performClick();
        assertEquals("长期", f.binding.textSelectTime.getText().toString());
        f.binding.buttonSubmit.performClick();
        assertTrue(idleUntil(post::isFinishing, 5000));
        Store.Job j = job();
        assertEquals(Constants.allTime, j.f.get("endTime"));
        // Checks the stored values: salaryType 1 and salary 500 for monthly pay, labelId 31 for
        // 保安, tag 41 for 长白班, and the preset town 长安镇 with its id.
        assertEquals("1|500|31|41|长安镇|441928", String.join("|", j.f.get("salaryType"), j.f.get("salary"), j.f.get("labelId"),
                j.f.get("tags"), j.f.get("qu"), j.f.get("quId")));
        // With the cycle hidden for monthly pay, no billingCycle is sent at all.
        assertFalse(j.f.containsKey("billingCycle"));
    }

    @Test
    public void aPastDeadlineIsRefusedByTheTimeWheel() {
        PostJobsFgm f = open();
        f.binding.textSelectTime.performClick();
        idle(50);
        // The year wheel opens at the current year, index year minus 2021.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2021, ((WheelView) pop().findViewById(R.id.wheelViewYear)).getSelected());
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -1);
        deadline(f, past);
        assertEquals("截止时间需要大于当前时间", toast());
        // The refused time leaves the field empty and the popup open for another try.
        assertEquals("", f.binding.textSelectTime.getText().toString());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void eachSalaryPeriodHasItsOwnPriceRange() {
        PostJobsFgm f = open();
        f.binding.linearSalaryPrice.performClick();
        // A price can't be picked before the period.
        assertEquals("请先选择薪资周期", toast());
        // wheel index of the period, unit, prices at index 0, 1 and the last index
        Object[][] periods = {{0, "元/时", "1", "2", 99, "100"}, {1, "元/天", "10", "20", 49, "500"}, {2, "元/月", "500", "1000", 29, "15000"}};
        for (Object[] p : periods) {
            pick(f.binding.textXinzi, (int) p[0]);
            // Changing the period clears any price.
            assertEquals("", f.binding.textSalaryPrice.getText().toString());
            assertEquals(p[1], f.binding.textPriceUnit.getText().toString());
            // Monthly pay hides the cycle row.
            assertEquals((int) p[0] == 2 ? View.GONE : View.VISIBLE, f.binding.linearCycle.getVisibility());
            // Index 1 gives the second price, for example 20 per day.
            pick(f.binding.linearSalaryPrice, 1);
            assertEquals(p[3], f.binding.textSalaryPrice.getText().toString());
            // One past the last index is expected to show the index-0 price; per day, index 50
            // shows 10, while the last index, 49, shows 500.
            pick(f.binding.linearSalaryPrice, (int) p[4] + 1);
            assertEquals(p[2], f.binding.textSalaryPrice.getText().toString());
            pick(f.binding.linearSalaryPrice, (int) p[4]);
            assertEquals(p[5], f.binding.textSalaryPrice.getText().toString());
        }
    }

    @Test
    public void photosNeedThePermissionComeFromCameraOrAlbumAndAreDeletedByTheirIcon() throws Exception {
        PostJobsFgm f = open();
        slot(f, 0).findViewById(R.id.imagePhoto).performClick();
        PermissionsRequest asked = shadowOf(post).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        // An int array of zeros means every permission is PERMISSION_GRANTED, so the photo popup
        // opens.
        post.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle(50);
        assertNotNull(pop());
        pop().findViewById(R.id.textCancel).performClick();
        slot(f, 0).findViewById(R.id.imagePhoto).performClick();
        asked = shadowOf(post).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        // -1 is PERMISSION_DENIED, and a refusal only toasts.
        Arrays.fill(denied, -1);
        post.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        idle(50);
        assertEquals("请先同意相应的权限", toast());

        grant();
        TestSupport.forgetFileProviderRoots();
        slot(f, 0).findViewById(R.id.imagePhoto).performClick();
        // With permissions granted, the camera option starts ACTION_IMAGE_CAPTURE with an
        // EXTRA_OUTPUT Uri.
        pop().findViewById(R.id.textTake).performClick();
        IntentForResult camera = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 64 by 48 JPEG to cacheDir/photo under the output Uri's last segment, which is
        // the file the form reads back.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(post.getCacheDir(), "photo/" + out.getLastPathSegment()));
        // The result carries no data because the image is read from the output path.
        shadowOf(post).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        idle(100);
        // The slot then holds an existing file whose path ends in .min.jpg, and its delete icon
        // shows.
        assertTrue(photo(f, 0).path.endsWith(".min.jpg") && new File(photo(f, 0).path).isFile());
        assertEquals(View.VISIBLE, slot(f, 0).findViewById(R.id.imageDelete).getVisibility());

        // A Uri to a file that does not exist is refused with a toast, and the slot stays empty.
        album(f, 2, Uri.fromFile(new File(post.getFilesDir(), "missing.png")));
        assertEquals("获取图片地址错误", toast());
        assertEquals(View.GONE, slot(f, 2).findViewById(R.id.imageDelete).getVisibility());

        slot(f, 0).findViewById(R.id.imageDelete).performClick();
        idle(100);
        // Deleting sets the slot's path back to "" and hides the icon.
        assertEquals("", photo(f, 0).path);
        assertEquals(View.GONE, slot(f, 0).findViewById(R.id.imageDelete).getVisibility());
    }

    @Test
    public void theTemplatePageOpensFromTheForm() {
        PostJobsFgm f = open();
        f.binding.linearLookEg.performClick();
        // The template link starts the PostJobEg page, whose text includes 填写模板.
        assertEquals("PostJobEg", page(shadowOf(post).peekNextStartedActivity()));
        Activity eg = TestSupport.next(post);
        idle(100);
        assertTrue(texts(root(eg)).contains("填写模板"));
    }

    @Test
    public void workTypesFoldAndAllowOneChoiceAcrossGroups() {
        PostJobsFgm f = open();
        Activity t = sub(f.binding.textWorkType, 258, "餐厅服务员");
        View r = root(t);
        JobsTypeFgm page = TestSupport.shown(t);
        // The fold toggle sits in the group row two levels above a type label, and groups start
        // unfolded with the text 收起.
        TextView show = ((View) find(r, "普工").getParent().getParent()).findViewById(R.id.textShow);
        assertEquals("收起", show.getText().toString());
        show.performClick();
        assertEquals("展开", show.getText().toString());
        // Folding hides the group's items, such as 包装工.
        assertNull(find(r, "包装工"));
        tap(r, "保洁");
        // Choosing in another group does not unfold this one.
        assertNull(find(r, "包装工"));
        show = ((View) find(r, "普工").getParent().getParent()).findViewById(R.id.textShow);
        assertEquals("展开", show.getText().toString());
        show.performClick();
        assertEquals("收起", show.getText().toString());
        assertTrue(idleUntil(() -> find(r, "包装工") != null, 2000));
        page.binding.textClear.performClick();
        idle(100);

        page.binding.buttonSubmit.performClick();
        // Submitting with no choice toasts and keeps the page open.
        assertEquals("请先选择工种", toast());
        assertFalse(t.isFinishing());
        tap(r, "包装工");
        tap(r, "叉车司机");
        // Only one work type stays selected across groups: 叉车司机 replaces 包装工.
        assertFalse(selected(r, "包装工"));
        assertTrue(selected(r, "叉车司机"));
        page.binding.textClear.performClick();
        idle(100);
        assertFalse(selected(r, "叉车司机"));
        tap(r, "保洁");
        page.binding.buttonSubmit.performClick();
        back(t);
        // The chosen type comes back into the form field.
        assertEquals("保洁", f.binding.textWorkType.getText().toString());
    }

    @Test
    public void jobTagsAllowFiveWithOneShiftAndOneSex() {
        PostJobsFgm f = open();
        Activity t = sub(f.binding.textJobsLabel, 257, "年底双薪");
        View r = root(t);
        JobsLabelsFgm page = TestSupport.shown(t);
        page.binding.buttonSubmit.performClick();
        assertEquals("请先选择岗位标签", toast());
        // Seven taps leave five tags. 两班倒 replaces 长白班 as the shift and 仅限女性 replaces 男女不限 as the
        // sex, keeping 两班倒, 仅限女性, 包吃包住, 五险一金 and 交通补贴.
        for (String s : "长白班 两班倒 男女不限 仅限女性 包吃包住 五险一金 交通补贴".split(" ")) tap(r, s);
        assertFalse(selected(r, "长白班") || selected(r, "男女不限"));
        tap(r, "年底双薪");
        // A sixth tag is refused with a toast and stays unselected.
        assertEquals("最多只能选择5个岗位标签", toast());
        assertFalse(selected(r, "年底双薪"));
        // A shift swap is still allowed at the limit because it replaces a tag.
        tap(r, "三班倒");
        assertTrue(selected(r, "三班倒") && !selected(r, "两班倒"));
        page.binding.textClear.performClick();
        idle(100);
        // Clearing drops all selections.
        assertFalse(selected(r, "三班倒") || selected(r, "仅限女性") || selected(r, "包吃包住"));
        tap(r, "年底双薪");
        tap(r, "两班倒");
        page.binding.buttonSubmit.performClick();
        back(t);
        // The field lists 两班倒 before 年底双薪, although 年底双薪 was tapped first.
        assertEquals("两班倒,年底双薪", f.binding.textJobsLabel.getText().toString());
    }

    @Test
    public void anAddedTagIsSavedAndShowsInTheTagList() {
        PostJobsFgm f = open();
        Activity t = sub(f.binding.textJobsLabel, 257, "年底双薪");
        tap(root(t), "年底双薪");
        ((JobsLabelsFgm) TestSupport.shown(t)).binding.textAdd.performClick();
        Activity add = TestSupport.next(t);
        JobsAddLabelsFgm page = TestSupport.shown(add);
        // An empty name is refused.
        page.binding.buttonSubmit.performClick();
        assertEquals("请先输入内容", toast());
        page.binding.editText.setText("夜班补贴");
        page.binding.buttonSubmit.performClick();
        assertTrue(idleUntil(add::isFinishing, 5000));
        assertEquals("添加成功", toast());
        Store.Label l = store().labels.stream().filter(x -> Objects.equals(x.accountId, acc.id)).findFirst().get();
        // The added tag is stored for this account with type 6.
        assertEquals("夜班补贴|6", l.name + "|" + l.type);
        // The tag page behind refreshes and lists the new tag, which can then be chosen alongside
        // 年底双薪.
        assertTrue(idleUntil(() -> find(root(t), "夜班补贴") != null, 5000));
        tap(root(t), "夜班补贴");
        ((JobsLabelsFgm) TestSupport.shown(t)).binding.buttonSubmit.performClick();
        back(t);
        assertEquals("年底双薪,夜班补贴", f.binding.textJobsLabel.getText().toString());
    }

    @Test
    public void ownTagsAreListedAndDeletedOneByOneAndAFailedDeleteKeepsTheTag() {
        PostJobsFgm f = open();
        // The two own tags are filed under the first custom label group in the Store.
        int group = store().labels.stream().filter(l -> l.custom).findFirst().get().id;
        Store.Label[] own = new Store.Label[2];
        for (int i = 0; i < 2; i++) {
            own[i] = new Store.Label();
            own[i].id = ++seq;
            own[i].type = 6;
            own[i].parentId = group;
            own[i].accountId = acc.id;
            own[i].name = i == 0 ? "周末双休" : "夜宵";
            store().labels.add(own[i]);
        }
        // 夜宵 is waited for as a sign that the account's own tags have loaded.
        Activity t = sub(f.binding.textJobsLabel, 257, "夜宵");
        ((JobsLabelsFgm) TestSupport.shown(t)).binding.textEdit.performClick();
        Activity edit = TestSupport.next(t);
        assertTrue(idleUntil(() -> find(root(edit), "夜宵") != null, 5000));
        // The edit page lists only this account's tags, not presets such as 长白班.
        assertNull(find(root(edit), "长白班"));
        // With this tag gone from the Store, its delete fails with 标签不存在 and the row stays.
        store().labels.remove(own[0]);
        ((View) find(root(edit), "周末双休").getParent()).findViewById(R.id.imageDelete).performClick();
        assertTrue(idleUntil(() -> "标签不存在".equals(toast()), 5000));
        assertNotNull(find(root(edit), "周末双休"));
        // The tag is put back, so only the second delete below changes the Store.
        store().labels.add(own[0]);
        ((View) find(root(edit), "夜宵").getParent()).findViewById(R.id.imageDelete).performClick();
        assertTrue(idleUntil(() -> "删除成功".equals(toast()), 5000));
        idle(100);
        assertNull(find(root(edit), "夜宵"));
        assertNotNull(find(root(edit), "周末双休"));
        // A successful delete removes the row and the Store label, and leaves the other tag in
        // place.
        assertNull(store().label(own[1].id));
        // The tag page behind updates as well.
        assertTrue(idleUntil(() -> find(root(t), "夜宵") == null && find(root(t), "周末双休") != null, 5000));
        ((EditLabelsFgm) TestSupport.shown(edit)).binding.buttonSubmit.performClick();
        // Submit on the edit page closes it at once.
        assertTrue(edit.isFinishing());
    }
}
