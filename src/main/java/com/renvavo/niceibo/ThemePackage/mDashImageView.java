/*
 * Tints a dashboard icon from the "defcolor" value in the "rtx_rebrand" preferences and swaps the
 * icon whenever that preference store changes. Each constructor saves the context and calls init,
 * which registers the view as a listener and applies the current tint at once. The icon itself is
 * set only on a later change, when onSharedPreferenceChanged reads "dashitam", maps it to a
 * drawable and sets it through the bounce-animated setter.
 */
package com.renvavo.niceibo.ThemePackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.mylionac.tv.R;
import com.renvavo.niceibo.mURL;

public class mDashImageView extends ImageView implements SharedPreferences.OnSharedPreferenceChangeListener{
    private Context mContext;
    private SharedPreferences sharedPreferences;
    public mDashImageView(Context context) {
        super(context);
        mContext=context;
        init(context);
    }

    public mDashImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init(context);
    }

    public mDashImageView(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        init(context);
    }

    private void init(Context context){
        // The view registers itself before reading, so every later edit to this store reaches
        // onSharedPreferenceChanged.
        sharedPreferences = mContext.getSharedPreferences("rtx_rebrand", Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        // An absent value reads as an empty string, which settint sends to its default case,
        // giving color_a.
        String color_get = sharedPreferences.getString("defcolor", "");
        settint(color_get);
    }

    public void setImageTintColor(int color) {
        // SRC_ATOP paints the color only over the drawable's opaque pixels, so the icon keeps its
        // outline.
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The changed key is ignored, so an edit to any key in the store re-applies the tint and
        // re-sets the icon from "dashitam".
        String item = sharedPreferences.getString("dashitam", "");
        String color = sharedPreferences.getString("defcolor", "");

        settint(color);

        int resId = 0;

        // Labels must match exactly, including case: "Movies" selects the movie icon, while
        // "movies" or an empty value falls to the logo.
        switch (item) {
            case "Account":resId = R.drawable.ic_aaaaaaaaaa_dash_useraccount;break;
            case "EXIT":resId = R.drawable.ic_aaaaaaaaaa_dash_exit;break;
            case "Movies":resId = R.drawable.ic_aaaaaaaaaa_dash_movie;break;
            case "Change Playlist":resId = R.drawable.ic_aaaaaaaaaa_dash_playlist;break;
            case "Reload":resId = R.drawable.ic_aaaaaaaaaa_dash_reload;break;
            case "Series":resId = R.drawable.ic_aaaaaaaaaa_dash_series;break;
            case "Settings":resId = R.drawable.ic_aaaaaaaaaa_dash_settings;break;
            case "Live":resId = R.drawable.ic_aaaaaaaaaa_dash_tv;break;
            default:resId = R.drawable.ic_aaaaaaaaaa_rtx_fun_logo;break;
        }

        if (resId != 0) {
            setImageResourceWithAnimation(resId);
        }
    }

    private void setImageResourceWithAnimation(int resId) {
        Animation bounceAnimation = AnimationUtils.loadAnimation(mContext,R.anim.bounce_animation);

        // The bounce is started only when a drawable is already showing, so the first icon appears
        // without animation; later icons are set right after the animation starts and bounce in.
        if (getDrawable() != null) {
            startAnimation(bounceAnimation);
        }

        setImageResource(resId);

    }
    private void settint(String value){
        int colId = 0;

        // Maps a color name to one of the ARGB ints in mURL; for example "blue" gives color_c, and
        // any unknown or empty name gives color_a.
        switch (value) {
            case "black":colId = mURL.color_a;break;
            case "red":colId = mURL.color_b;break;
            case "blue":colId = mURL.color_c;break;
            case "green":colId = mURL.color_d;break;
            case "yellow":colId = mURL.color_e;break;
            case "purple":colId = mURL.color_f;break;
            case "mix":colId = mURL.color_g;break;
            default:colId = mURL.color_a;break;
        }

        if (colId != 0) {
            setImageTintColor(colId);
        } else {
            setImageTintColor(mURL.color_a);
        }
    }

}
