/*
 * Stand-in for the engine and server API: a domain that lists the values a parameter may take.
 */
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public interface IGPCodedValueDomain extends IGPDomain {
	/**
	 * @return the number of values
	 */
	int getCodeCount() throws IOException, AutomationException;

	/**
	 * @param index from 0
	 * @return the value at index
	 */
	String getName( int index ) throws IOException, AutomationException;
}
