/*
 * Stand-in for the engine and server API: a toolbox.
 */
package com.esri.arcgis.geoprocessing;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public interface IGPToolbox {
	/**
	 * @param name the tool's name
	 * @return the tool, with fresh parameters whose values start at their defaults
	 */
	IGPTool openTool( String name ) throws IOException, AutomationException;
}
