/*
 * Stand-in for the engine and server API: opens a folder of toolbox files as a workspace.
 */
package com.esri.arcgis.geoprocessing;

import com.esri.arcgis.interop.AutomationException;

import java.io.File;
import java.io.IOException;

public class ToolboxWorkspaceFactory {
	/**
	 * Creates a factory.
	 */
	public ToolboxWorkspaceFactory() {
	}

	/**
	 * @param factory the factory object to use; the stand-in's factories are all alike
	 */
	public ToolboxWorkspaceFactory( Object factory ) {
	}

	/**
	 * @return the class id that a server context creates this class by
	 */
	public static String getClsid() {
		return ToolboxWorkspaceFactory.class.getName();
	}

	/**
	 * @param folder the folder that holds the toolbox files
	 * @param hWnd the parent window; 0 for none
	 * @return the workspace of the folder's toolboxes
	 */
	public IToolboxWorkspace openFromFile( final String folder, int hWnd ) throws IOException, AutomationException {
		if ( !new File( folder ).isDirectory() ) {
			throw new AutomationException( "There is no folder \"" + folder + "\"." );
		}
		return new IToolboxWorkspace() {
			public IGPToolbox openToolbox( String name ) throws IOException, AutomationException {
				return new Toolbox( new File( folder, name + ".tbx" ) );
			}
		};
	}
}
