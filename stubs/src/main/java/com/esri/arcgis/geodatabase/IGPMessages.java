/*
 * Stand-in for the engine and server API: the messages of a tool's validation, one for each parameter.
 */
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public interface IGPMessages {
	/**
	 * @param index the parameter's index
	 * @return the message for that parameter
	 */
	IGPMessage getMessage( int index ) throws IOException, AutomationException;
}
