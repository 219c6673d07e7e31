/*
 * Stand-in for the engine and server API: an array of objects.
 */
package com.esri.arcgis.system;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public interface IArray {
	/**
	 * @return the number of elements
	 */
	int getCount() throws IOException, AutomationException;

	/**
	 * @param index from 0
	 * @return the element at index
	 */
	Object getElement( int index ) throws IOException, AutomationException;
}
