/*
 * Puts app icons into ImageViews. setVegaAppBitmap assigns the resource id directly on the calling
 * thread, with no decoding or caching. The class also defines a memory cache keyed by resource id
 * widened to long, plus an AsyncTask that decodes a resource in the background, stores the result
 * in that cache and then sets it on an ImageView held by a weak reference.
 */
package com.almero.app.vegaapp.preinstall;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class VegaAppBitmapLoader {

	private static final int CACHE_SIZE = 25;
	
	/**
	 * LruCache's default sizeOf counts entries, so the cache holds up to 25 bitmaps whatever their
	 * byte size.
	 */
	private LruCache<Long, Bitmap> mCache = new LruCache<Long, Bitmap>(
            CACHE_SIZE);
	
	private Bitmap getThumbnailImageFromMemoryCache(int res) {
        long mkey = res;
        return mCache.get(mkey);
    }

    private void putThumbnailImageToMemoryCache(int res, Bitmap bitmap) {
        long mkey = res;
        // Only the first bitmap stored for an id is kept, and later decodes for the same id are
        // not stored.
        if (bitmap != null && getThumbnailImageFromMemoryCache(res) == null) {
            mCache.put(mkey, bitmap);
        }
    }
	
    public VegaAppBitmapLoader(){
		
	}
	
	/**
     * Sets the image directly from its resource id.
     * @param imgView
     * @param resources
     * @param resId
     */
	public void setVegaAppBitmap(ImageView imgView, Resources resources, int resId){
		imgView.setImageResource(resId);
	}
	
	/*
	 * AsyncThread
	 */
	class VegaAppBitmapLoaderTask extends AsyncTask<Integer, Void, Bitmap> {
		private Resources resources;
		/**
		 * A weak reference, so a pending decode does not keep a discarded view alive.
		 */
		private final WeakReference<ImageView> imageViewReference;

		public VegaAppBitmapLoaderTask(ImageView imageView, Resources res) {
			imageViewReference = new WeakReference<ImageView>(imageView);
			resources = res;
		}

		// Decode image in background.
		@Override
		protected Bitmap doInBackground(Integer... params) {
			Bitmap bitmap = BitmapFactory.decodeResource(resources, params[0]);
			putThumbnailImageToMemoryCache(params[0], bitmap);
			return bitmap;
		}

		// Once complete, see if ImageView is still around and set bitmap.
		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (isCancelled()) {
				bitmap = null;
			}

			if (imageViewReference != null) {
				ImageView imageView = imageViewReference.get();
				if (imageView != null) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}
	}
}
