/*
 * Shows a dialog with two scrolling text panes for agreement terms and a positive and a negative
 * button, built from an inflated layout in the listener constructor. Both panes start on the
 * default agreement text, centered, and setAgreementContext later replaces one pane or both,
 * chosen by a business type. Either button hides the dialog, resets both panes through
 * initAgreeContext and only then notifies the optional listener, so supplied terms last until the
 * next button press.
 */
package com.almero.app.vegaapp.preinstall.common;

import android.app.AlertDialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.almero.app.vegaappsetupwizard.R;

public class AgreementDialog extends AlertDialog
{	
	/**
	 * Pane that takes the terms sent with business type AP_PV01; the other pane takes AP_PV10.
	 */
	private TextView mUseAgree = null;
	private TextView mPersonalAgree = null;
	private Button mNegativeButton = null;
	private Button mPositiveButton = null;
	/**
	 * May stay null; each click handler checks it before calling back.
	 */
	private OnAgreementDialogListener mListener = null;
	
    /**
     * Builds none of the views, so setAgreementContext and initAgreeContext would fail with a null
     * pointer after this constructor.
     */
    public AgreementDialog(Context context, int theme) 
	{
		super(context, theme);		
	}
	
	public AgreementDialog(Context context, OnAgreementDialogListener listener)
	{
		super(context);
		mListener = listener;		
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.agreement_dialog_layout, null);
		
		mUseAgree = (TextView)view.findViewById(R.id.use_agree_info);
		// Scrolling movement lets long terms scroll inside the fixed pane.
		mUseAgree.setMovementMethod(new ScrollingMovementMethod());		
		mUseAgree.setText(context.getResources().getString(R.string.agreement));
		mUseAgree.setGravity(Gravity.CENTER);
		
		mPersonalAgree = (TextView)view.findViewById(R.id.personal_agree_info);
		mPersonalAgree.setMovementMethod(new ScrollingMovementMethod());
		mPersonalAgree.setText(context.getResources().getString(R.string.agreement));
		mPersonalAgree.setGravity(Gravity.CENTER);
		
		mPositiveButton = (Button)view.findViewById(R.id.network_noti_info_positive_btn);
		mNegativeButton = (Button)view.findViewById(R.id.network_noti_info_negative_btn);
		
		mPositiveButton.setOnClickListener(mPositiveClickListener);
		mNegativeButton.setOnClickListener(mNegativeClickListener);
		
		
		// Sets both panes to the same default text and centering as the lines above, so the dialog
		// opens in the state a button press returns it to.
		initAgreeContext(context);
		setView(view);
	}
	
	/**
	 * Any null or empty argument puts the failure text in both panes, e.g. useAgree "" with
	 * AP_PV01; null is tested before equals, so no exception is thrown. With valid arguments only
	 * the pane matching the business type changes, aligned left and top for reading, and an
	 * unknown type changes nothing.
	 */
	public void setAgreementContext(Context context, String useAgree, String businessType) {
		// Agree Context 값이 NULL 이면 기본 메세지
		if(businessType == null || useAgree == null || businessType.equals("") ||
				useAgree.equals(""))
		{
			mUseAgree.setText(context.getResources().getString(R.string.agreement_failed));
			mUseAgree.setGravity(Gravity.CENTER);
			
			mPersonalAgree.setText(context.getResources().getString(R.string.agreement_failed));
			mPersonalAgree.setGravity(Gravity.CENTER);
		}
		else
		{
			if(businessType.equals("AP_PV01"))
			{
				mUseAgree.setText(useAgree);
				mUseAgree.setGravity(Gravity.LEFT | Gravity.TOP);
			}
			else if (businessType.equals("AP_PV10"))
			{
				mPersonalAgree.setText(useAgree);
				mPersonalAgree.setGravity(Gravity.LEFT | Gravity.TOP);
			}
		}
	}
	
	private View.OnClickListener mPositiveClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// hide keeps the dialog object, so it can be shown again after the reset below; the
			// listener runs after the reset, so text it sets in its callback is kept.
			hide();
			initAgreeContext(v.getContext());
			if(mListener != null)
				mListener.onPositiveClick();
		}
	};
	
	public void initAgreeContext(Context context) {
		mUseAgree.setText(context.getResources().getString(R.string.agreement));
		mUseAgree.setGravity(Gravity.CENTER);
		
		mPersonalAgree.setText(context.getResources().getString(R.string.agreement));
		mPersonalAgree.setGravity(Gravity.CENTER);
	}	
	
	private View.OnClickListener mNegativeClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			hide();
			initAgreeContext(v.getContext());
			if(mListener != null)
				mListener.onNegativeClick();
		}
	};
	
	public interface OnAgreementDialogListener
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
}
