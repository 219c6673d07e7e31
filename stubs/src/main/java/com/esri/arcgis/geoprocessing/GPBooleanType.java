/*
 * Stand-in for the engine and server API: the Boolean data type, "Boolean" in a toolbox file.
 */
package com.esri.arcgis.geoprocessing;

public class GPBooleanType extends GPDataType {
	/**
	 * Creates the Boolean data type.
	 */
	public GPBooleanType() {
		super( "Boolean" );
	}
}
