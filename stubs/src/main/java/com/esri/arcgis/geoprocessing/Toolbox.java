/*
 * Stand-in for the engine and server API: a toolbox, read from its file. The file holds one
 * parameter a line, fields separated by '|': tool name | parameter name | display name |
 * data type | required or optional | default (may be empty) | choices separated by ';' (may be
 * empty). Lines that start with # are comments.
 */
package com.esri.arcgis.geoprocessing;

import com.esri.arcgis.geodatabase.IGPMessage;
import com.esri.arcgis.geodatabase.IGPMessages;
import com.esri.arcgis.interop.AutomationException;
import com.esri.arcgis.system.IArray;
import com.esri.arcgis.system.VarArray;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Toolbox implements IGPToolbox {
	// The parameter lines of each tool, split into fields, in the file's order.
	final Map<String, List<String[]>> tools = new LinkedHashMap<String, List<String[]>>();

	/**
	 * Reads a toolbox file.
	 * @param file
	 */
	Toolbox( File file ) throws IOException, AutomationException {
		if ( !file.isFile() ) {
			throw new AutomationException( "There is no toolbox \"" + file + "\"." );
		}
		for ( String line : Files.readAllLines( file.toPath(), StandardCharsets.UTF_8 ) ) {
			if ( line.trim().isEmpty() || line.startsWith( "#" ) ) {
				continue;
			}
			String[] fields = line.split( "\\|", -1 );
			for ( int i = 0; i < fields.length; i++ ) {
				fields[i] = fields[i].trim();
			}
			if ( !tools.containsKey( fields[0] ) ) {
				tools.put( fields[0], new ArrayList<String[]>() );
			}
			tools.get( fields[0] ).add( fields );
		}
	}

	public IGPTool openTool( String name ) throws IOException, AutomationException {
		if ( !tools.containsKey( name ) ) {
			throw new AutomationException( "There is no tool \"" + name + "\" in the toolbox." );
		}
		final VarArray parameters = new VarArray();
		for ( String[] fields : tools.get( name ) ) {
			parameters.add( new GPParameter( fields ) );
		}
		return new IGPTool() {
			public IArray getParameterInfo() {
				return parameters;
			}

			public IGPMessages validate( IArray values, boolean updateValues, Object environment ) throws IOException, AutomationException {
				final List<IGPMessage> messages = new ArrayList<IGPMessage>();
				for ( int i = 0; i < values.getCount(); i++ ) {
					GPParameter parameter = (GPParameter) values.getElement( i );
					messages.add( new Message( parameter.check( parameter.getValue() ) ) );
				}
				return new IGPMessages() {
					public IGPMessage getMessage( int index ) {
						return messages.get( index );
					}
				};
			}
		};
	}

	/**
	 * A validation message: an error when there is something wrong, else informational.
	 */
	private static class Message implements IGPMessage {
		// What is wrong, or null when nothing is.
		private final String error;

		Message( String error ) {
			this.error = error;
		}

		public int getErrorCode() {
			return error == null ? 0 : 1;
		}

		public boolean isInformational() {
			return error == null;
		}

		public boolean isError() {
			return error != null;
		}

		public boolean isWarning() {
			return false;
		}

		public boolean isAbort() {
			return false;
		}

		public String getDescription() {
			return error == null ? "The value is valid." : error;
		}
	}
}
