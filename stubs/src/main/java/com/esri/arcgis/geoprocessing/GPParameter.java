/*
 * Stand-in for the engine and server API: a parameter of a tool, made from its line in a toolbox
 * file, with a value that starts at its default.
 */
package com.esri.arcgis.geoprocessing;

import com.esri.arcgis.geodatabase.IGPCodedValueDomain;
import com.esri.arcgis.geodatabase.IGPDataType;
import com.esri.arcgis.geodatabase.IGPDomain;
import com.esri.arcgis.geodatabase.IGPValue;
import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class GPParameter {
	private final String name;
	private final String displayName;
	private final GPDataType dataType;
	private final boolean required;
	private final List<String> choices;
	private final Value value = new Value();

	/**
	 * @param fields the parameter's line in a toolbox file: tool name, parameter name, display
	 * name, data type, required or optional, default, choices separated by ';'
	 */
	GPParameter( String[] fields ) {
		name = fields[1];
		displayName = fields[2];
		dataType = GPDataType.forName( fields[3] );
		required = fields[4].equals( "required" );
		value.setAsText( fields[5] );
		choices = fields[6].isEmpty() ? Arrays.<String>asList() : Arrays.asList( fields[6].split( ";" ) );
	}

	/**
	 * @return true: the stand-in's parameters do not depend on each other
	 */
	public boolean isEnabled() throws IOException, AutomationException {
		return true;
	}

	/**
	 * @return the parameter's name
	 */
	public String getName() throws IOException, AutomationException {
		return name;
	}

	/**
	 * @return the parameter's name as it is shown
	 */
	public String getDisplayName() throws IOException, AutomationException {
		return displayName;
	}

	/**
	 * @return 0 for a required parameter, 1 for an optional one
	 */
	public int getParameterType() throws IOException, AutomationException {
		return required ? 0 : 1;
	}

	/**
	 * @return the parameter's choices, or null when it has none
	 */
	public IGPDomain getDomain() throws IOException, AutomationException {
		if ( choices.isEmpty() ) {
			return null;
		}
		return new IGPCodedValueDomain() {
			public int getCodeCount() {
				return choices.size();
			}

			public String getName( int index ) {
				return choices.get( index );
			}
		};
	}

	/**
	 * @return the parameter's value, which setAsText changes
	 */
	public IGPValue getValue() throws IOException, AutomationException {
		return value;
	}

	/**
	 * @return the parameter's data type
	 */
	public IGPDataType getDataType() throws IOException, AutomationException {
		return dataType;
	}

	/**
	 * The stand-in validates every parameter on each call, so this flag changes nothing.
	 * @param altered
	 */
	public void setAltered( boolean altered ) throws IOException, AutomationException {
	}

	/**
	 * The stand-in validates every parameter on each call, so this flag changes nothing.
	 * @param validated
	 */
	public void setHasBeenValidated( boolean validated ) throws IOException, AutomationException {
	}

	/**
	 * Checks a value by the parameter's rules: a required value is not empty, a Long value is an
	 * integer, and where there are choices the value, or each part of a multi-value, is one.
	 * @param value
	 * @return what is wrong with the value, naming the parameter, or null when it is fine
	 */
	String check( IGPValue value ) throws IOException, AutomationException {
		if ( value.isEmpty() ) {
			return required ? displayName + ": a value is required." : null;
		}
		String text = value.getAsText();
		for ( String part : dataType instanceof GPMultiValueType ? text.split( ";" ) : new String[] { text } ) {
			if ( dataType instanceof GPLongType ) {
				try {
					Long.parseLong( part );
				} catch ( NumberFormatException e ) {
					return displayName + ": " + part + " is not an integer.";
				}
			}
			if ( !choices.isEmpty() && !choices.contains( part ) ) {
				return displayName + ": " + part + " is not one of " + choices + ".";
			}
		}
		return null;
	}

	/**
	 * A parameter's value, kept as text; "#" and "" mean no value.
	 */
	private static class Value implements IGPValue {
		private String text = "";

		public boolean isEmpty() {
			return text.isEmpty();
		}

		public String getAsText() {
			return text;
		}

		public void setAsText( String text ) {
			this.text = text.equals( "#" ) ? "" : text;
		}
	}
}
