/*
 * Stand-in for the engine and server API: the exception its methods throw when a call fails.
 */
package com.esri.arcgis.interop;

import java.io.IOException;

public class AutomationException extends IOException {
	private static final long serialVersionUID = 1L;

	/**
	 * @param message what went wrong
	 */
	public AutomationException( String message ) {
		super( message );
	}
}
