/*
 * Stand-in for the engine and server API: a data type of a tool parameter, known by its name in
 * a toolbox file. The data types that the API names extend it.
 */
package com.esri.arcgis.geoprocessing;

import com.esri.arcgis.geodatabase.IGPDataType;

class GPDataType implements IGPDataType {
	private final String name;

	/**
	 * @param name the type's name in a toolbox file
	 */
	GPDataType( String name ) {
		this.name = name;
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * @param name a type's name in a toolbox file
	 * @return the data type of that name; for a name the API names no type for, a type whose
	 * display name is the name
	 */
	static GPDataType forName( String name ) {
		GPDataType[] types = { new GPStringType(), new GPLongType(), new GPBooleanType(),
				new GPPointType(), new GPMultiValueType(), new GPValueTableType() };
		for ( GPDataType type : types ) {
			if ( type.name.equals( name ) ) {
				return type;
			}
		}
		return new GPDataType( name );
	}
}
