/*
 * Stand-in for the engine and server API: the Long data type, "Long" in a toolbox file.
 */
package com.esri.arcgis.geoprocessing;

public class GPLongType extends GPDataType {
	/**
	 * Creates the Long data type.
	 */
	public GPLongType() {
		super( "Long" );
	}
}
