/*
 * Launches the app in Robolectric to check the main layout, the store keys that onCreate fills,
 * and the path from the settings menu item to a saved preference.
 */
package com.alvedex.gpsairnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Start and settings: the launcher shows its layout with billing configured, and the options
 * menu opens the settings screen, whose choices are kept.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startShowsMainLayoutAndFillsStoreKeys() {
        // setup drives the activity through create, start and resume, so onCreate has already run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(activity.<MapView>findViewById(R.id.mapview));
        assertNotNull(activity.findViewById(R.id.lvFiles));
        assertEquals(InAppConfig.GOOGLE_PLAY_KEY, InAppConfig.STORE_KEYS_MAP.get("com.google.play"));
        assertEquals(InAppConfig.APTOIDE_PUBLIC_KEY, InAppConfig.STORE_KEYS_MAP.get("cm.aptoide.pt"));
    }

    @Test
    public void settingsItemOpensUserSettingsAndKeepsAChoice() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.btAction_settings);
        // Clicking the item runs onOptionsItemSelected, and Robolectric records the Intent it
        // starts instead of opening the screen.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserSettings.class.getName(), started.getComponent().getClassName());

        // Building the settings activity from the recorded intent makes it start the same way a
        // real launch would.
        UserSettings settings = Robolectric.buildActivity(UserSettings.class, started).setup().get();
        ListView rows = settings.getListView();
        rows.performItemClick(null, 0, 0); // alt_unit, the first list
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(1); // Meters
        dialog.dismiss(); // the list closes its dialog through a view post that the test drives
        // Idling the main looper runs that post, so the dialog closes and the chosen value is
        // stored before the read below.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("m", PreferenceManager.getDefaultSharedPreferences(settings).getString("alt_unit", null));
    }
}
