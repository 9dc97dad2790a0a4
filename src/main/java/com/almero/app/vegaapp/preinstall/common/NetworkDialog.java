/*
 * Shows a network notice dialog with a title and up to two buttons, in a two-button or one-button
 * mode. Only the listener constructor inflates the layout and binds the views; the other two
 * constructors leave them null, so setTitle and setMode would throw after them. The current mode,
 * set through setMode, decides which buttons are visible and whether the confirm button reaches
 * the listener, while the other button always hides the dialog and notifies any listener.
 */
package com.almero.app.vegaapp.preinstall.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.almero.app.vegaapp.preinstall.Define;
import com.almero.app.vegaappsetupwizard.R;

public class NetworkDialog extends AlertDialog
{
	/**
	 * Public, but assigning it directly skips the visibility changes setMode makes; call setMode
	 * instead.
	 */
	public int m_nCurrDialogMode;
	private ImageView mDivider = null;
	private Button mNegativeButton = null;
	private TextView mTitle	= null;
	private Button mPositiveButton = null;
	private OnNetworkDialogListener mListener = null;
	
    public NetworkDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) 
	{
		super(context, cancelable, cancelListener);
		
		
	}
    
    public NetworkDialog(Context context, int theme) 
	{
		super(context, theme);						
	}
	
	public NetworkDialog(Context context, OnNetworkDialogListener listener)
	{
	
		super(context);
		mListener = listener;
		
		m_nCurrDialogMode = Define.DIALOG_TWO_BUTTON;
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.network_dialog_layout, null);
		mTitle = (TextView)view.findViewById(R.id.network_noti_info);
		// The confirm button acts as positive and the wifi button as negative.
		mPositiveButton = (Button)view.findViewById(R.id.network_noti_info_confirm_btn);
		mNegativeButton = (Button)view.findViewById(R.id.network_noti_info_wifi_btn);
		mDivider = (ImageView)view.findViewById(R.id.network_noti_info_divider);
		mPositiveButton.setOnClickListener(mPositiveClickListener);
		mNegativeButton.setOnClickListener(mNegativeClickListener);
		
		setView(view);	
		
		// Starts in two-button mode, so both buttons and the divider show until setMode is called
		// with another value.
		setMode(m_nCurrDialogMode);
		
	}
	
	// Mode 0 only: in mode 1 the confirm button just closes the dialog
	private View.OnClickListener mPositiveClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			hide();
			if(mListener != null && m_nCurrDialogMode == Define.DIALOG_TWO_BUTTON)
				mListener.onPositiveClick();
		}
	};
	
	
	private View.OnClickListener mNegativeClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			hide();
			if(mListener != null)
				mListener.onNegativeClick();			
		}
	};
	
	public void setTitle(String title)
	{
		mTitle.setText(title);
	}
	
	public interface OnNetworkDialogListener
	{		
		/**
         * This method will be invoked when the positive button of the dialog is pressed.
         */
        void onPositiveClick();
      
        /**
         * This method will be invoked when the negative button of the dialog is pressed.
         */ 
        void onNegativeClick();
	}
	    
    /**
     * Stores any value first, so an unknown mode changes nothing on screen yet stops the confirm
     * button from calling the listener. GONE rather than INVISIBLE frees the space of the hidden
     * button and divider.
     */
    public void setMode(int nDialogMode)
    {
    	m_nCurrDialogMode = nDialogMode;
    	switch(nDialogMode)
    	{
    	case Define.DIALOG_TWO_BUTTON:
    		mPositiveButton.setVisibility(View.VISIBLE);
    		mNegativeButton.setVisibility(View.VISIBLE);
    		mDivider.setVisibility(View.VISIBLE);
    		break;
    	case Define.DIALOG_ONE_BUTTON:
    		mPositiveButton.setVisibility(View.VISIBLE);
    		mNegativeButton.setVisibility(View.GONE);
    		mDivider.setVisibility(View.GONE);
    		break;
    	default:
    		break;
    	}
    }	
	
	
}
