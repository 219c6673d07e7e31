/*
 * Stand-in for the engine and server API: the values a tool parameter may take.
 */
package com.esri.arcgis.geodatabase;

public interface IGPDomain {
}
