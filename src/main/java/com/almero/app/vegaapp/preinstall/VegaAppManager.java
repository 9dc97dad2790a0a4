/*
 * Builds a setup-wizard screen listing apps with checkboxes, an agreement checkbox and Skip/Next
 * buttons, and turns the user's choices into download broadcasts. Next stays unclickable until the
 * agreement box is ticked and at least one app row is checked; the adapter listener, the checkbox
 * click and the agreement dialog each recompute this. On Next, the network state decides between a
 * warning dialog and going ahead. Going ahead sends a download broadcast, starts the
 * "com.almero.app.vas.preinstall" activity, and then tells the hosting Context, cast to
 * ViewCallback, to finish. When cidList is non-empty, checked apps are mapped through the parallel
 * lists cidList and packageList to CIDs; otherwise raw package names are sent.
 */
package com.almero.app.vegaapp.preinstall;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.almero.app.vegaapp.preinstall.VegaAppAdapter.VegaAppAdapterChangedListener;
import com.almero.app.vegaapp.preinstall.VegaAppPreAppListItem.VegaAppInfo;
import com.almero.app.vegaapp.preinstall.common.AgreementDialog;
import com.almero.app.vegaapp.preinstall.common.AgreementDialog.OnAgreementDialogListener;
import com.almero.app.vegaapp.preinstall.common.NetworkDialog;
import com.almero.app.vegaapp.preinstall.common.NetworkDialog.OnNetworkDialogListener;
import com.almero.app.vegaapp.preinstall.common.NetworkManager;
import com.almero.app.vegaapp.preinstall.common.ViewManager;
import com.almero.app.vegaapp.preinstall.common.ViewManager.ViewCallback;
import com.almero.app.vegaappsetupwizard.R;

import java.util.ArrayList;

public class VegaAppManager implements ViewManager {

    private Context mContext;
    private View mRootView;
    private VegaAppAdapter mVegaAppAdapter;
    private LinearLayout mEmptyView;
    private LinearLayout mMainView;
    private CheckBox mCheckBox;
    private Button mAgreeShowButton;
    private Button mSkipButton;
    private Button mNextButton;
    private ViewCallback mCallback;
    private NetworkDialog mNetworkDialog = null;
    private AgreementDialog mAgreementDialog = null;

    /**
     * Filled by callers as parallel lists: the CID at index j belongs to the package at index j,
     * so cidList needs an entry for every packageList index that a checked app can match.
     */
    public ArrayList<String> cidList = new ArrayList<String>();
    public ArrayList<String> packageList = new ArrayList<String>();

    /**
     * Gets one flag per list row and enables Next only when the agreement box is ticked and any
     * flag is true. For example, flags {false, true} with the box ticked enables it, while an
     * empty array always disables it.
     */
    private VegaAppAdapterChangedListener mVegaAppAdapterListener = new VegaAppAdapterChangedListener() {
        @Override
        public void onReceive(boolean[] checkList) {
            boolean checkflag = false;
            // The loop scans every flag without breaking early; the result is the same, since it
            // only records whether any flag is true.
            for (int i = 0; i < checkList.length; i++) {
                if (checkList[i] == true) {
                    checkflag = true;
                }
            }

            if (mCheckBox.isChecked() && checkflag) {
                enableNextButton(); // 색상 변경 및 클릭
            } else {
                disableNextButton();
            }
        }
    };

    private OnClickListener mNextClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // checkNetworkState is queried up to three times, and the state could change between
            // the calls. Disconnected or error shows the one-button dialog. Mobile data shows the
            // two-button dialog. Any other value downloads straight away.
            if (onCheckNetwork() != NetworkManager.STATE.DISCONNECTED
                    && onCheckNetwork() != NetworkManager.STATE.ERROR) {
                if (onCheckNetwork() == NetworkManager.STATE.DATA_CONNECT) {
                    showNetworkDialog(mContext.getResources().getString(R.string.data_network_confirm_noti),
                            Define.DIALOG_TWO_BUTTON);
                } else {
                    // The broadcast goes out before the activity start, so it has already been
                    // sent even if no activity answers the action. onFinishView runs either way
                    // and casts mContext, so the Context must implement ViewCallback.
                    try {
                        // A non-empty cidList selects the CID path; an empty one falls back to
                        // plain package names.
                        if (cidList.size() > 0) {
                            sendDownloadCidList();
                        } else {
                            sendDownloadPackageList();
                        }
                        Intent oIntent = new Intent();
                        oIntent.setAction("com.almero.app.vas.preinstall");
                        oIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(oIntent);
                    } catch (ActivityNotFoundException e) {

                    }
                    ((ViewCallback)mContext).onFinishView();
                }
            } else {
                showNetworkDialog(mContext.getResources().getString(R.string.network_noti),
                        Define.DIALOG_ONE_BUTTON);
            }
        }
    };

    /**
     * The positive button repeats Next's download-and-finish path without checking the network
     * again. The negative button opens Wi-Fi settings and leaves this screen in place.
     */
    private OnNetworkDialogListener mOnNetworkDialogListener = new OnNetworkDialogListener() {
        @Override
        public void onPositiveClick() {
            try {
                if (cidList.size() > 0) {
                    sendDownloadCidList();
                } else {
                    sendDownloadPackageList();
                }

                Intent oIntent = new Intent();
                oIntent.setAction("com.almero.app.vas.preinstall");
                oIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(oIntent);
            } catch (ActivityNotFoundException e) {
            }
            ((ViewCallback)mContext).onFinishView();
        }

        @Override
        public void onNegativeClick() {
            try {
                Intent oIntent = new Intent(Intent.ACTION_MAIN);
                // setAction replaces ACTION_MAIN, so the intent carries only the Wi-Fi settings
                // action. The flags let it start from a non-activity Context and keep it out of
                // recents.
                oIntent.setAction(Settings.ACTION_WIFI_SETTINGS);
                oIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(oIntent);
            } catch (ActivityNotFoundException e) {

            }
        }
    };

    /**
     * Accepting the agreement ticks the box and enables Next only if at least one app is checked.
     * With no app checked, both the box and the button are left as they were.
     */
    private OnAgreementDialogListener mOnAgreementDialogListener = new OnAgreementDialogListener() {
        @Override
        public void onPositiveClick() {
            boolean[] checkedFlag = mVegaAppAdapter.getCheckedAll();
            boolean checkflag = false;
            for (int i = 0; i < checkedFlag.length; i++) {
                if (checkedFlag[i] == true) {
                    checkflag = true;
                }
            }
            if (mCheckBox != null && checkflag == true) {
                mCheckBox.setChecked(true);
                enableNextButton();
            }
        }

        @Override
        public void onNegativeClick() {
        }

    };

    /**
     * Touch-outside cancelling is turned off in the constructor, so this runs only on other
     * cancels, such as the back key.
     */
    private OnCancelListener mOnCancelListener = new DialogInterface.OnCancelListener() {

        @Override
        public void onCancel(DialogInterface dialog) {
            mAgreementDialog.initAgreeContext(mContext);
        }

    };

    /**
     * The adapter's listener is set before the adapter is attached to the ListView, so row changes
     * are reported from the start.
     */
    public VegaAppManager(Context context) {
        mContext = context;
        mRootView = View.inflate(context,
                R.layout.vega_app_layout, null);

        mVegaAppAdapter = new VegaAppAdapter(context);
        mVegaAppAdapter.setListener(mVegaAppAdapterListener);
        ((ListView) mRootView.findViewById(R.id.vega_app_list_view)).setAdapter(mVegaAppAdapter);
        mEmptyView = (LinearLayout) mRootView.findViewById(R.id.empty_view);
        mMainView = (LinearLayout) mRootView.findViewById(R.id.main_view);

        mCheckBox = (CheckBox) mRootView.findViewById(R.id.agreement_check_box);
        // Mirrors the adapter listener, but reads the flags from the adapter, because a checkbox
        // click does not pass them.
        mCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean[] checkedFlag = mVegaAppAdapter.getCheckedAll();
                boolean checkflag = false;
                for (int i = 0; i < checkedFlag.length; i++) {
                    if (checkedFlag[i] == true) {
                        checkflag = true;
                    }
                }

                if (mCheckBox.isChecked() && checkflag) {
                    enableNextButton(); // 색상 변경 및 클릭
                } else {
                    disableNextButton();
                }
            }
        });

        mAgreeShowButton = (Button) mRootView.findViewById(R.id.agreement_show_btn);
        mAgreeShowButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The request is broadcast and the dialog is shown at once, without waiting for a
                // reply. setAgreementContext is the public way to put text into the dialog.
                Intent intent = new Intent(Define.agreementInfoRequest);
                mContext.sendBroadcast(intent);
                showAgreementDialog();
            }
        });

        mSkipButton = (Button) mRootView.findViewById(R.id.skip_btn);
        // Skip starts the same activity as Next but sends no download broadcast. It catches any
        // Exception rather than only ActivityNotFoundException.
        mSkipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent oIntent = new Intent();
                    oIntent.setAction("com.almero.app.vas.preinstall");
                    oIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(oIntent);
                } catch (Exception e) {
                }
                ((ViewCallback)mContext).onFinishView();
            }
        });

        mNextButton = (Button) mRootView.findViewById(R.id.next_btn);
        mNextButton.setOnClickListener(mNextClickListener);

        // Called after setOnClickListener, because setting a click listener makes a view clickable
        // again and would undo this.
        disableNextButton();

        /* ========== setting dialog setting ========== */
        mAgreementDialog = new AgreementDialog(context, mOnAgreementDialogListener);
        mAgreementDialog.setCanceledOnTouchOutside(false);
        mAgreementDialog.setOnCancelListener(mOnCancelListener);
        mNetworkDialog = new NetworkDialog(context, mOnNetworkDialogListener);
        mNetworkDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Next is disabled by greying its text and clearing clickable; setEnabled is not used.
     */
    private void disableNextButton() {
        Resources res = mContext.getResources();
        mNextButton.setTextColor(res.getColor(R.color.confirm_button_text_disable_color));
        mNextButton.setClickable(false);
    }

    private void enableNextButton() {
        Resources res = mContext.getResources();
        mNextButton.setTextColor(res.getColor(R.color.confirm_button_text_color));
        mNextButton.setClickable(true);
    }

    /**
     * The mode selects the one- or two-button layout, and the message is shown as the dialog
     * title. The dialog is reconfigured and reused on each call.
     */
    private void showNetworkDialog(String msg, int mode) {
        if (mNetworkDialog != null) {
            mNetworkDialog.setMode(mode);
            mNetworkDialog.setTitle(msg);
            mNetworkDialog.show();
        }
    }

    private void showAgreementDialog() {
        if (mAgreementDialog != null) {
            mAgreementDialog.show();
        }
    }

    @Override
    public View getContentView() {
        return mRootView;
    }

    /**
     * Protected and re-queried on every call, so each check in Next's click handler may see a
     * different state.
     */
    protected int onCheckNetwork() {
        return NetworkManager.checkNetworkState(mContext);
    }

    /**
     * For each checked row, searches packageList for the row's package and, on the first match,
     * takes the CID at the same index and the app's display name. With packageList {a, b}, cidList
     * {c1, c2} and only row b checked, it sends {c2}. Rows with no match are skipped, and nothing
     * is broadcast if none match.
     */
    private void sendDownloadCidList() {
        ArrayList<String> downloadCidList = new ArrayList<String>();
        ArrayList<String> downloadNameList = new ArrayList<String>();
        for (int i = 0; i < mVegaAppAdapter.getCount(); i++) {
            if (mVegaAppAdapter.getChecked(i)) {
                VegaAppInfo listInfo = (VegaAppInfo) mVegaAppAdapter.getItem(i);
                for (int j = 0; j < packageList.size(); j++) {
                    if (listInfo.getAppPageckageName().equals(packageList.get(j))) {
                        downloadCidList.add(cidList.get(j));
                        downloadNameList.add(mContext.getResources().getString(listInfo.getAppName()));
                        break;
                    }
                }
            }
        }
        
        if (downloadCidList.size() > 0) {
            Intent oIntent = new Intent(Define.downloadCidRequest);
            oIntent.putExtra("downloadCidList", downloadCidList);
            oIntent.putExtra("downloadNameList", downloadNameList);
            mContext.sendBroadcast(oIntent);
        }
    }

    /**
     * Collects the package name of every checked row in list order. No broadcast is sent when no
     * row is checked.
     */
    private void sendDownloadPackageList() {
        ArrayList<String> downloadPackageList = new ArrayList<String>();
        for (int i = 0; i < mVegaAppAdapter.getCount(); i++) {
            if (mVegaAppAdapter.getChecked(i)) {
                VegaAppInfo listInfo = (VegaAppInfo) mVegaAppAdapter.getItem(i);
                downloadPackageList.add(listInfo.getAppPageckageName());
            }
        }

        if (downloadPackageList.size() > 0) {
            Intent oIntent = new Intent(Define.downloadPackageRequest);
            oIntent.putExtra("downloadPackageList", downloadPackageList);
            mContext.sendBroadcast(oIntent);
        }
    }

    /**
     * Puts the store's agreement text into this manager's agreement dialog.
     */
    public void setAgreementContext(String agreement, String gubun) {
        mAgreementDialog.setAgreementContext(mContext, agreement, gubun);
    }

    @Override
    public void setCallback(ViewCallback viewCallback) {
        mCallback = viewCallback;
    }

}
