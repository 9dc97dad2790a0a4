/*
 * Backs a checkbox list of preloaded apps. The constructor builds the list from
 * VegaAppPreAppListItem, marks every item checked and loads one drawable per item. Each checkbox
 * toggle writes into mChecked at the box's id, which is its row position, and passes the whole
 * array to the listener. checkCondition reports whether any app has been unchecked.
 */
package com.almero.app.vegaapp.preinstall;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.almero.app.vegaapp.preinstall.VegaAppPreAppListItem.VegaAppInfo;
import com.almero.app.vegaapp.preinstall.util.Util;
import com.almero.app.vegaappsetupwizard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VegaAppAdapter extends BaseAdapter {
	private List<VegaAppInfo> mList;
	private Context context;
	private VegaAppAdapterChangedListener mListener;

	/**
	 * Index-aligned with mList and the same length, with every entry true at the start.
	 */
	private boolean[] mChecked;
	
	/**
	 * Index-aligned with mList and filled once in the constructor. getView uses it when
	 * Util.useCache() is false.
	 */
	private ArrayList<Drawable> mDrawable = new ArrayList<Drawable>();

	private VegaAppBitmapLoader mVegaAppBitmapLoader = null;

	private static class ViewTagHolder {
		public CheckBox checkBox;
		public ImageView appImage;
		public TextView appName;
	}
	
	public VegaAppAdapter(Context _context) {
		context = _context;
		
		Resources localResources = _context.getResources();
		mList = new VegaAppPreAppListItem().getAppInfoList(localResources);
		
		mChecked = new boolean[mList.size()];
		Arrays.fill(mChecked, true); // set all check
		mVegaAppBitmapLoader = new VegaAppBitmapLoader();
		
		for(VegaAppInfo appInfo: mList){
			mDrawable.add(localResources.getDrawable(appInfo.getAppImgResource()));
		}
	}

	// true if any item is unchecked
	public boolean checkCondition() {
		// Returns false for an empty list.
		for (boolean eachOfThem: mChecked) {
			if(!eachOfThem)
				return true;
		}

		return false;
	}
	/**
	 * @see android.widget.ListAdapter#getCount()
	 */
	@Override
	public int getCount() {
		return mList.size();
	}
	/**
	 * @see android.widget.ListAdapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}
	/**
	 * @see android.widget.ListAdapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * @see android.widget.ListAdapter#getView(int, android.view.View,android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewTagHolder holder = new ViewTagHolder();

		if (v == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.vega_app_list_item, null);
			holder.checkBox = (CheckBox) v.findViewById(R.id.skt_vas_app_check_box);
			holder.appImage = (ImageView) v.findViewById(R.id.skt_vas_app_image);
			holder.appName = (TextView) v.findViewById(R.id.skt_vas_app_name);
			// The listener is attached once per inflated row. Recycled rows keep it, so the id set
			// below must always match the current position.
			holder.checkBox.setOnCheckedChangeListener(mOnCheckedChangeListener);
			v.setTag(holder);
		}
		// setting app info
		final ViewTagHolder tagHolder = (ViewTagHolder) v.getTag();
		tagHolder.appName.setText(context.getResources().getString(mList.get(position).getAppName()));
		// The id must be set before setChecked. setChecked on a recycled box can fire the
		// listener, which writes to mChecked[getId()], so with this order it only rewrites
		// mChecked[position] with its own value.
		tagHolder.checkBox.setId(position);
		tagHolder.checkBox.setChecked(mChecked[position]);
		if(Util.useCache()){
			mVegaAppBitmapLoader.setVegaAppBitmap(tagHolder.appImage, context.getResources(), mList.get(position).getAppImgResource());
		}else{
			tagHolder.appImage.setImageDrawable(mDrawable.get(position));
		}
		return v;
	}

	
	/**
	 * @param listener
	 *            the listener to set
	 */
	public void setListener(VegaAppAdapterChangedListener listener) {
		this.mListener = listener;
	}
	
	public boolean getChecked(int position) {
		return mChecked[position];
	}
	
	public boolean[] getCheckedAll() {
		// Returns the live array, so changes the caller makes alter the adapter's state.
		return mChecked;
	}

	public interface VegaAppAdapterChangedListener {
		public void onReceive(boolean[] checked); // this param for using multi
	}

	/**
	 * 
	 * CheckBox OnCheckedChangeListener
	 */
	private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
			// Example: unchecking row 3 sets mChecked[3] to false, sends the whole array to the
			// listener, and makes checkCondition return true. setListener must be called before
			// any box changes, since mListener is used here with no null check.
			mChecked[checkBox.getId()] = isChecked;
			mListener.onReceive(mChecked);
		}
	};
}
