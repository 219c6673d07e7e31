/*
 * Stand-in for the engine and server API: a folder of toolboxes.
 */
package com.esri.arcgis.geoprocessing;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public interface IToolboxWorkspace {
	/**
	 * @param name the toolbox's name, its file's name without ".tbx"
	 * @return the toolbox
	 */
	IGPToolbox openToolbox( String name ) throws IOException, AutomationException;
}
