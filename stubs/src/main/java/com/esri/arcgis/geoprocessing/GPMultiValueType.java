/*
 * Stand-in for the engine and server API: the MultiValue data type, "MultiValue" in a toolbox file.
 */
package com.esri.arcgis.geoprocessing;

public class GPMultiValueType extends GPDataType {
	/**
	 * Creates the MultiValue data type.
	 */
	public GPMultiValueType() {
		super( "MultiValue" );
	}
}
