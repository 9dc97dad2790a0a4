/*
 * Holds the constants shared by the setup wizard: the broadcast action names used to exchange
 * requests and responses with another app, the permission a response sender must hold, dialog type
 * codes, and three index-aligned arrays describing the preloaded apps.
 */
package com.almero.app.vegaapp.preinstall;

import com.almero.app.vegaappsetupwizard.R;

public final class Define {

	public static final boolean DEBUG = false;

	/**
	 * Actions ending in REQUEST are sent out by the wizard, and those ending in RESPONSE are the
	 * replies it listens for. PreInstallActivity sends cidListRequest and registers for the
	 * agreement and list responses.
	 */
	public static final String downloadCidRequest = "appsplay.intent.info.SETUPWIZARD_DOWNLOAD_CID_REQUEST";
	public static final String downloadPackageRequest = "appsplay.intent.info.SETUPWIZARD_DOWNLOAD_PACKAGE_REQUEST";
	public static final String agreementInfoRequest = "appsplay.intent.info.SETUPWIZARD_AGREEMENT_REQUEST";
	public static final String agreementInfoResponse = "appsplay.intent.info.SETUPWIZARD_AGREEMENT_RESPONSE";
	public static final String cidListRequest = "appsplay.intent.info.SETUPWIZARD_PRELOAD_LIST_REQUEST";
	public static final String cidListResponse = "appsplay.intent.info.SETUPWIZARD_PRELOAD_LIST_RESPONSE";
	// Only a sender holding this permission (the store, signed or privileged) reaches the response receiver.
	public static final String responsePermission = "com.almero.app.vegaappsetupwizard.permission.SETUPWIZARD_RESPONSE";

	/**
	 * Two distinct codes for choosing between a two-button and a one-button dialog.
	 */
	public static final int DIALOG_TWO_BUTTON = 0;
	public static final int DIALOG_ONE_BUTTON = 1;

	/**
	 * The three arrays are parallel, and each holds ten entries. Index i in packageName,
	 * applicationName and iconId describes the same app, so adding, removing or reordering an app
	 * needs the same change at the same position in all three.
	 */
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
		R.string.memo, // note pad
		R.string.emanual, // emanual
		R.string.todo, // to do
		R.string.thinkfree, // thinkfree
		R.string.calc, // calculator
		R.string.skydic, // dictionary
		R.string.skyservice, // skyservice
		R.string.dmb, // tdmb
		R.string.videoeditor, // video editor
		R.string.cloudlive, // cloudlive
	};

	public static int[] iconId = {
		R.drawable.memo,
		R.drawable.emanual,
		R.drawable.todo,
		R.drawable.thinkfree,
		R.drawable.calculator,         // calculator
		R.drawable.skydic,
		R.drawable.skyservice,
		R.drawable.dmb,
		R.drawable.videoeditor,
		R.drawable.cloudlive,        // cloudlive
	};
}
