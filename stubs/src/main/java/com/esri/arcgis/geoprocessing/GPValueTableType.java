/*
 * Stand-in for the engine and server API: the ValueTable data type, "ValueTable" in a toolbox file.
 */
package com.esri.arcgis.geoprocessing;

public class GPValueTableType extends GPDataType {
	/**
	 * Creates the ValueTable data type.
	 */
	public GPValueTableType() {
		super( "ValueTable" );
	}
}
