/*
 * Checks airspace rows end to end through MainActivity, reusing FilesAndMapTest's startWith and
 * tapRow, and compares each overlay's class name and title with an expected list.
 */
package com.alvedex.gpsairnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayWithIW;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Airspaces: tapping a KML or KMZ row draws its zones, titled with the class and type of their
 * folders; a file that can't be read says so and draws nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AirspacesTest {

    /**
     * Overlays in the order openFile adds them; the Ring entry shows a LinearRing drawn as a
     * Polygon, and the VOR entry a title with no class or type.
     */
    private static final List<String> ZONES = Arrays.asList(
            "Polygon LPR42 CLASS D RESTRICTED",
            "Polyline Corridor CLASS D RESTRICTED",
            "Polygon Ring CLASS D",
            "Marker VOR");

    /**
     * The cast holds for Polygon, Polyline and Marker, the only overlays openFile adds, and all of
     * them carry a title.
     */
    private static List<String> drawn(MainActivity activity) {
        List<String> drawn = new ArrayList<>();
        for (Overlay overlay : activity.<MapView>findViewById(R.id.mapview).getOverlays())
            drawn.add(overlay.getClass().getSimpleName() + " " + ((OverlayWithIW) overlay).getTitle());
        return drawn;
    }

    @Test
    public void kmlAndKmzRowsDrawTheSameZones() throws IOException {
        MainActivity activity = FilesAndMapTest.startWith("airspaces.kml", "airspaces.kmz");
        FilesAndMapTest.tapRow(activity, "airspaces.kml");
        assertEquals(ZONES, drawn(activity));

        // A fresh activity starts with an empty map, so the KMZ's zones are checked alone; both
        // files are still in the folder from the first start, and naming them again would fail
        // because Files.copy does not overwrite.
        activity = FilesAndMapTest.startWith();
        FilesAndMapTest.tapRow(activity, "airspaces.kmz");
        assertEquals(ZONES, drawn(activity));
    }

    @Test
    public void unreadableFilesShowTheErrorAndDrawNothing() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // No test resource holds plain text, so this KML that is not XML at all is written here.
        Files.write(new File(dir, "text.kml").toPath(), "not xml".getBytes());
        MainActivity activity = FilesAndMapTest.startWith("broken.kmz");
        String error = activity.getString(R.string.errorparsing);

        for (String name : new String[] {"broken.kmz", "text.kml"}) {
            // Clearing the toasts makes the latest toast the one from this tap.
            ShadowToast.reset();
            FilesAndMapTest.tapRow(activity, name);
            assertEquals(name, error, ShadowToast.getTextOfLatestToast());
            assertTrue(name, drawn(activity).isEmpty());
        }
    }
}
