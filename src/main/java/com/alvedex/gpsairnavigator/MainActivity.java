/*
 * Builds the main screen and ties together the map view, a list of the .map, .kml and .kmz files
 * in the app's external files folder, and a notes drawing panel. listFiles fills the list and
 * records each listed File in the files field in row order, and a row tap passes that File to
 * openFile. A .map file replaces the map's tile provider and zooms to the file's bounds. A KML or
 * KMZ file is parsed into zones that become Polygon, Polyline or Marker overlays.
 */
package com.alvedex.gpsairnavigator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.alvedex.gpsairnavigator.util.Geopoint;
import com.alvedex.gpsairnavigator.util.MapsForgeTileProvider;
import com.alvedex.gpsairnavigator.util.NoteView;
import com.alvedex.gpsairnavigator.util.Utils;
import com.alvedex.gpsairnavigator.util.Zone;

import org.osmdroid.mapsforge.MapsForgeTileSource;
import org.osmdroid.tileprovider.util.SimpleRegisterReceiver;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Main screen: the map, the list of the map and airspace files in the app's files folder, and the
 * notes panel. The options menu opens the notes panel and the settings screen.
 */
public class MainActivity extends Activity {

    /**
     * Holds one File per list row, added in the same pass and order as the titles given to the
     * adapter, so a row's position is its index here.
     */
    private final ArrayList<File> files = new ArrayList<>();
    private MapView mapView;
    private NoteView noteView;
    private View notesPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills InAppConfig's store key map; the start test checks two of its entries right after
        // launch.
        InAppConfig.init();
        // Prepares Mapsforge rendering before openFile can build a MapsForgeTileProvider for a
        // .map row.
        MapsForgeTileSource.createInstance(getApplication());
        setContentView(R.layout.main);

        mapView = findViewById(R.id.mapview);
        // The map shows the offline files only, so it downloads no tiles.
        mapView.setUseDataConnection(false);

        ListView lvFiles = findViewById(R.id.lvFiles);
        lvFiles.setAdapter(listFiles());
        // The position indexes files directly, which holds because listFiles adds to files and to
        // the titles together.
        lvFiles.setOnItemClickListener((parent, view, position, id) -> openFile(files.get(position)));

        notesPanel = findViewById(R.id.FLNOTES);
        noteView = findViewById(R.id.noteView);
        findViewById(R.id.btNotesUndo).setOnClickListener(v -> noteView.clearNotesUndo());
        findViewById(R.id.btNotesClear).setOnClickListener(v -> noteView.clearNotes());
        // Close only hides the panel, so the notes stay and show again when the menu reopens it.
        findViewById(R.id.btNotesClose).setOnClickListener(v -> notesPanel.setVisibility(View.GONE));
    }

    /**
     * One row for each .map, .kml and .kmz file of the files folder, in name order.
     */
    private CustomListAdapter listFiles() {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> subtitles = new ArrayList<>();
        ArrayList<Integer> icons = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        File[] found = getExternalFilesDir(null).listFiles();
        // listFiles gives null when the folder can't be listed; the adapter then gets empty lists
        // and the screen has no rows.
        if (found != null) {
            // Files sort by path, so within one folder by name: airspaces.kml, airspaces.kmz, then
            // lisbon.map.
            Arrays.sort(found);
            for (File file : found) {
                // Lower-casing makes the extension test ignore case, so TRACK.KMZ is listed as
                // airspace.
                String name = file.getName().toLowerCase();
                boolean map = name.endsWith(".map");
                if (!map && !name.endsWith(".kml") && !name.endsWith(".kmz"))
                    continue;
                files.add(file);
                titles.add(file.getName());
                subtitles.add(getString(map ? R.string.map : R.string.airspace));
                icons.add(map ? R.drawable.worldmap64red : R.drawable.airspace);
                // 0 marks a map row and 1 an airspace row; the list test shows the two get
                // different row and title colours.
                colors.add(map ? 0 : 1);
            }
        }
        return new CustomListAdapter(this, titles, subtitles, icons, colors);
    }

    private void openFile(File file) {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".map")) {
            MapsForgeTileProvider provider = new MapsForgeTileProvider(new SimpleRegisterReceiver(this), file);
            mapView.setTileProvider(provider);
            // The cast holds because the new provider serves a MapsForgeTileSource; zooming to its
            // bounds brings the file into view, and overlays already drawn stay on the map.
            mapView.zoomToBoundingBox(((MapsForgeTileSource) provider.getTileSource()).getBoundsOsmdroid(), false);
            return;
        }
        ArrayList<Zone> zones;
        // The stream is closed whether or not parsing succeeds; any exception, from reading or
        // parsing, shows the error toast and returns before an overlay is added, so a broken file
        // draws nothing.
        try (InputStream in = new FileInputStream(file)) {
            // The extension alone picks the format: .kmz is read as packed, anything else as plain
            // KML.
            zones = Utils.extractZones(in, name.endsWith(".kmz") ? Utils.PACKED_KMZ : Utils.UNPACKED_KML);
        } catch (Exception e) {
            Toast.makeText(this, R.string.errorparsing, Toast.LENGTH_LONG).show();
            return;
        }
        ArrayList<GeoPoint> all = new ArrayList<>();
        for (Zone zone : zones) {
            ArrayList<GeoPoint> points = new ArrayList<>();
            for (Geopoint gp : zone.getGeopoints())
                points.add(new GeoPoint(gp.getLatitude(), gp.getLongitude()));
            // A zone without points adds no overlay and does not count toward the zoom.
            if (points.isEmpty())
                continue;
            // Points count toward the bounds before the type is checked, so a zone of an unmatched
            // geometry type still widens the zoom though nothing of it is drawn.
            all.addAll(points);
            // trim drops the spaces left by an empty class and type: a zone named VOR with neither
            // gives "VOR", and LPR42 with CLASS D and RESTRICTED gives "LPR42 CLASS D RESTRICTED".
            String title = (zone.getName() + " " + zone.getZoneClass() + " " + zone.getZoneType()).trim();
            int type = zone.getGeometryType();
            // A LinearRing is drawn as a closed Polygon, the same as a Polygon; a Point uses only
            // its first point as the marker position.
            if (type == Zone.GEO_TYPE_POLYGON || type == Zone.GEO_TYPE_LINEAR_RING) {
                Polygon polygon = new Polygon(mapView);
                polygon.setPoints(points);
                polygon.setTitle(title);
                mapView.getOverlays().add(polygon);
            } else if (type == Zone.GEO_TYPE_LINE_STRING) {
                Polyline polyline = new Polyline(mapView);
                polyline.setPoints(points);
                polyline.setTitle(title);
                mapView.getOverlays().add(polyline);
            } else if (type == Zone.GEO_TYPE_POINT) {
                Marker marker = new Marker(mapView);
                marker.setPosition(points.get(0));
                marker.setTitle(title);
                mapView.getOverlays().add(marker);
            }
        }
        // Skipped when no zone had points, so the current view stays.
        if (!all.isEmpty())
            mapView.zoomToBoundingBox(BoundingBox.fromGeoPointsSafe(all), false);
        mapView.invalidate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btAction_settings) {
            startActivity(new Intent(this, UserSettings.class));
            return true;
        }
        if (item.getItemId() == R.id.tbNotes) {
            notesPanel.setVisibility(View.VISIBLE);
            return true;
        }
        // Items other than these two go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
