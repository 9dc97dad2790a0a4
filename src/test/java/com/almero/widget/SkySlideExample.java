/*
 * Builds two sliders in code inside a bare activity, one with max 10 and one spanning -12 to 12.
 * It stacks them vertically at the H_SLIDE_MID height and lets the main looper lay them out. step
 * then gives each slider its own key listener, focuses it and sends D-pad key-down events, so
 * every printed value comes from the key listener. The final idle lets the redraws from those
 * steps run before the layout is rendered to target/skyslide.png.
 */
package com.almero.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.almero.host.RobolectricHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Example of the slider library: a 0..10 slider with title, level and popup, and a -12..12 one, in
 * an activity, each stepped with the D-pad. It prints what the listeners report and saves a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkySlideExample {

    public static void main(String[] args) {
        RobolectricHost.run(SkySlideExample.class);
    }

    @Test
    public void example() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SkySlideTheme volume = new SkySlideTheme(activity, 10);
        volume.setTitle("Volume");
        volume.setLevel(true);
        volume.setPopupBox(true);
        // Progress is given in the slider's own range: 5 of 0..10 here, and -10 of -12..12 for the
        // balance slider.
        volume.setProgress(5);
        SkySlideTheme balance = new SkySlideTheme(activity, -12, 12);
        balance.setTitle("Balance");
        balance.setLevel(true);
        balance.setDivider(true);
        balance.setProgress(-10);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(volume, LinearLayout.LayoutParams.MATCH_PARENT, SkySlideTheme.H_SLIDE_MID);
        root.addView(balance, LinearLayout.LayoutParams.MATCH_PARENT, SkySlideTheme.H_SLIDE_MID);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        step(volume, "volume", KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT);
        // Balance starts at -10, so the three left presses reach the -12 end of the range, where
        // the value stops moving.
        step(balance, "balance", KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + RobolectricHost.savePng(root, "skyslide.png"));
    }

    /**
     * Replaces any key listener set before; name only labels the printed lines.
     */
    private static void step(SkySlideTheme slider, String name, int... keys) {
        slider.setOnSkySlideKeyListener(new SkySlideTheme.OnSkySlideKeyListener() {
            @Override
            public void onProgressChangedKey(SeekBar seekBar, int progress, boolean fromUser) {
                System.out.println(name + ": " + progress);
            }

            @Override
            public void onStartTrackingKey(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingKey(SeekBar seekBar) {
            }
        });
        // Focus is requested first. The events then go straight to the slider, key-downs only,
        // with no matching key-ups.
        slider.requestFocus();
        for (int key : keys) {
            slider.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
    }
}
