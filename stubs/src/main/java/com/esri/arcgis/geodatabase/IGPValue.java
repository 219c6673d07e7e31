/*
 * Stand-in for the engine and server API: the value of a tool parameter. The text "#" means no value.
 */
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public interface IGPValue {
	/**
	 * @return true when there is no value
	 */
	boolean isEmpty() throws IOException, AutomationException;

	/**
	 * @return the value as text; empty when there is no value
	 */
	String getAsText() throws IOException, AutomationException;

	/**
	 * @param text the new value; "#" leaves the value empty
	 */
	void setAsText( String text ) throws IOException, AutomationException;
}
