package com.rentera.labor;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The app's start here (run.sh): Robolectric hosts the app, through its JUnit runner. */
public class ProgramMain {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(RunProgram.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.out.println("program run: " + (result.wasSuccessful() ? "ok" : "FAILED"));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
