/*
 * Checks that a page's getBean parses reply envelopes into their typed data, that bad input gives
 * null or an empty list, and that SaveTool keeps the user and version across instances.
 */
package com.rentera.frame.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.flylosetbase.basebean.DataListBean;
import com.rentera.frame.tool.shared.SaveTool;
import com.rentera.labor.bean.Account;
import com.rentera.labor.bean.Tags;
import com.rentera.labor.ui.page.start.GuideFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The envelope parsing every page relies on, and the saved user and version. */
@RunWith(RobolectricTestRunner.class)
public class BaseControllerFragmentTest {

    /**
     * The page only carries getBean and getList; it is never attached to an activity.
     */
    private final GuideFragment page = new GuideFragment();

    @Test
    public void envelopeParsesWithItsDataTypeAndFailsToNull() {
        DataBean<Account> login = page.getBean("{\"ok\":true,\"code\":0,\"desc\":\"OK\",\"data\":{\"id\":7,\"sessionId\":\"s\"}}", DataBean.class, Account.class);
        assertTrue(login.ok);
        assertEquals(7, login.data.getId());
        DataListBean<Tags> page1 = page.getBean("{\"ok\":true,\"data\":{\"list\":[{\"name\":\"夜班\"}],\"totalRow\":1,\"lastPage\":true}}", DataListBean.class, Tags.class);
        assertEquals("夜班", page1.data.list.get(0).name);
        // A string where the numeric id belongs makes the whole parse return null rather than
        // throw.
        assertNull(page.getBean("{\"ok\":true,\"data\":{\"id\":\"x\"}}", DataBean.class, Account.class));
        // Text that is not JSON gives an empty list, not null.
        List<Tags> none = page.getList("not json", Tags.class);
        assertTrue(none.isEmpty());
    }

    @Test
    public void savedUserAndVersionRoundTrip() {
        SaveTool tool = new SaveTool(RuntimeEnvironment.getApplication());
        assertNull(tool.getUser());
        assertFalse(tool.getVersion() > 0);
        tool.putUser("{\"id\":7}");
        tool.putVersion(3);
        // A second SaveTool reads back what the first wrote, so the values outlive the instance.
        SaveTool again = new SaveTool(RuntimeEnvironment.getApplication());
        assertEquals("{\"id\":7}", again.getUser());
        assertEquals(3, again.getVersion());
    }
}
