/*
 * Robolectric tests that start mMainActivity, reach its three views by their position in the
 * inflated layout, and check which drawable and tint each one shows. Helpers write into the
 * rtx_rebrand shared preferences and the app cache directory, so each test can change what the
 * views display and then read the result back through Robolectric shadows. Every test depends on
 * the layout keeping the order background, backdrop, dash at child indexes 0, 1 and 2.
 */
package com.renvavo.niceibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mylionac.tv.R;
import com.renvavo.niceibo.GraphicTask.mRTXViewBG;
import com.renvavo.niceibo.ThemePackage.mDashImageView;
import com.renvavo.niceibo.ThemePackage.mbackdropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class mMainActivityTest {

    /**
     * Application context for writing preferences and cache files that the started activity then
     * sees.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private Activity start() {
        // setup() runs create, start and resume, so the layout is inflated before any view is
        // looked up.
        return Robolectric.buildActivity(mMainActivity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T view(Activity activity, int index) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private void rebrand(String key, String value) {
        // commit() writes synchronously, so the change is stored before the next assertion runs.
        app.getSharedPreferences("rtx_rebrand", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    private void cacheJpeg(String name, int width) throws Exception {
        // Images carry no content; tests tell them apart only by width, with a height of 1 pixel.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), name))) {
            Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static void assertTint(int color, ImageView view) {
        // Relies on PorterDuffColorFilter equality comparing both color and mode.
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), view.getColorFilter());
    }

    @Test
    public void startShowsTheThreeViewsWithTheirFirstImages() {
        Activity activity = start();

        mRTXViewBG background = view(activity, 0);
        mbackdropImageView backdrop = view(activity, 1);
        mDashImageView dash = view(activity, 2);
        assertEquals(R.drawable.aaaaaaaaaa_rtx_login, resId(background));
        assertEquals(R.drawable.aaaaaaaaaa_rtx_def_color_a, resId(backdrop));
        assertNull(dash.getDrawable());
        assertTint(mURL.color_a, dash);
    }

    @Test
    public void loginBackgroundPrefersOldImageThenImageFromCache() throws Exception {
        // A width of 3 marks the plain cached image; the later width of 2 shows that
        // old_image1.jpg wins once both files exist.
        cacheJpeg("image1.jpg", 3);
        mRTXViewBG background = view(start(), 0);
        assertEquals(3, ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth());

        cacheJpeg("old_image1.jpg", 2);
        background.loadImage();
        assertEquals(2, ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth());

        // A second activity is destroyed and its last strong reference dropped, then up to 20
        // collections must clear it, so nothing keeps it reachable.
        ActivityController<mMainActivity> closed = Robolectric.buildActivity(mMainActivity.class).setup();
        WeakReference<Activity> finished = new WeakReference<>(closed.get());
        closed.pause().stop().destroy();
        closed = null;
        for (int i = 0; i < 20 && finished.get() != null; i++) {
            System.gc();
        }
        assertNull(finished.get());
    }

    @Test
    public void dashIconFollowsRebrandAndBouncesOnlyWhenReplacingAnIcon() {
        mDashImageView dash = view(start(), 2);

        // The dash starts with no drawable, so the first icon appears without an animation.
        rebrand("dashitam", "Movies");
        assertEquals(R.drawable.ic_aaaaaaaaaa_dash_movie, resId(dash));
        assertNull(dash.getAnimation());

        // Changing the color while an icon is already shown retints it and starts the bounce.
        rebrand("defcolor", "red");
        assertTint(mURL.color_b, dash);
        assertNotNull(dash.getAnimation());

        // Unknown values fall back to the default logo and to color_a.
        rebrand("dashitam", "unknown");
        rebrand("defcolor", "unknown");
        assertEquals(R.drawable.ic_aaaaaaaaaa_rtx_fun_logo, resId(dash));
        assertTint(mURL.color_a, dash);
    }

    @Test
    public void backdropShowsTheDrawableNamedByDefcolor() {
        mbackdropImageView backdrop = view(start(), 1);

        rebrand("defcolor", "green");
        // green selects def_color_d, while an unknown value falls back to def_color_a.
        assertEquals(R.drawable.aaaaaaaaaa_rtx_def_color_d, resId(backdrop));

        rebrand("defcolor", "unknown");
        assertEquals(R.drawable.aaaaaaaaaa_rtx_def_color_a, resId(backdrop));
    }

    @Test
    public void panelUrlAppendsThePathToThePanel() {
        assertEquals("https://panel.example/app/get.php", mURL.mBaseURl("get.php"));
    }
}
