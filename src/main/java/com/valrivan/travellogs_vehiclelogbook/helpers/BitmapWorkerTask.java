/*
 * Decodes an image byte array on a background thread and can redraw it with rounded corners. It
 * then sets the result on an ImageView, if that view still exists. execute must receive three
 * arguments in this order: the bytes, a Boolean asking for rounding, and a Context that supplies
 * resources.
 */
package com.valrivan.travellogs_vehiclelogbook.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.lang.ref.WeakReference;

public class BitmapWorkerTask extends AsyncTask<Object, Void, Bitmap> {

    public static final String TAG = BitmapWorkerTask.class.getCanonicalName();
    private byte[] data;
    /**
     * Held weakly so that a pending task does not keep the view, and with it its activity, from
     * being collected.
     */
    private final WeakReference<ImageView> imageViewReference;

    public BitmapWorkerTask(ImageView imageView) {
        imageViewReference = new WeakReference<>(imageView);
    }

    @Override
    protected Bitmap doInBackground(Object... params) {

        data = (byte[]) params[0];
        Boolean imageIsRound = (Boolean) params[1];
        Context context = (Context) params[2];
        // Returns null when the bytes cannot be decoded; rounding is then skipped and
        // onPostExecute sets nothing.
        Bitmap result = BitmapFactory.decodeByteArray(data, 0, data.length);

        if(imageIsRound && result != null) {
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), result);
            // The radius is 100 pixels, and Canvas clamps round-rect radii to half of each side.
            // On a square bitmap of 200 pixels or less, the corners therefore meet in a full
            // circle.
            roundedBitmapDrawable.setCornerRadius(100.0f);
            // The drawable rounds only what it draws, so it is drawn into a new bitmap.
            Bitmap rounded = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
            roundedBitmapDrawable.setBounds(0, 0, rounded.getWidth(), rounded.getHeight());
            roundedBitmapDrawable.draw(new Canvas(rounded));
            result = rounded;
            Log.d(TAG, "doInBackground: " + imageIsRound);
        }

        return result;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {

        if(isCancelled()) {
            bitmap = null;
        }

        if(bitmap != null) {
            final ImageView imageView = imageViewReference.get();
            if(imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
