package com.rentera.labor;

import android.app.Activity;

import com.rentera.labor.ui.page.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app from its launcher activity (the manifest's Application first), lets it settle,
 * prints the texts of the screen that shows and saves a picture of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunProgram {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestSupport.idle(1000);
        File png = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        TestSupport.saveScreenshot(activity.getWindow().getDecorView(), png);
        System.out.println("screen: " + activity.getClass().getSimpleName());
        System.out.print(TestSupport.texts(activity.getWindow().getDecorView()));
        System.out.println("screenshot: " + png.getPath());
    }
}
