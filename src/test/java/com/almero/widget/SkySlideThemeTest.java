/*
 * Checks SkySlideTheme's measured height, drawn colours, key and touch handling, disabled state
 * and dB readout. Each slider is measured at a fixed 320-pixel width, rendered to a bitmap, and
 * sampled at pixels along the bar's row. Expected positions are recomputed from the same dimension
 * resources the widget reads. thumbX maps progress onto the bar between the outer margins, and
 * barY finds the bar's vertical centre from whether the slider has its minimum or its titled
 * height. Callbacks from all three listener types go into one list, so each test can assert their
 * exact order.
 */
package com.almero.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.widget.SeekBar;

import com.almero.host.RobolectricHost;
import com.almero.res.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkySlideThemeTest {
    /**
     * Measured width for every slider; the bar spans this width minus slide_x_outprog on each
     * side.
     */
    private static final int WIDTH = 320;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared log of listener reports. JUnit creates a new instance for each test, so every test
     * starts with an empty log.
     */
    private final List<String> reports = new ArrayList<>();

    @Test
    public void measuresAndDrawsWhenBuiltInCodeOrFromXml() {
        SkySlideTheme plain = new SkySlideTheme(context, 10);
        plain.setProgress(5);
        layout(plain);
        // Without a title, the slider takes the minimum height.
        assertEquals(dimen(R.dimen.slide_h_slide_min), plain.getHeight());
        int barWidth = WIDTH - 2 * dimen(R.dimen.slide_x_outprog);
        // At progress 5 of 10 the thumb sits mid-bar. A point a quarter of the way along is on the
        // filled part and one seven eighths along is on the unfilled part, and they must differ in
        // colour. The thumb's centre has a third colour.
        assertEquals(Color.parseColor("#1E88E5"), pixel(plain, dimen(R.dimen.slide_x_outprog) + barWidth / 4));
        assertEquals(Color.parseColor("#BDBDBD"), pixel(plain, dimen(R.dimen.slide_x_outprog) + barWidth * 7 / 8));
        assertEquals(Color.parseColor("#1565C0"), pixel(plain, thumbX(plain)));

        SkySlideTheme titled = new SkySlideTheme(context, 10);
        titled.setTitle("Volume");
        layout(titled);
        // A title, whether set in code or through the title attribute, raises the height to
        // slide_h_slide_mid. Other attributes such as divider do not.
        assertEquals(dimen(R.dimen.slide_h_slide_mid), titled.getHeight());

        AttributeSet title = Robolectric.buildAttributeSet().addAttribute(R.attr.title, "Volume").build();
        SkySlideTheme fromXml = new SkySlideTheme(context, title);
        layout(fromXml);
        assertEquals(dimen(R.dimen.slide_h_slide_mid), fromXml.getHeight());
        AttributeSet divider = Robolectric.buildAttributeSet().addAttribute(R.attr.divider, "true").build();
        SkySlideTheme untitled = new SkySlideTheme(context, divider);
        layout(untitled);
        assertEquals(dimen(R.dimen.slide_h_slide_min), untitled.getHeight());

        // Wrapping the context in a theme that is not light changes the thumb's colour at the same
        // progress.
        SkySlideTheme dark = new SkySlideTheme(new ContextThemeWrapper(context, android.R.style.Theme_Material), 10);
        dark.setProgress(5);
        layout(dark);
        assertEquals(Color.parseColor("#42A5F5"), pixel(dark, thumbX(dark)));
    }

    /** xhdpi sizes no other slider has set: the negative/positive constructor lays them out itself. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void negativePositiveSliderLaysOutItsOwnSizes() {
        SkySlideTheme slider = new SkySlideTheme(context, -12, 12);
        layout(slider);
        assertEquals(dimen(R.dimen.slide_h_slide_min), slider.getHeight());
    }

    @Test
    public void dpadStepsByOneWithinTheNegativePositiveRange() {
        SkySlideTheme slider = new SkySlideTheme(context, -12, 12);
        listen(slider);
        layout(slider);
        // In the -12..12 range progress is the signed value. From -11, one left press reaches -12,
        // where the thumb takes its end colour.
        slider.setProgress(-11);
        press(slider, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(Color.parseColor("#9CCC65"), pixel(slider, thumbX(slider)));
        // A second press at the end leaves the value in place and reports nothing, so the log
        // holds only one key and one slide entry per end.
        press(slider, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(-12, slider.getProgress());
        slider.setProgress(11);
        press(slider, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(Color.parseColor("#EC407A"), pixel(slider, thumbX(slider)));
        press(slider, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(12, slider.getProgress());
        // Each accepted key step reports to the key listener first and the plain listener second.
        assertEquals(Arrays.asList("key -12", "slide -12", "key 12", "slide 12"), reports);
    }

    @Test
    public void touchSetsTheSteppedValueFromTheFingerPosition() {
        SkySlideTheme slider = new SkySlideTheme(context, 10);
        listen(slider);
        layout(slider);
        int left = dimen(R.dimen.slide_x_outprog);
        // Width of one of the ten steps in pixels, since the bar between the margins covers ten
        // values.
        float step = (WIDTH - 2 * left) / 10f;
        // A touch at the view's top edge, away from the bar's row, is not consumed and starts
        // nothing.
        assertFalse(touch(slider, MotionEvent.ACTION_DOWN, left, 0));
        assertTrue(touch(slider, MotionEvent.ACTION_DOWN, left + 3 * step, barY(slider)));
        // A finger at seven steps minus 4 pixels still gives 7, so the position is not truncated
        // to 6.
        assertTrue(touch(slider, MotionEvent.ACTION_MOVE, left + 7 * step - 4, barY(slider)));
        assertTrue(touch(slider, MotionEvent.ACTION_UP, left + 7 * step - 4, barY(slider)));
        assertEquals(7, slider.getProgress());
        // Down reports start then the value, move reports the new value, and up reports stop. Each
        // event reaches the plain listener before the touch listener.
        assertEquals(Arrays.asList("slide start", "touch start", "slide 3", "touch 3", "slide 7", "touch 7",
                "slide stop", "touch stop"), reports);
    }

    @Test
    public void disabledSliderIgnoresTouchAndDrawsDimmed() {
        SkySlideTheme slider = new SkySlideTheme(context, 10);
        listen(slider);
        layout(slider);
        slider.setEnabled(false);
        // Disabling keeps the slider focusable.
        assertTrue(slider.isFocusable());
        assertFalse(touch(slider, MotionEvent.ACTION_DOWN, thumbX(slider) + 60, barY(slider)));
        assertFalse(touch(slider, MotionEvent.ACTION_MOVE, thumbX(slider) + 60, barY(slider)));
        assertFalse(touch(slider, MotionEvent.ACTION_UP, thumbX(slider) + 60, barY(slider)));
        // setRevitalized(false) on a disabled slider leaves it disabled and still ignoring touch.
        slider.setRevitalized(false);
        assertFalse(slider.isEnabled());
        assertFalse(touch(slider, MotionEvent.ACTION_DOWN, thumbX(slider) + 60, barY(slider)));
        // Progress stays at 0 and no listener fires, and the thumb is drawn in a dimmed colour.
        assertEquals(0, slider.getProgress());
        assertTrue(reports.isEmpty());
        assertEquals(Color.parseColor("#9E9E9E"), pixel(slider, thumbX(slider)));
    }

    @Test
    public void dbReadoutShowsTheCentredValueOnceInEitherMode() {
        // The same check runs for the -12..12 slider and for a 0..24 slider, whose centre value 12
        // plays the part of 0.
        for (SkySlideTheme slider : Arrays.asList(new SkySlideTheme(context, -12, 12), new SkySlideTheme(context, 24))) {
            slider.setLvStrType(SkySlideTheme.LEVEL_TYPE_DB);
            slider.setLevel(true);
            slider.setPopupBox(true);
            layout(slider);
            // Both start at their centre, and one right press moves each one step above it.
            slider.setProgress(slider.getPositiveNegativeMode() ? 0 : 12);
            press(slider, KeyEvent.KEYCODE_DPAD_RIGHT);
            // Three texts are drawn: db, then 1 twice. So the 0..24 slider shows its value
            // relative to 12, just as the signed slider shows its own value.
            assertEquals(Arrays.asList("db", "1", "1"), drawnTexts(slider));
        }
    }

    /**
     * Pixel size as the widget would read it, so expected positions still match under a density
     * qualifier such as xhdpi.
     */
    private int dimen(int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    private static void layout(SkySlideTheme slider) {
        // Exact width and unspecified height, so the slider chooses its own height, which the
        // height assertions then check.
        slider.measure(MeasureSpec.makeMeasureSpec(WIDTH, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        slider.layout(0, 0, slider.getMeasuredWidth(), slider.getMeasuredHeight());
    }

    /** The thumb's centre for the current raw progress. */
    private int thumbX(SkySlideTheme slider) {
        int left = dimen(R.dimen.slide_x_outprog);
        // Raw position counts from the range's lower end, so -11 in the signed range becomes 1.
        // With max 10 and progress 5 the result is left plus half the bar width.
        int raw = slider.getProgress() - (slider.getPositiveNegativeMode() ? -12 : 0);
        return left + (int) ((WIDTH - 2 * left) / (float) slider.getMax() * raw);
    }

    private int barY(SkySlideTheme slider) {
        // At the minimum height the bar sits at mid-height. Taller, titled sliders place it at
        // slide_y_outprog plus half the bar image's height.
        return slider.getHeight() == dimen(R.dimen.slide_h_slide_min) ? slider.getHeight() / 2
                : dimen(R.dimen.slide_y_outprog) + dimen(R.dimen.slide_h_img_outprog) / 2;
    }

    private int pixel(SkySlideTheme slider, int x) {
        // Renders a fresh bitmap on each call, so the sample reflects the current progress and
        // state.
        return RobolectricHost.render(slider).getPixel(x, barY(slider));
    }

    /** The level label and popup texts, in the order they are drawn. */
    private static List<String> drawnTexts(SkySlideTheme slider) {
        List<String> texts = new ArrayList<>();
        // The Canvas subclass records only strings passed to the four-argument drawText; other
        // drawText overloads fall through to normal drawing and are not recorded.
        slider.draw(new Canvas(RobolectricHost.render(slider)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    /**
     * Only a key-down is sent, and each one moves the slider by at most one step.
     */
    private static void press(SkySlideTheme slider, int key) {
        slider.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }

    private static boolean touch(SkySlideTheme slider, int action, float x, float y) {
        // Down time and event time are the same instant. The event goes to onTouchEvent directly,
        // and the returned flag says whether the slider consumed it.
        long now = SystemClock.uptimeMillis();
        return slider.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Records plain, key and touch callbacks into reports with distinct prefixes. The key
     * listener's start and stop callbacks are left unrecorded.
     */
    private void listen(SkySlideTheme slider) {
        slider.setOnSkySlideListener(new SkySlideTheme.OnSkySlideListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                reports.add("slide " + progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                reports.add("slide start");
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                reports.add("slide stop");
            }
        });
        slider.setOnSkySlideKeyListener(new SkySlideTheme.OnSkySlideKeyListener() {
            public void onProgressChangedKey(SeekBar seekBar, int progress, boolean fromUser) {
                reports.add("key " + progress);
            }

            public void onStartTrackingKey(SeekBar seekBar) {
            }

            public void onStopTrackingKey(SeekBar seekBar) {
            }
        });
        slider.setOnSkySlideTouchListener(new SkySlideTheme.OnSkySlideTouchListener() {
            public void onProgressChangedTouch(SeekBar seekBar, int progress, boolean fromUser) {
                reports.add("touch " + progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                reports.add("touch start");
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                reports.add("touch stop");
            }
        });
    }
}
