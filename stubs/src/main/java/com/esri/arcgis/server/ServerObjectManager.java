/*
 * Stand-in for the engine and server API: the server object manager, which hands out server
 * contexts. Objects created in a context are created in this process, and those that take the
 * context (a GeoProcessor) run under the server's own licence.
 */
package com.esri.arcgis.server;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public class ServerObjectManager {
	/**
	 * @param serverObjectManager what a ServerConnection's getServerObjectManager answered
	 */
	public ServerObjectManager( Object serverObjectManager ) {
	}

	/**
	 * @param serverObjectName the server object to use; empty for none
	 * @param type the type of the server object
	 * @return a new, empty server context
	 */
	public IServerContext createServerContext( String serverObjectName, String type ) throws IOException, AutomationException {
		return new IServerContext() {
			boolean released = false;

			public Object createObject( String clsid ) throws IOException, AutomationException {
				if ( released ) {
					throw new AutomationException( "The server context has been released." );
				}
				try {
					Class<?> arcClass = Class.forName( clsid );
					try {
						return arcClass.getConstructor( IServerContext.class ).newInstance( this );
					} catch ( NoSuchMethodException e ) {
						return arcClass.getConstructor().newInstance();
					}
				} catch ( ReflectiveOperationException e ) {
					throw new AutomationException( "Cannot create " + clsid + ": " + e );
				}
			}

			public void releaseContext() {
				released = true;
			}
		};
	}
}
