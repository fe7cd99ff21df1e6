/*
 * Shows a product picture from the app's assets in an ImageView, falling back to a common picture
 * when the named one cannot be opened. One instance, kept in a static field, serves every caller.
 */
package com.fennorix.xjy.autoeq.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a product's picture from the assets: "<name>.png", or "default.png" for a name without one.
 */
public class GetAssetPic {
    private static GetAssetPic getAssetPic;
    private final AssetManager assets;

    /**
     * Keeps the application's asset manager rather than the caller's context, so a screen passed
     * in is not held by the singleton.
     */
    private GetAssetPic(Context context) {
        assets = context.getApplicationContext().getAssets();
    }

    /**
     * The context of the first call is the one used; later contexts are ignored.
     */
    public static synchronized GetAssetPic getInstance(Context context) {
        if (getAssetPic == null) {
            getAssetPic = new GetAssetPic(context);
        }
        return getAssetPic;
    }

    /**
     * If neither file opens, the view keeps its current image; a null name looks for "null.png"
     * first.
     */
    public void setDeviceImageToImageView(ImageView imageView, String name) {
        InputStream in;
        try {
            in = assets.open(name + ".png");
        } catch (IOException e) {
            try {
                in = assets.open("default.png");
            } catch (IOException e1) {
                return;
            }
        }
        imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        // The stream is closed only after decoding has read it.
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
