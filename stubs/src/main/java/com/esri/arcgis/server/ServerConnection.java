/*
 * Stand-in for the engine and server API: a connection to the stand-in server, which runs in
 * this process for any host whose name is found.
 */
package com.esri.arcgis.server;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;
import java.net.InetAddress;

public class ServerConnection {
	private String host = null;

	/**
	 * Connects to the server on host; only the host's name is looked up.
	 * @param host
	 * @throws java.net.UnknownHostException when no host has that name
	 */
	public void connect( String host ) throws IOException, AutomationException {
		InetAddress.getByName( host );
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
