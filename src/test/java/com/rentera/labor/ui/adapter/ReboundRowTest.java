/*
 * Runs four list adapters through a rebind of one row, from an item ending in ten seconds to one
 * ending in an hour, then calls idle for 25 seconds. The test registers itself on the default
 * EventBus and records each UpdatePostJob it receives. An empty record means the first item's
 * ending never fired after its row moved on to the second item. It also checks that the
 * shared-orders adapter still holds both items afterwards.
 */
package com.rentera.labor.ui.adapter;

import static com.rentera.labor.TestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.labor.R;
import com.rentera.labor.bean.Collect;
import com.rentera.labor.bean.JobsList;
import com.rentera.labor.tool.UpdatePostJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** A list row that is bound again to another item: the countdown of the item it showed before stops (home page, my shared orders, collections, shared orders). */
@RunWith(RobolectricTestRunner.class)
public class ReboundRowTest {

    /**
     * Every UpdatePostJob received while this instance is registered. The test asserts it is empty
     * at the end.
     */
    private final List<UpdatePostJob> refreshes = new ArrayList<>();

    @Subscribe
    public void onRefresh(UpdatePostJob event) {
        refreshes.add(event);
    }

    /**
     * endTime and eTime get the same string, formatted in the default time zone with second
     * precision. For example, endsIn 10_000 gives a time ten seconds after now.
     */
    private static JobsList job(long endsIn) {
        JobsList j = new JobsList();
        j.endTime = j.eTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + endsIn));
        return j;
    }

    /** Binds one row to the first item, then to the second, as scrolling or a refresh does. */
    private static <VH extends RecyclerView.ViewHolder> void rebind(RecyclerView.Adapter<VH> adapter) {
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Both positions are bound into one holder created for position 0's view type.
        VH row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        // Binding position 1 into the same holder replaces the ten-second item with the hour-long
        // one.
        adapter.onBindViewHolder(row, 1);
    }

    @Test
    public void theEarlierItemsCountdownStopsWhenTheRowShowsAnother() {
        // Registering before any adapter runs also captures an UpdatePostJob posted during binding
        // itself.
        EventBus.getDefault().register(this);
        rebind(new HomeSigleAdapter(Arrays.asList(job(10_000), job(3600_000))));
        rebind(new SendSecondHandSingleAdapter(Arrays.asList(job(10_000), job(3600_000))));
        Collect soon = new Collect(), later = new Collect();
        soon.collect = job(10_000);
        later.collect = job(3600_000);
        // CollectAdapter takes Collect wrappers, so the two jobs sit in their collect fields.
        rebind(new CollectAdapter(Arrays.asList(soon, later)));
        // A mutable list is passed here. The final item-count check catches any item removed from
        // it.
        SecondHandSigleAdapter shared = new SecondHandSigleAdapter(new ArrayList<>(Arrays.asList(job(10_000), job(3600_000))));
        rebind(shared);
        // 25 seconds is well past the ten-second item's end but far short of the hour-long item's.
        // So a refresh could only come from a countdown left running on the replaced item.
        idle(25_000);
        // Unregistering before the asserts means a failing assertion does not leave this instance
        // on the shared default bus.
        EventBus.getDefault().unregister(this);
        assertEquals(0, refreshes.size());
        assertEquals(2, shared.getItemCount());
    }
}
