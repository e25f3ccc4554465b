/*
 * Shows the settings screen built from the usersettings XML resource. The preference framework
 * saves edited values to the default shared preferences, which onCreate also stores in the
 * preferences field.
 */
package com.alvedex.gpsairnavigator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class UserSettings extends PreferenceActivity {

    public SharedPreferences preferences;
    public Preference customPref;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.usersettings);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);


    }

}
