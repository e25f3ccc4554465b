/*
 * Feeds small KML documents to Utils.extractZones and checks the zones it returns: how nested
 * folder names set class and type, which geometry type a placemark gets, and how coordinate tuples
 * become points and bounds.
 */
package com.alvedex.gpsairnavigator.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

/**
 * The KML rules that the airspaces rest on: folder class and type, geometry type, points and
 * bounds.
 */
@RunWith(RobolectricTestRunner.class)
public class ZonesParserTest {

    private static ArrayList<Zone> parse(String body) throws Exception {
        // The body is wrapped in a KML 2.2 Document and read as plain, unpacked KML.
        String kml = "<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>" + body + "</Document></kml>";
        return Utils.extractZones(new ByteArrayInputStream(kml.getBytes("UTF-8")), Utils.UNPACKED_KML);
    }

    private static String placemark(String name, String geometry) {
        return "<Placemark><name>" + name + "</name>" + geometry + "</Placemark>";
    }

    @Test
    public void deepestFolderClassOrTypeWinsUntilItsFolderCloses() throws Exception {
        // Three nested folders, CLASS C holding CLASS D holding DANGER, with one placemark at each
        // level and one outside them all.
        ArrayList<Zone> zones = parse("<Folder><name>CLASS C</name>"
                + "<Folder><name>CLASS D</name>"
                + "<Folder><name>DANGER</name>" + placemark("a", "") + "</Folder>"
                + placemark("b", "") + "</Folder>"
                + placemark("c", "") + "</Folder>"
                + placemark("d", ""));

        // a gets the inner CLASS D and DANGER; b, after DANGER closes, keeps CLASS D with no type;
        // c falls back to CLASS C; d, outside every folder, gets empty strings.
        String[][] expected = {{"a", "CLASS D", "DANGER"}, {"b", "CLASS D", ""}, {"c", "CLASS C", ""}, {"d", "", ""}};
        assertEquals(expected.length, zones.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], zones.get(i).getName());
            assertEquals(expected[i][0], expected[i][1], zones.get(i).getZoneClass());
            assertEquals(expected[i][0], expected[i][2], zones.get(i).getZoneType());
        }
    }

    @Test
    public void ringInsidePolygonKeepsPolygonAndInnerBoundaryAddsNoPoints() throws Exception {
        // The outer ring has 4 points and the inner ring 3; only the outer 4 are kept, and the
        // ring inside does not change the type from polygon.
        ArrayList<Zone> zones = parse(placemark("p", "<Polygon>"
                + "<outerBoundaryIs><LinearRing><coordinates>1,1 2,1 2,2 1,1</coordinates></LinearRing></outerBoundaryIs>"
                + "<innerBoundaryIs><LinearRing><coordinates>1.2,1.2 1.5,1.2 1.2,1.5</coordinates></LinearRing></innerBoundaryIs>"
                + "</Polygon>")
                + placemark("r", "<LinearRing><coordinates>1,1 2,1 2,2 1,1</coordinates></LinearRing>"));

        assertEquals(Zone.GEO_TYPE_POLYGON, zones.get(0).getGeometryType());
        assertEquals(4, zones.get(0).getGeopoints().size());
        // A LinearRing placemark on its own keeps the ring type.
        assertEquals(Zone.GEO_TYPE_LINEAR_RING, zones.get(1).getGeometryType());
    }

    @Test
    public void boundsComeFromThePointsAndBadTuplesAreSkipped() throws Exception {
        // Tuples are longitude,latitude with an optional third value, split by spaces or newlines;
        // x,40 and 5,abc are dropped, and 10,50,high is kept as latitude 50 and longitude 10,
        // leaving 12,51, 10,50 and 11,49.
        Zone zone = parse(placemark("l", "<LineString><coordinates>"
                + "12,51 x,40 5,abc 10,50,high\n11,49"
                + "</coordinates></LineString>")).get(0);

        assertEquals(3, zone.getGeopoints().size());
        assertEquals(50, zone.getGeopoints().get(1).getLatitude(), 0);
        assertEquals(10, zone.getGeopoints().get(1).getLongitude(), 0);
        // Minimums come from the kept points: latitudes 51, 50 and 49 give 49, and longitudes 12,
        // 10 and 11 give 10.
        assertEquals(49, zone.getMinLatitude(), 0);
        assertEquals(10, zone.getMinLongitude(), 0);
    }
}
