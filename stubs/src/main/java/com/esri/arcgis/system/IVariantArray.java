/*
 * Stand-in for the engine and server API: an array that values are appended to.
 */
package com.esri.arcgis.system;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public interface IVariantArray extends IArray {
	/**
	 * Appends a value.
	 * @param value
	 */
	void add( Object value ) throws IOException, AutomationException;
}
