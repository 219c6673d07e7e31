/*
 * Stand-in for the engine and server API: the data type of a tool parameter.
 */
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public interface IGPDataType {
	/**
	 * @return the type's name
	 */
	String getDisplayName() throws IOException, AutomationException;
}
