/*
 * Stand-in for the engine and server API: the stand-in server runs in this process and signs in
 * anyone.
 */
package com.esri.arcgis.system;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public class ServerInitializer {
	/**
	 * Sets the credentials for the server connections that follow; the stand-in accepts any.
	 * @param domain
	 * @param userName
	 * @param password
	 */
	public void initializeServer( String domain, String userName, String password ) throws IOException, AutomationException {
	}
}
