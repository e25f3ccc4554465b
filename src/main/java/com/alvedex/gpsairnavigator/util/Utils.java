package com.alvedex.gpsairnavigator.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class Utils {
	public static final int  UNPACKED_KML = 0;
	public static final int PACKED_KMZ = 1;
	
	/**
	 * UNPACKED_KML reads the stream as KML, and any other format value is treated as KMZ. Zones
	 * are returned in document order. The stream is not closed here.
	 */
	public static ArrayList<Zone> extractZones(InputStream input_stream, int format) throws ParserConfigurationException, SAXException, IOException {
		// --- create the parser factory ---
		SAXParserFactory sax_factory = SAXParserFactory.newInstance();
		sax_factory.setNamespaceAware(true);

		// --- create the parser ---
		// use the factory to take an instance of the parser
		SAXParser sax_parser = sax_factory.newSAXParser();

		// --- create the XML reader ---
		XMLReader xml_reader = sax_parser.getXMLReader();

		// --- do not resolve external entities ---
		try {
			// With both features off, the parser does not fetch files or URLs named by entities.
			// Readers that lack the features throw, and this step is then skipped.
			xml_reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xml_reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException ignored) {
			// reader does not support these features
		}

		// --- create the handler for the XML reader ---
		ZonesSaxHandler zones_handler = new ZonesSaxHandler();
		
		// --- feed handler to XML reader ---
		xml_reader.setContentHandler(zones_handler);
		
		InputStream kml_input;
		if (format == UNPACKED_KML)
			kml_input = input_stream;
		else
			kml_input = convertKMZ2KML(input_stream);
		// --- parse the XML source ---
		xml_reader.parse(new InputSource(kml_input));
		
		// --- read parsed data ---
		return zones_handler.getParsedData();
	}
	
	private static InputStream convertKMZ2KML(InputStream kmz_stream) throws IOException {
		ZipInputStream kml_stream = new ZipInputStream(kmz_stream);
		boolean kml_found = false;
		// Stops at the first entry whose name ends in ".kml" or ".KML". Other casings such as
		// ".Kml" are not matched.
		while (!kml_found) {
			ZipEntry entry = kml_stream.getNextEntry();
			if (entry == null)
				break;
			String entry_name = entry.getName();
			if (entry_name.endsWith(".kml")  ||  entry_name.endsWith(".KML"))
				kml_found = true;
		}
		// Covers an empty archive, a stream that is not a zip, and an archive with no KML entry.
		if (!kml_found)
			throw new IOException("Invalid KMZ file and/or .kml entry missing.");
		// The zip stream is left positioned at the KML entry, so reads return only that entry's
		// bytes and stop at its end.
		return kml_stream;
	}
}
