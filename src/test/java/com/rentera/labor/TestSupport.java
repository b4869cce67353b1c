package com.rentera.labor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rentera.frame.base.ControllerActivity;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.labor.bean.Account;
import com.rentera.labor.ui.page.main.MainFgm;
import com.rentera.labor.utils.Constants;
import com.rentera.net.gson.GsonTool;
import com.rentera.stub.server.Store;
import com.rentera.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** What the tests and the program start share: the backend stand-in, the main looper, screens. */
public final class TestSupport {

    private static ActivityController<ControllerActivity> mainHost;

    private TestSupport() {
    }

    /** Starts the backend stand-in once and points the app at it (read by LaborApplication). */
    public static String startServer() throws Exception {
        String url = StubServer.store() == null ? StubServer.start() : System.getProperty("rentera.server");
        System.setProperty("rentera.server", url);
        return url;
    }

    public static Store store() {
        return StubServer.store();
    }

    /**
     * Runs the main looper (with the clock) until the condition holds or millis of real time are up
     * (Instant: Robolectric's clock stands behind System.currentTimeMillis here).
     */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        Instant end = Instant.now().plusMillis(millis);
        while (Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** Moves the main looper's clock by millis, with a short real sleep at each step for background work. */
    public static void idle(long millis) {
        for (long clock = 0; clock < millis; clock += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Pulls the view down from its top by touch events, as a finger would, and lets go. */
    public static void pull(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int step = 1; step <= 20; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, 5 + step * 30, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 21 * 16, MotionEvent.ACTION_UP, x, 605, 0));
    }

    /** FileProvider keeps its roots for the life of the process, but each test has its own data folder: drops an earlier test's. */
    public static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** A new account with this id (mobile "139" and the id) in the stand-in's store, logged in. */
    public static Store.Acc account(int id) {
        Store.Acc a = new Store.Acc();
        a.id = id;
        a.mobile = "139" + id;
        store().accounts.add(a);
        login(a.mobile);
        return a;
    }

    /** Logs the seeded account with this mobile in, as a login would: a session and the saved Account. */
    public static Account login(String mobile) {
        Store.Acc acc = store().byMobile(mobile);
        String session = UUID.randomUUID().toString();
        store().sessions.put(session, acc.id);
        Account account = GsonTool.INSTANCE.getBean("{\"id\":" + acc.id + ",\"sessionId\":\"" + session + "\"}", Account.class);
        Account.Companion.setInstance(account);
        return account;
    }

    /** The activity that the given one started last, created and resumed (null when none). */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The page host that the given activity started last, created, resumed and settled (null when none). */
    public static FragmentActivity host(Activity from) {
        FragmentActivity host = (FragmentActivity) next(from);
        idle(300);
        return host;
    }

    /** The host of the page that StartTool opens from a blank activity. */
    public static FragmentActivity open(PageEnum page, Bundle bundle) {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StartTool.INSTANCE.start(from, page, bundle);
        return host(from);
    }

    /** The page a host shows. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F shown(Activity host) {
        return host == null ? null : (F) ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /** Logs the account with this mobile in and opens Main. */
    public static MainFgm main(String mobile) {
        login(mobile);
        return main();
    }

    /**
     * Opens Main for the logged-in account as the app does; waits until IM is connected and the
     * service account and the profile are in.
     */
    public static MainFgm main() {
        Constants.serviceMeta = null;
        Constants.mineUserData = null;
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StartTool.INSTANCE.start(from, PageEnum.Main);
        mainHost = Robolectric.buildActivity(ControllerActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        String id = String.valueOf(Account.Companion.getInstance().getId());
        if (!idleUntil(() -> id.equals(RongIMClient.getInstance().getCurrentUserId()) && Constants.serviceMeta != null
                && Constants.mineUserData != null, 8000)) throw new AssertionError("Main did not start for " + id);
        return shown(mainHost.get());
    }

    /** The user leaves Main and comes back to it. */
    public static void comeBack() {
        mainHost.pause().stop().restart().start().resume();
    }

    /** Main's tab page of the type (null until it was first shown). */
    public static <T extends Fragment> T tab(MainFgm main, Class<T> type) {
        for (Fragment f : main.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The page name a ControllerActivity intent opens. */
    public static String page(Intent intent) {
        return intent == null ? null : intent.getStringExtra(ControllerActivity.PAGE);
    }

    /** The texts of the shown TextViews under root, one a line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The TextView under root that shows exactly this text, depth first (null when none). */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of the type under root, depth first (null when none). */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** How many shown ImageViews under root hold a decoded picture rather than a placeholder colour. */
    public static int pictures(View root) {
        if (root.getVisibility() != View.VISIBLE) return 0;
        if (root instanceof ImageView) return ((ImageView) root).getDrawable() instanceof BitmapDrawable ? 1 : 0;
        int count = 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) count += pictures(((ViewGroup) root).getChildAt(i));
        }
        return count;
    }

    public static void saveScreenshot(View view, File file) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
