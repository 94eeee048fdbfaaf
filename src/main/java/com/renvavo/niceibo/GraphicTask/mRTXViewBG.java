package com.renvavo.niceibo.GraphicTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.mylionac.tv.R;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * All instances share the static mContext and mImageView, so loadImage() always draws into the
 * most recently constructed view while it lives. The view is held weakly and the context is the
 * application's, so a finished screen can be collected.
 */
public class mRTXViewBG extends ImageView{
    public static Context mContext;
    private static WeakReference<ImageView> mImageView;

    public mRTXViewBG(Context context) {
        super(context);
        mContext = context.getApplicationContext();
        mImageView = new WeakReference<>(this);
        init(context);
    }

    public mRTXViewBG(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context.getApplicationContext();
        mImageView = new WeakReference<>(this);
        init(context);
    }

    public mRTXViewBG(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context.getApplicationContext();
        mImageView = new WeakReference<>(this);
        init(context);
    }

    private void init(Context context){
        loadImage();
    }

    // Shows a cached background image if one exists, otherwise the default login artwork.
    public void loadImage() {
        ImageView mImageView = mRTXViewBG.mImageView.get();
        if (mImageView == null) return;
        try {
            File cacheDir = mContext.getCacheDir();
            File oldFile = new File(cacheDir, "old_image1.jpg");
            File imageFile = new File(cacheDir, "image1.jpg");

            // If both cached files exist, old_image1.jpg is shown and image1.jpg is ignored.
            if (oldFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(oldFile));
                mImageView.setImageBitmap(myBitmap);
            } else if (imageFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(imageFile));
                mImageView.setImageBitmap(myBitmap);
            } else {
                mImageView.setImageResource(R.drawable.aaaaaaaaaa_rtx_login);
            }
        } catch (Exception e) {
            mImageView.setImageResource(R.drawable.aaaaaaaaaa_rtx_login);
        }
    }
}
