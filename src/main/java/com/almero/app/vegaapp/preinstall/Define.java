package com.almero.app.vegaapp.preinstall;

import com.almero.res.R;

public final class Define {

	public static final boolean DEBUG = false;

	public static final String downloadCidRequest = "appsplay.intent.info.SETUPWIZARD_DOWNLOAD_CID_REQUEST";
	public static final String downloadPackageRequest = "appsplay.intent.info.SETUPWIZARD_DOWNLOAD_PACKAGE_REQUEST";
	public static final String agreementInfoRequest = "appsplay.intent.info.SETUPWIZARD_AGREEMENT_REQUEST";
	public static final String agreementInfoResponse = "appsplay.intent.info.SETUPWIZARD_AGREEMENT_RESPONSE";
	public static final String cidListRequest = "appsplay.intent.info.SETUPWIZARD_PRELOAD_LIST_REQUEST";
	public static final String cidListResponse = "appsplay.intent.info.SETUPWIZARD_PRELOAD_LIST_RESPONSE";

	public static final int DIALOG_TWO_BUTTON = 0;
	public static final int DIALOG_ONE_BUTTON = 1;

	public static String[] packageName = {
		"com.almero.app.notepad",
		"com.almero.app.emanual",
		"com.almero.app.skytodo",
		"com.tf.thinkdroid.almero",
		"com.almero.app.calculator",
		"com.diotek.diodict3.phone.almero.skydict",
		"com.almero.app.skyservice",
		"com.omnitel.android.dmb",
		"com.android.videoeditor",
		"com.almero.app.cloudlive"
	};

	public static int[] applicationName = {
		R.drawable.bbg_r17_all, // note pad
		R.drawable.black_btn_radio_n, // emanual
		R.drawable.black_btn_radio_s, // to do
		R.drawable.black_check_d, // thinkfree
		R.drawable.black_check_n, // calculator
		R.drawable.black_check_s, // dictionary
		R.drawable.black_delete_d, // skyservice
		R.drawable.black_delete_n, // tdmb
		R.drawable.black_delete_s, // video editor
		R.drawable.black_rearrage_d, // cloudlive
	};

	public static int[] iconId = {
		com.almero.app.vegaappsetupwizard.R.drawable.memo,
		com.almero.app.vegaappsetupwizard.R.drawable.emanual,
		com.almero.app.vegaappsetupwizard.R.drawable.todo,
		com.almero.app.vegaappsetupwizard.R.drawable.thinkfree,
		R.style.SkyListView_Info_Saturn,         // calculator
		com.almero.app.vegaappsetupwizard.R.drawable.skydic,
		com.almero.app.vegaappsetupwizard.R.drawable.skyservice,
		com.almero.app.vegaappsetupwizard.R.drawable.dmb,
		com.almero.app.vegaappsetupwizard.R.drawable.videoeditor,
		R.style.SkyListView_Item_Black,        // cloudlive
	};
}
