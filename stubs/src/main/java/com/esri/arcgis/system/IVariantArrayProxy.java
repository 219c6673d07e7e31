/*
 * Stand-in for the engine and server API: an IVariantArray over the array object it wraps.
 */
package com.esri.arcgis.system;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public class IVariantArrayProxy implements IVariantArray {
	private final IVariantArray array;

	/**
	 * @param array the array object to use, an IVariantArray
	 */
	public IVariantArrayProxy( Object array ) {
		this.array = (IVariantArray) array;
	}

	public void add( Object value ) throws IOException, AutomationException {
		array.add( value );
	}

	public int getCount() throws IOException, AutomationException {
		return array.getCount();
	}

	public Object getElement( int index ) throws IOException, AutomationException {
		return array.getElement( index );
	}
}
