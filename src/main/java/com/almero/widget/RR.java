package com.almero.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Resource access for the widgets. The static getters take no Context, so they reach the
 * application's resources through the running application.
 */
public final class RR {

    /**
     * 2 (dark) when the context's theme says it is not light (android:isLightTheme false), 1
     * (light) otherwise.
     */
    public static int getTheme(Context context) {
        TypedValue value = new TypedValue();
        // resolveAttribute is false when the theme does not define isLightTheme, and that case
        // counts as light (1). A resolved false boolean has data 0, which gives dark (2).
        if (context.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true) && value.data == 0) {
            return 2;
        }
        return 1;
    }

    public static Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }

    /** The dimension as a pixel size. */
    public static int getDimension(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    private static Resources getResources() {
        try {
            // The getters get no Context, so the application comes from ActivityThread by
            // reflection. Any reflective failure is rethrown unchecked, as IllegalStateException.
            Context application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return application.getResources();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
