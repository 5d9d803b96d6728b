package com.ac.englishtoswahilitranslator.customads;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.security.MessageDigest;

/**
 * A Glide bitmap transformation that blurs with RenderScript at a fixed radius.
 */
public class BlurTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    private RenderScript rs;

    public BlurTransformation(Context context) {
        rs = RenderScript.create(context);
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The copy is taken as mutable ARGB_8888 so it matches the U8_4 element and the blur
        // result can be written back into it.
        Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);


        // Allocate memory for Renderscript to work with
        Allocation input = Allocation.createFromBitmap(rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        Allocation output = Allocation.createTyped(rs, input.getType());


        // Load up an instance of the specific script that we want to use.
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptIntrinsicBlur.setInput(input);


        // Set the blur radius
        scriptIntrinsicBlur.setRadius(10);


        // Start the ScriptIntrinisicBlur
        scriptIntrinsicBlur.forEach(output);


        // Copy the output to the blurred bitmap
        output.copyTo(blurredBitmap);
        input.destroy();
        output.destroy();
        scriptIntrinsicBlur.destroy();


        return blurredBitmap;
    }

    /**
     * The key is constant, so every instance shares cached results. A changed blur would serve
     * stale cached images unless this string changes.
     */
    @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update("blur transformation".getBytes());
    }

}
