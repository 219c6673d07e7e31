/*
 * Stand-in for the engine and server API: the String data type, "String" in a toolbox file.
 */
package com.esri.arcgis.geoprocessing;

public class GPStringType extends GPDataType {
	/**
	 * Creates the String data type.
	 */
	public GPStringType() {
		super( "String" );
	}
}
