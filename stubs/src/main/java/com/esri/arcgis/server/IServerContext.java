/*
 * Stand-in for the engine and server API: a context on the server that objects are created in.
 */
package com.esri.arcgis.server;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public interface IServerContext {
	/**
	 * @param clsid the class id of the object to create
	 * @return a new object of that class, living in this context
	 */
	Object createObject( String clsid ) throws IOException, AutomationException;

	/**
	 * Ends the context; no object can be created in it afterwards.
	 */
	void releaseContext() throws IOException, AutomationException;
}
