/*
 * Stand-in for the engine and server API: the engine lives in this process, so there is nothing
 * to load.
 */
package com.esri.arcgis.system;

public class EngineInitializer {
	/**
	 * Initializes the engine in this process.
	 */
	public static void initializeEngine() {
	}
}
