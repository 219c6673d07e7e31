/*
 * Stand-in for the engine and server API: an IToolboxWorkspace over the workspace object it
 * wraps.
 */
package com.esri.arcgis.geoprocessing;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public class IToolboxWorkspaceProxy implements IToolboxWorkspace {
	private final IToolboxWorkspace workspace;

	/**
	 * @param workspace the workspace object to use, an IToolboxWorkspace
	 */
	public IToolboxWorkspaceProxy( Object workspace ) {
		this.workspace = (IToolboxWorkspace) workspace;
	}

	public IGPToolbox openToolbox( String name ) throws IOException, AutomationException {
		return workspace.openToolbox( name );
	}
}
