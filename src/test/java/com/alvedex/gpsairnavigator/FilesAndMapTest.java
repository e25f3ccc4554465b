/*
 * Tests the files list and the offline map through MainActivity with native graphics, so row icons
 * and rendered tiles have real pixels. startWith fills the files folder and launches; tapRow taps
 * a row by its title, and the airspace test and StartApp reuse both. One test reads each row's
 * texts and colours, one renders a tile straight from the map file's source, and one checks the
 * size and turn of the map container.
 */
package com.alvedex.gpsairnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvedex.gpsairnavigator.util.MapsForgeTileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.mapsforge.MapsForgeTileSource;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The files list and the offline map: the files folder's map and airspace files become rows, and
 * a map row shows its tiles.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilesAndMapTest {

    /** Puts the named test files and one unrelated file in the files folder, then starts the app. */
    static MainActivity startWith(String... names) throws IOException {
        // Files.copy throws when the target exists, so each name may be given once per test; the
        // sources are test resources under /files.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        for (String name : names)
            Files.copy(FilesAndMapTest.class.getResourceAsStream("/files/" + name), new File(dir, name).toPath());
        // This non-map file must not become a row, as the three-row count shows.
        Files.write(new File(dir, "readme.txt").toPath(), "not a map".getBytes());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void tapRow(MainActivity activity, String title) {
        ListView list = activity.findViewById(R.id.lvFiles);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter's item for a row is its title string, which is what is matched here.
            if (title.equals(list.getAdapter().getItem(i))) {
                // A real row view is built so the click reaches the activity's listener with that
                // position.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // Fails the test at once when no row has that title.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void listsOneRowForEachMapAndAirspaceFile() throws IOException {
        MainActivity activity = startWith("lisbon.map", "airspaces.kml", "airspaces.kmz");
        ListView list = activity.findViewById(R.id.lvFiles);

        assertEquals(3, list.getAdapter().getCount());
        // Rows follow name order; airspace rows have their own background, a blue title and a blue
        // icon, map rows a white background with a red title and icon.
        assertRow(list, 0, "airspaces.kml", "Airspace", 0xFFFFFA55, Color.BLUE, Color.rgb(30, 80, 210));
        assertRow(list, 1, "airspaces.kmz", "Airspace", 0xFFFFFA55, Color.BLUE, Color.rgb(30, 80, 210));
        assertRow(list, 2, "lisbon.map", "Map", Color.WHITE, Color.RED, Color.rgb(210, 30, 30));
    }

    private static void assertRow(ListView list, int position, String title, String subtitle, int background, int titleColor, int iconColor) {
        View row = list.getAdapter().getView(position, null, list);
        TextView titleView = row.findViewById(R.id.downloadsItem1);
        assertEquals(title, titleView.getText().toString());
        assertEquals(titleColor, titleView.getCurrentTextColor());
        assertEquals(subtitle, ((TextView) row.findViewById(R.id.downloadsItem2)).getText().toString());
        assertEquals(background, ((ColorDrawable) row.getBackground()).getColor());
        Bitmap icon = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.icon)).getDrawable()).getBitmap();
        // Only the icon's centre pixel is compared, with full opacity forced on the expected
        // colour.
        assertEquals(iconColor | 0xFF000000, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }

    @Test
    public void tappingAMapRowShowsItsTiles() throws IOException {
        MainActivity activity = startWith("lisbon.map");
        tapRow(activity, "lisbon.map");

        MapView map = activity.findViewById(R.id.mapview);
        assertTrue(map.getTileProvider() instanceof MapsForgeTileProvider);
        MapsForgeTileSource source = (MapsForgeTileSource) map.getTileProvider().getTileSource();
        // The source's bounds hold a point in Lisbon and, after openFile's zoom, the map centre.
        assertTrue(source.getBoundsOsmdroid().contains(38.73, -9.15));
        assertTrue(source.getBoundsOsmdroid().contains(map.getMapCenter()));

        int zoom = 13;
        // Tile column at zoom 13 is the longitude's 0 to 1 share of the world width times 2^13
        // tiles, truncated: -9.17 gives about 0.4745 × 8192 ≈ 3887.3, so column 3887.
        int x = (int) (MapView.getTileSystem().getX01FromLongitude(-9.17, true) * (1 << zoom));
        int y = (int) (MapView.getTileSystem().getY01FromLatitude(38.725, true) * (1 << zoom));
        // The tile is rendered directly from the source, so no background loading needs to be
        // awaited.
        Bitmap tile = ((BitmapDrawable) source.renderTile(MapTileIndex.getTileIndex(zoom, x, y))).getBitmap();
        Set<Integer> colors = new HashSet<>();
        for (int px = 0; px < tile.getWidth(); px += 8)
            for (int py = 0; py < tile.getHeight(); py += 8)
                colors.add(tile.getPixel(px, py));
        // Sampling every eighth pixel, more than one colour means features were drawn; a blank
        // tile gives a single colour.
        assertTrue("blank tile", colors.size() > 1);
    }

    @Test
    public void mapContainerIsTheScreenDiagonalSquareAndTurnsByTheBearing() throws IOException {
        MainActivity activity = startWith();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // A square whose side is the screen diagonal covers the whole screen at any turn; a 320 by
        // 470 screen gives hypot 568.6, so 568.
        int diagonal = (int) Math.hypot(dm.widthPixels, dm.heightPixels);

        RotatingLinearLayout container = activity.findViewById(R.id.LLMAP);
        assertEquals(diagonal, container.getWidth());
        assertEquals(diagonal, container.getHeight());

        List<Float> turns = new ArrayList<>();
        // The canvas records each rotate angle so the test can see how the container turns its
        // drawing.
        Canvas canvas = new Canvas(Bitmap.createBitmap(diagonal, diagonal, Bitmap.Config.ARGB_8888)) {
            @Override
            public void rotate(float degrees) {
                turns.add(degrees);
                super.rotate(degrees);
            }
        };
        container.setBearing(90);
        container.draw(canvas);
        // A bearing of 90 turns the drawing by -90 degrees, the opposite way.
        assertTrue(turns.contains(-90f));
    }
}
