/*
 * Stand-in for the engine and server API: the array of values handed to a tool.
 */
package com.esri.arcgis.system;

import java.util.ArrayList;
import java.util.List;

public class VarArray implements IVariantArray {
	private final List<Object> elements = new ArrayList<Object>();

	/**
	 * @return the class id that a server context creates this class by
	 */
	public static String getClsid() {
		// Class name here, unlike ArcObjects, which returns a GUID string.
		return VarArray.class.getName();
	}

	public void add( Object value ) {
		elements.add( value );
	}

	public int getCount() {
		return elements.size();
	}

	public Object getElement( int index ) {
		return elements.get( index );
	}
}
