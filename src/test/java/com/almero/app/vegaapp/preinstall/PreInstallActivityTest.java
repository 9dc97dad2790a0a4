/*
 * Drives the pre-install activity under Robolectric on a 360x800 dp screen and checks its app
 * list, the Next button's state, the agreement dialog, and what Next or Skip does under each
 * network state. Before every test, launch() sets the activity up, grants the application the
 * response permission so that simulated store broadcasts are accepted, and drains the main looper.
 * Tests act through clicks on real views and broadcasts sent with app.sendBroadcast. They read the
 * results back from the shadow application's recorded broadcasts and started activities. Each
 * helper that touches the UI or sends a broadcast idles the main looper afterwards, so that its
 * effects are visible to the next assertion.
 */
package com.almero.app.vegaapp.preinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.almero.app.vegaappsetupwizard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fixed screen size matters because a ListView only creates child views for rows that fit, and
 * the tests reach all ten rows as children 0 to 9.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PreInstallActivityTest {
    /**
     * The action the leaving intent must carry, whether the flow ends through Next or through
     * Skip.
     */
    private static final String VAS = "com.almero.app.vas.preinstall";
    /**
     * Both fields are set afresh for every test by launch().
     */
    private PreInstallActivity activity;
    private Application app;

    @Before
    public void launch() {
        // setupActivity runs create, start and resume, so the list and the start-up preload-list
        // request exist before any test body runs.
        activity = Robolectric.setupActivity(PreInstallActivity.class);
        app = activity.getApplication();
        // The store's responses come from a sender that holds the response permission.
        shadowOf(app).grantPermissions(Define.responsePermission);
        // Runs the tasks queued while the activity started, so their effects are in place before
        // the first assertion.
        idle();
    }

    @Test
    public void listsTenCheckedRowsAndAsksForThePreloadList() {
        ListView list = activity.findViewById(R.id.vega_app_list_view);
        // Each row view holds the icon at child 0, the name at child 1 and the check box at child
        // 2, in the same order as Define's arrays; rowCheckBox relies on this layout too.
        assertEquals(10, list.getChildCount());
        for (int i = 0; i < 10; i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            assertEquals(activity.getString(Define.applicationName[i]), ((TextView) row.getChildAt(1)).getText().toString());
            // getCreatedFromResId proves the icon was loaded from the expected resource id, not
            // merely that some image is shown.
            assertEquals(Define.iconId[i], shadowOf(((ImageView) row.getChildAt(0)).getDrawable()).getCreatedFromResId());
            assertTrue(((CheckBox) row.getChildAt(2)).isChecked());
        }
        // Pins the tenth row to a fixed name that does not depend on Define's arrays.
        assertEquals("Cloud Live", ((TextView) ((ViewGroup) list.getChildAt(9)).getChildAt(1)).getText().toString());
        // Every row starts checked but the agreement box does not, so Next starts unusable.
        assertNextUsable(false);
        // Start-up sends exactly one broadcast. Later tests compare against this single-entry list
        // to show that nothing else was sent.
        assertEquals(Arrays.asList(Define.cidListRequest), sentActions());
    }

    @Test
    public void nextNeedsTheAgreementAndACheckedRow() {
        // Ticking the agreement alone is enough here, because all ten rows are still checked.
        click(R.id.agreement_check_box);
        assertNextUsable(true);
        // Unchecking rows 0 to 8 leaves only row 9 checked, and one checked row still keeps Next
        // usable.
        for (int i = 0; i < 9; i++) {
            rowCheckBox(i).performClick();
        }
        assertNextUsable(true);
        // With no row checked, Next is disabled even though the agreement is ticked. Rechecking
        // any row, here row 4, restores it, and unticking the agreement disables it again.
        rowCheckBox(9).performClick();
        assertNextUsable(false);
        rowCheckBox(4).performClick();
        assertNextUsable(true);
        click(R.id.agreement_check_box);
        assertNextUsable(false);
    }

    @Test
    public void agreementButtonAsksForTheTextAndShowsTheDialog() {
        click(R.id.agreement_show_btn);
        // Index 1, because index 0 is the preload-list request sent at start-up.
        assertEquals(Define.agreementInfoRequest, sentActions().get(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Until a response arrives, both dialog texts show the placeholder agreement string.
        assertAgreementTexts(dialog, activity.getString(R.string.agreement), activity.getString(R.string.agreement));
    }

    @Test
    public void agreementResponsePutsItsTextIntoTheMatchingView() {
        click(R.id.agreement_show_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = activity.getString(R.string.agreement);
        // Without the response permission the broadcast is ignored, so the forged text must not
        // reach either view.
        shadowOf(app).denyPermissions(Define.responsePermission);
        receiveAgreement("Forged", "AP_PV01");
        assertAgreementTexts(dialog, text, text);
        shadowOf(app).grantPermissions(Define.responsePermission);
        // The gubuns value chooses the view: AP_PV01 fills the use text and AP_PV10 the personal
        // text. An unknown value such as AP_XX99 changes neither view.
        receiveAgreement("Terms of use", "AP_PV01");
        assertAgreementTexts(dialog, "Terms of use", text);
        receiveAgreement("Personal data", "AP_PV10");
        assertAgreementTexts(dialog, "Terms of use", "Personal data");
        receiveAgreement("Other", "AP_XX99");
        assertAgreementTexts(dialog, "Terms of use", "Personal data");
        // An empty agreement text replaces both views with the failure message, even though gubuns
        // names only one of them.
        receiveAgreement("", "AP_PV01");
        String failed = activity.getString(R.string.agreement_failed);
        assertAgreementTexts(dialog, failed, failed);
    }

    @Test
    public void agreeTicksTheBoxOnlyWithACheckedRowAndEveryCloseResetsTheText() {
        String text = activity.getString(R.string.agreement);
        // All rows are unchecked first, so pressing Agree in the dialog cannot tick the agreement
        // box.
        for (int i = 0; i < 10; i++) {
            rowCheckBox(i).performClick();
        }
        Dialog dialog = openAgreementWith("Terms of use");
        // Agree closes the dialog. With no row checked it leaves the box unticked, and closing
        // also resets both texts to the placeholder.
        dialog.findViewById(R.id.network_noti_info_positive_btn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(((CheckBox) activity.findViewById(R.id.agreement_check_box)).isChecked());
        assertAgreementTexts(dialog, text, text);

        // With one row checked again, Agree ticks the box, and that row together with the ticked
        // box makes Next usable.
        rowCheckBox(0).performClick();
        openAgreementWith("Terms of use").findViewById(R.id.network_noti_info_positive_btn).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.agreement_check_box)).isChecked());
        assertNextUsable(true);

        // The negative button closes the dialog with the same text reset as Agree.
        openAgreementWith("Terms of use").findViewById(R.id.network_noti_info_negative_btn).performClick();
        assertFalse(dialog.isShowing());
        assertAgreementTexts(dialog, text, text);

        // onBackPressed is called on the dialog directly and no helper idles after it, so the test
        // drains the looper itself before checking.
        openAgreementWith("Terms of use").onBackPressed();
        idle();
        assertFalse(dialog.isShowing());
        assertAgreementTexts(dialog, text, text);
    }

    @Test
    public void nextOnWifiDownloadsTheCheckedPackagesAndFinishes() {
        // Wi-Fi and mobile are both connected. With Wi-Fi up, no data-usage dialog appears and
        // Next downloads at once.
        network(true, true);
        // Unchecking row 1 means the request must carry every package name except
        // Define.packageName[1].
        rowCheckBox(1).performClick();
        agreeAndNext();
        Intent download = lastBroadcast();
        assertEquals(Define.downloadPackageRequest, download.getAction());
        // The expected list is all package names in row order with index 1 removed, so ten names
        // become nine.
        List<String> expected = new ArrayList<>(Arrays.asList(Define.packageName));
        expected.remove(1);
        assertEquals(expected, download.getStringArrayListExtra("downloadPackageList"));
        assertFinishedTowardsVas();
    }

    @Test
    public void nextAfterThePreloadListDownloadsTheMatchingCids() {
        // Wi-Fi only, so Next goes straight to downloading.
        network(true, false);
        // The response pairs cid i with packagename i. Only a pair whose package is one of the
        // rows can be used, so c-other with com.example.other matches nothing.
        Intent list = new Intent(Define.cidListResponse);
        list.putStringArrayListExtra("cid", new ArrayList<>(Arrays.asList("c-memo", "c-other", "c-calc")));
        list.putStringArrayListExtra("packagename", new ArrayList<>(Arrays.asList(
                Define.packageName[0], "com.example.other", Define.packageName[4])));
        app.sendBroadcast(list);
        idle();
        // Row 4 is unchecked, so of the two matching pairs only c-memo, for packageName[0],
        // remains. The name list carries Memo at the same position.
        rowCheckBox(4).performClick();
        agreeAndNext();
        Intent download = lastBroadcast();
        assertEquals(Define.downloadCidRequest, download.getAction());
        assertEquals(Arrays.asList("c-memo"), download.getStringArrayListExtra("downloadCidList"));
        assertEquals(Arrays.asList("Memo"), download.getStringArrayListExtra("downloadNameList"));
        // Once a preload list has arrived, Next sends the cid request in place of the package
        // request.
        assertFalse(sentActions().contains(Define.downloadPackageRequest));
        assertFinishedTowardsVas();
    }

    @Test
    public void nextOnMobileDataAsksFirstThenOpensWifiSettingsOrDownloads() {
        // Mobile data only, so Next first shows a confirmation with the Wi-Fi button and divider
        // visible.
        network(false, true);
        agreeAndNext();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.data_network_confirm_noti),
                ((TextView) dialog.findViewById(R.id.network_noti_info)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.network_noti_info_wifi_btn).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.network_noti_info_divider).getVisibility());

        // The Wi-Fi button opens the system Wi-Fi settings and leaves the activity running, so
        // Next can be pressed again.
        dialog.findViewById(R.id.network_noti_info_wifi_btn).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());

        click(R.id.next_btn);
        // Confirming on the data-usage dialog then downloads the checked packages and leaves.
        dialog.findViewById(R.id.network_noti_info_confirm_btn).performClick();
        assertEquals(Define.downloadPackageRequest, lastBroadcast().getAction());
        assertFinishedTowardsVas();
    }

    @Test
    public void nextWithoutNetworkOnlyTellsSo() {
        // With no network, the same dialog layout shows the network message and hides the Wi-Fi
        // button and divider.
        network(false, false);
        agreeAndNext();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.network_noti),
                ((TextView) dialog.findViewById(R.id.network_noti_info)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.network_noti_info_wifi_btn).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.network_noti_info_divider).getVisibility());
        dialog.findViewById(R.id.network_noti_info_confirm_btn).performClick();
        assertFalse(dialog.isShowing());
        // Confirm only closes the dialog: nothing beyond the start-up request is broadcast, no
        // activity is started, and the screen stays.
        assertEquals(Arrays.asList(Define.cidListRequest), sentActions());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void skipLeavesWithoutDownloading() {
        // Skip broadcasts nothing new, yet it starts the next step and disables the app just as a
        // completed Next does.
        click(R.id.skip_btn);
        assertEquals(Arrays.asList(Define.cidListRequest), sentActions());
        assertFinishedTowardsVas();
    }

    /**
     * Runs everything queued on the main looper, so posted work and broadcast delivery take effect
     * before the next assertion.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Rows are reached as ListView children, so only rows that are laid out can be used; child 2
     * of a row is its check box.
     */
    private CheckBox rowCheckBox(int row) {
        ListView list = activity.findViewById(R.id.vega_app_list_view);
        return (CheckBox) ((ViewGroup) list.getChildAt(row)).getChildAt(2);
    }

    private void agreeAndNext() {
        click(R.id.agreement_check_box);
        click(R.id.next_btn);
    }

    /**
     * Next is a TextView whose clickability and text colour both follow whether it is usable, so
     * the two are checked together.
     */
    private void assertNextUsable(boolean usable) {
        TextView next = activity.findViewById(R.id.next_btn);
        assertEquals(usable, next.isClickable());
        int color = usable ? R.color.confirm_button_text_color : R.color.confirm_button_text_disable_color;
        assertEquals(activity.getColor(color), next.getCurrentTextColor());
    }

    /**
     * Installs fixed states for both network types on the shadow connectivity manager, and the
     * activity's later queries see these states.
     */
    private void network(boolean wifi, boolean mobile) {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, networkInfo(ConnectivityManager.TYPE_WIFI, wifi));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, networkInfo(ConnectivityManager.TYPE_MOBILE, mobile));
    }

    /**
     * A connected network gets CONNECTED for both its detailed and its coarse state, and any other
     * gets DISCONNECTED. The subtype is 0 and the info is marked available.
     */
    private static NetworkInfo networkInfo(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /**
     * Simulates the store's agreement response: the text goes in agreements and the target view is
     * chosen by gubuns.
     */
    private void receiveAgreement(String text, String gubun) {
        Intent response = new Intent(Define.agreementInfoResponse);
        response.putExtra("agreements", text);
        response.putExtra("gubuns", gubun);
        app.sendBroadcast(response);
        idle();
    }

    /**
     * Opens the dialog, fills the use text through a permitted response, and returns the newest
     * dialog.
     */
    private Dialog openAgreementWith(String text) {
        click(R.id.agreement_show_btn);
        receiveAgreement(text, "AP_PV01");
        return ShadowDialog.getLatestDialog();
    }

    private static void assertAgreementTexts(Dialog dialog, String use, String personal) {
        assertEquals(use, ((TextView) dialog.findViewById(R.id.use_agree_info)).getText().toString());
        assertEquals(personal, ((TextView) dialog.findViewById(R.id.personal_agree_info)).getText().toString());
    }

    /**
     * Actions of every broadcast the application has sent since launch, in the order they were
     * sent.
     */
    private List<String> sentActions() {
        List<String> actions = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            actions.add(sent.getAction());
        }
        return actions;
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Throws an index error if no broadcast was sent.
        return sent.get(sent.size() - 1);
    }

    /**
     * A finished flow must have started an activity with the VAS action, be finishing, and have
     * set the application's own enabled state to disabled.
     */
    private void assertFinishedTowardsVas() {
        assertEquals(VAS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getApplicationEnabledSetting(app.getPackageName()));
    }
}
