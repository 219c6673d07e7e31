/*
 * Stand-in for the engine and server API: a tool of a toolbox.
 */
package com.esri.arcgis.geoprocessing;

import com.esri.arcgis.geodatabase.IGPMessages;
import com.esri.arcgis.interop.AutomationException;
import com.esri.arcgis.system.IArray;

import java.io.IOException;

public interface IGPTool {
	/**
	 * @return the tool's parameters, GPParameter objects in order, with their values
	 */
	IArray getParameterInfo() throws IOException, AutomationException;

	/**
	 * Checks the value of each parameter.
	 * @param parameters the tool's parameters, as getParameterInfo returns them
	 * @param updateValues true to let validation change values; the stand-in changes none
	 * @param environment the environment to validate in; null for the default
	 * @return one message for each parameter, with error code 0 where its value is fine
	 */
	IGPMessages validate( IArray parameters, boolean updateValues, Object environment ) throws IOException, AutomationException;
}
