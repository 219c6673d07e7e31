/*
 * Stand-in for the engine and server API: a message of a tool's validation.
 */
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

public interface IGPMessage {
	/**
	 * @return 0 when nothing is wrong
	 */
	int getErrorCode() throws IOException, AutomationException;

	/**
	 * @return true for an informational message
	 */
	boolean isInformational() throws IOException, AutomationException;

	/**
	 * @return true for an error message
	 */
	boolean isError() throws IOException, AutomationException;

	/**
	 * @return true for a warning message
	 */
	boolean isWarning() throws IOException, AutomationException;

	/**
	 * @return true for a fatal message
	 */
	boolean isAbort() throws IOException, AutomationException;

	/**
	 * @return what the message says
	 */
	String getDescription() throws IOException, AutomationException;
}
