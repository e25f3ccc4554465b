/*
 * Supplies osmdroid map tiles rendered from a single Mapsforge map file.
 */
package com.alvedex.gpsairnavigator.util;

import java.io.File;

import org.osmdroid.mapsforge.MapsForgeTileModuleProvider;
import org.osmdroid.mapsforge.MapsForgeTileSource;
import org.osmdroid.tileprovider.IRegisterReceiver;
import org.osmdroid.tileprovider.MapTileProviderArray;
import org.osmdroid.tileprovider.modules.SqlTileWriter;

public class MapsForgeTileProvider extends MapTileProviderArray {
	public MapsForgeTileProvider(IRegisterReceiver pRegisterReceiver, File pMapsForgeFile) {
		super(MapsForgeTileSource.createFromFiles(new File[] {pMapsForgeFile}), pRegisterReceiver);
		// Adds the module that renders tiles from the source built by the super call, passing an
		// SqlTileWriter as its tile writer; getTileSource() returns that source, hence the cast.
		mTileProviderList.add(new MapsForgeTileModuleProvider(pRegisterReceiver, (MapsForgeTileSource) getTileSource(), new SqlTileWriter()));
	}
}
