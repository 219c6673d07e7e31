/*
 * Stand-in for the engine and server API: runs the tools of the toolboxes added to it. The
 * stand-in licence manager gives no licence, so one created in this process refuses to execute;
 * one created in a server context runs under the server's own licence.
 */
package com.esri.arcgis.geoprocessing;

import com.esri.arcgis.geodatabase.IGPValue;
import com.esri.arcgis.interop.AutomationException;
import com.esri.arcgis.server.IServerContext;
import com.esri.arcgis.system.IArray;
import com.esri.arcgis.system.IVariantArray;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GeoProcessor {
	// The server context this was created in; null in this process.
	private final IServerContext context;
	private final List<Toolbox> toolboxes = new ArrayList<Toolbox>();
	private final List<String> messages = new ArrayList<String>();

	/**
	 * Creates a geoprocessor in this process.
	 */
	public GeoProcessor() {
		this( null );
	}

	/**
	 * Creates a geoprocessor in a server context; IServerContext.createObject calls this.
	 * @param context
	 */
	public GeoProcessor( IServerContext context ) {
		this.context = context;
	}

	/**
	 * @return the class id that a server context creates this class by
	 */
	public static String getClsid() {
		return GeoProcessor.class.getName();
	}

	/**
	 * Reads a toolbox file, whose tools can then be run.
	 * @param path the toolbox file
	 */
	public void addToolbox( String path ) throws IOException, AutomationException {
		toolboxes.add( new Toolbox( new File( path ) ) );
	}

	/**
	 * @param tool
	 * @return the tool's name and its parameters' names, optional ones in braces
	 */
	public String usage( String tool ) throws IOException, AutomationException {
		IArray parameters = findTool( tool ).getParameterInfo();
		String usage = tool + "(";
		for ( int i = 0; i < parameters.getCount(); i++ ) {
			GPParameter parameter = (GPParameter) parameters.getElement( i );
			String name = parameter.getParameterType() == 1 ? "{" + parameter.getName() + "}" : parameter.getName();
			usage += ( i == 0 ? "" : ", " ) + name;
		}
		return usage + ")";
	}

	/**
	 * Runs a tool. Its messages are kept for getMessage, in place of those of the last run.
	 * @param tool
	 * @param values one IGPValue for each of the tool's parameters, in order
	 * @param cancelTracker null
	 * @throws AutomationException when there is no licence or a value is wrong
	 */
	public void execute( String tool, IVariantArray values, Object cancelTracker ) throws IOException, AutomationException {
		messages.clear();
		if ( context == null ) {
			messages.add( "ERROR: No product license is initialized, so " + tool + " cannot run." );
			throw new AutomationException( "No product license is initialized." );
		}
		IArray parameters = findTool( tool ).getParameterInfo();
		String executing = "Executing: " + tool;
		for ( int i = 0; i < parameters.getCount(); i++ ) {
			IGPValue value = (IGPValue) values.getElement( i );
			String error = ( (GPParameter) parameters.getElement( i ) ).check( value );
			if ( error != null ) {
				messages.add( "ERROR: " + error );
			}
			executing += " " + ( value.isEmpty() ? "#" : value.getAsText() );
		}
		if ( !messages.isEmpty() ) {
			throw new AutomationException( tool + " failed." );
		}
		messages.add( executing );
		messages.add( "Succeeded." );
	}

	/**
	 * @return the number of messages of the last run
	 */
	public int getMessageCount() throws IOException, AutomationException {
		return messages.size();
	}

	/**
	 * @param index from 0
	 * @return a message of the last run
	 */
	public String getMessage( int index ) throws IOException, AutomationException {
		return messages.get( index );
	}

	/**
	 * @param tool
	 * @return the tool from the first added toolbox that has it
	 */
	private IGPTool findTool( String tool ) throws IOException, AutomationException {
		for ( Toolbox toolbox : toolboxes ) {
			if ( toolbox.tools.containsKey( tool ) ) {
				return toolbox.openTool( tool );
			}
		}
		throw new AutomationException( "There is no tool \"" + tool + "\" in the added toolboxes." );
	}
}
