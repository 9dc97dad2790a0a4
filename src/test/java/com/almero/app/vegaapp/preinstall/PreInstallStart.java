/*
 * Finds the launcher activity through the package manager's launch intent instead of naming it,
 * builds it with that intent, and lets the main looper settle before reading anything. It then
 * walks the list's adapter rather than its child views, so every row is printed even if it was
 * never laid out. It also lists the actions the application broadcast while starting. main hands
 * the class to RobolectricHost, which runs it as a JUnit test and exits with its result.
 */
package com.almero.app.vegaapp.preinstall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.almero.app.vegaapp.preinstall.VegaAppPreAppListItem.VegaAppInfo;
import com.almero.app.vegaappsetupwizard.R;
import com.almero.host.RobolectricHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, with Robolectric as its host: launches the manifest's launcher
 * activity, prints each row and the broadcasts the activity sent, and saves the screen as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class PreInstallStart {

    public static void main(String[] args) {
        RobolectricHost.run(PreInstallStart.class);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher activity, launch is null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Assumes the list's adapter is a VegaAppAdapter. getChecked gives each row's check state,
        // which is printed next to the row's name.
        VegaAppAdapter adapter = (VegaAppAdapter) ((ListView) activity.findViewById(R.id.vega_app_list_view)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            VegaAppInfo row = (VegaAppInfo) adapter.getItem(i);
            System.out.println("row " + i + ": " + activity.getString(row.getAppName())
                    + (adapter.getChecked(i) ? " [checked]" : " [unchecked]"));
        }
        for (Intent sent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            System.out.println("broadcast: " + sent.getAction());
        }
        // The file is written to target under the working directory, and that directory must
        // already exist or the write fails.
        System.out.println("screen: " + RobolectricHost.savePng(activity.getWindow().getDecorView(), "preinstall.png"));
    }
}
