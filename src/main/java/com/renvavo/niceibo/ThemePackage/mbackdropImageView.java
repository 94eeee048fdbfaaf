/*
 * Shows a full backdrop drawable chosen by the "defcolor" value in the "rtx_rebrand" preferences.
 * init registers the view as a listener and applies the current choice, and each later change to
 * the store applies it again. Here settint sets a whole drawable resource, not a color filter as
 * in the dashboard icon.
 */
package com.renvavo.niceibo.ThemePackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.mylionac.tv.R;

public class mbackdropImageView extends ImageView implements SharedPreferences.OnSharedPreferenceChangeListener{

    private Context mContext;
    private SharedPreferences sharedPreferences;
    public mbackdropImageView(Context context) {
        super(context);
        mContext=context;
        init(context);
    }

    public mbackdropImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init(context);
    }

    public mbackdropImageView(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        init(context);
    }

    private void init(Context context){
        sharedPreferences = mContext.getSharedPreferences("rtx_rebrand", Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        String color_get = sharedPreferences.getString("defcolor", "");
        settint(color_get);
    }

    public void setImageTintColor(int color) {
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // This runs on a change to any key, so the same drawable may be set again even when
        // "defcolor" is unchanged.
        String color = sharedPreferences.getString("defcolor", "");
        settint(color);
    }
    private void settint(String value){
        int colId = 0;

        // For example "red" selects the color_b backdrop drawable; an empty or unknown name falls
        // to the color_a drawable.
        switch (value) {
            case "black":colId = R.drawable.aaaaaaaaaa_rtx_def_color_a;break;
            case "red":colId = R.drawable.aaaaaaaaaa_rtx_def_color_b;break;
            case "blue":colId = R.drawable.aaaaaaaaaa_rtx_def_color_c;break;
            case "green":colId = R.drawable.aaaaaaaaaa_rtx_def_color_d;break;
            case "yellow":colId = R.drawable.aaaaaaaaaa_rtx_def_color_e;break;
            case "purple":colId = R.drawable.aaaaaaaaaa_rtx_def_color_f;break;
            case "mix":colId = R.drawable.aaaaaaaaaa_rtx_def_color_g;break;
            default:colId = R.drawable.aaaaaaaaaa_rtx_def_color_a;break;
        }

        if (colId != 0) {
            setImageResource(colId);
        } else {
            setImageTintColor(R.drawable.aaaaaaaaaa_rtx_def_color_a);
        }
    }

}
