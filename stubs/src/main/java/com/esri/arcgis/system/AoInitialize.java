/*
 * Stand-in for the engine and server API: the licence manager. It has no licence to give and
 * refuses every product code and every extension, always.
 */
package com.esri.arcgis.system;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public class AoInitialize {
	// The status answered for every product and extension: not licensed.
	private static final int NOT_LICENSED = 30;

	/**
	 * @param productCode the product asked for
	 * @return the product's licence status, which is never 10 (available)
	 */
	public int isProductCodeAvailable( int productCode ) throws IOException, AutomationException {
		return NOT_LICENSED;
	}

	/**
	 * @param productCode the product to initialize
	 * @return the status, which is never a success: no product gets initialized
	 */
	public int initialize( int productCode ) throws IOException, AutomationException {
		return NOT_LICENSED;
	}

	/**
	 * @param extensionCode the extension to check out
	 * @return the status, which is never 70 (checked out)
	 */
	public int checkOutExtension( int extensionCode ) throws IOException, AutomationException {
		return NOT_LICENSED;
	}
}
