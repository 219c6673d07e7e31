/*
 * Stand-in for the engine and server API: the Point data type, "Point" in a toolbox file.
 */
package com.esri.arcgis.geoprocessing;

public class GPPointType extends GPDataType {
	/**
	 * Creates the Point data type.
	 */
	public GPPointType() {
		super( "Point" );
	}
}
