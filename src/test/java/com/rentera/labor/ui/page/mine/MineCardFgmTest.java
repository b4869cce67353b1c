/*
 * Robolectric test of viewing and editing my card. Account 97200 gets a company, name, sex,
 * occupation, phone and address, and borrows the card photo of account 1001. Mine's card entry
 * then opens MineCardFgm, whose fields are checked. Its submit button leads to EditCardFgm, where
 * the name and position are changed and saved without a new photo. The test checks the saved-card
 * dialog, the account in the store, that the photo is kept, and that the card page shows the new
 * values after the dialog closes.
 */
package com.rentera.labor.ui.page.mine;

import static com.rentera.labor.TestSupport.account;
import static com.rentera.labor.TestSupport.idle;
import static com.rentera.labor.TestSupport.idleUntil;
import static com.rentera.labor.TestSupport.main;
import static com.rentera.labor.TestSupport.shown;
import static com.rentera.labor.TestSupport.store;
import static com.rentera.labor.TestSupport.tab;
import static com.rentera.labor.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.pl.wheelview.WheelView;
import com.rentera.labor.R;
import com.rentera.labor.TestSupport;
import com.rentera.labor.ui.page.common.EditCardFgm;
import com.rentera.labor.ui.page.main.MainFgm;
import com.rentera.labor.ui.page.main.MineFgm;
import com.rentera.stub.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J58 and J59 in edit mode: my card from Mine, edited on EditCard (type 1) without a new photo, shown again. */
@RunWith(RobolectricTestRunner.class)
public class MineCardFgmTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void myCardShowsAndAnEditKeepsThePhotoAndReloadsIt() {
        Store.Acc a = account(97200);
        a.nick = "鹏程劳务派遣有限公司";
        a.cartAvatar = store().acc(1001).cartAvatar;
        a.realName = "王芳";
        // Sex 1 shows as the selected sex icon on the card and as 女 on the edit page.
        a.sex = 1;
        // Occupation is stored as a number. Value 3 renders as the label asserted below, and
        // picking wheel index 1 stores 1.
        a.occupation = 3;
        a.callPhone = "13997200000";
        a.interviewerAddress = "长安镇霄边路3号";
        a.isMember = 1;
        MainFgm m = main();
        FragmentActivity main = m.requireActivity();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        m.binding.linearMine.performClick();
        tab(m, MineFgm.class).binding.linearCard.performClick();
        FragmentActivity host = (FragmentActivity) TestSupport.next(main);
        MineCardFgm card = shown(host);
        // The name and the photo load separately, so the test waits for both.
        assertTrue(idleUntil(() -> card.binding.textNick.length() > 0 && card.binding.imageCartAvatar.getDrawable() != null, 5000));
        assertTrue(texts(card.binding.getRoot()).startsWith("我的名片\n"));
        assertEquals("鹏程劳务派遣有限公司", card.binding.textCompany.getText().toString());
        assertEquals("王芳", card.binding.textNick.getText().toString());
        assertEquals("13997200000", card.binding.textPhone.getText().toString());
        assertEquals("业务专员", card.binding.textOccupation.getText().toString());
        assertTrue(card.binding.imageSex.isSelected());
        assertEquals("面试地址：长安镇霄边路3号", card.binding.textAddress.getText().toString());

        card.binding.buttonSubmit.performClick();
        FragmentActivity edit = (FragmentActivity) TestSupport.next(host);
        EditCardFgm f = (EditCardFgm) edit.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertTrue(idleUntil(() -> f.binding.editName.length() > 0, 5000));
        assertTrue(texts(f.binding.getRoot()).startsWith("编辑名片\n"));
        assertEquals("女", f.binding.textSex.getText().toString());
        assertEquals("业务专员", f.binding.textPosition.getText().toString());
        f.binding.editName.setText("王晓芳");
        f.binding.textPosition.performClick();
        android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) pop.findViewById(R.id.wheelView)).setDefault(1);
        pop.findViewById(R.id.textConfirm).performClick();
        assertEquals("副总经理", f.binding.textPosition.getText().toString());
        // The photo reference is kept so the test can show that saving without a new pick leaves
        // it unchanged.
        String photo = a.cartAvatar;
        f.binding.buttonSubmit.performClick();
        // The saved-card dialog appears only after the save request returns.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog saved = ShadowDialog.getLatestDialog();
        assertTrue(texts(saved.getWindow().getDecorView()).contains("鹏程劳务派遣有限公司\n王晓芳\n副总经理\n13997200000\n面试地址：长安镇霄边路3号\n"));
        assertEquals("王晓芳", a.realName);
        assertEquals(1, (int) a.occupation);
        assertEquals(1, a.sex);
        assertEquals(photo, a.cartAvatar);

        saved.findViewById(R.id.buttonSubmit).performClick();
        idle(100);
        assertTrue(edit.isFinishing());
        // Closing the dialog finishes the edit page without starting another one. The card page
        // must therefore refresh itself, and the polled check below waits for that reload.
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertTrue(idleUntil(() -> "王晓芳".equals(card.binding.textNick.getText().toString())
                && "副总经理".equals(card.binding.textOccupation.getText().toString()), 5000));
    }
}
