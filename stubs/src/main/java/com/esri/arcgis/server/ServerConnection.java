/*
 * Stand-in for the engine and server API: a connection to the stand-in server, which runs in
 * this process whatever the host.
 */
package com.esri.arcgis.server;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public class ServerConnection {
	private String host = null;

	/**
	 * Connects to the server on host.
	 * @param host
	 */
	public void connect( String host ) throws IOException, AutomationException {
		this.host = host;
	}

	/**
	 * @return the server object manager of the connected server
	 */
	public Object getServerObjectManager() throws IOException, AutomationException {
		if ( host == null ) {
			throw new AutomationException( "Not connected to a server." );
		}
		return this;
	}
}
