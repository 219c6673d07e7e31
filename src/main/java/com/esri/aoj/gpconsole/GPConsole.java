package com.esri.aoj.gpconsole;

import com.esri.arcgis.geodatabase.IGPCodedValueDomain;
import com.esri.arcgis.geodatabase.IGPDataType;
import com.esri.arcgis.geodatabase.IGPDomain;
import com.esri.arcgis.geodatabase.IGPMessage;
import com.esri.arcgis.geodatabase.IGPValue;
import com.esri.arcgis.geoprocessing.GPBooleanType;
import com.esri.arcgis.geoprocessing.GPLongType;
import com.esri.arcgis.geoprocessing.GPMultiValueType;
import com.esri.arcgis.geoprocessing.GPParameter;
import com.esri.arcgis.geoprocessing.GPPointType;
import com.esri.arcgis.geoprocessing.GPStringType;
import com.esri.arcgis.geoprocessing.GPValueTableType;
import com.esri.arcgis.geoprocessing.GeoProcessor;
import com.esri.arcgis.geoprocessing.IGPTool;
import com.esri.arcgis.geoprocessing.IGPToolbox;
import com.esri.arcgis.geoprocessing.IToolboxWorkspace;
import com.esri.arcgis.geoprocessing.IToolboxWorkspaceProxy;
import com.esri.arcgis.geoprocessing.ToolboxWorkspaceFactory;
import com.esri.arcgis.interop.AutomationException;
import com.esri.arcgis.server.IServerContext;
import com.esri.arcgis.server.ServerConnection;
import com.esri.arcgis.server.ServerObjectManager;
import com.esri.arcgis.system.AoInitialize;
import com.esri.arcgis.system.EngineInitializer;
import com.esri.arcgis.system.IArray;
import com.esri.arcgis.system.IVariantArray;
import com.esri.arcgis.system.IVariantArrayProxy;
import com.esri.arcgis.system.ServerInitializer;
import com.esri.arcgis.system.VarArray;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;

public class GPConsole {
	ArcGISFactory factory = null;    
	IServerContext context = null;
	// The one reader over System.in, made in main and shared by every prompt.
	static BufferedReader in = null;

	/**
	 * This sample is a generic Java command-line client for running Geoprocessing tools
	 * It can run geoprocessing tools in various contexts. If a context is not specified, this code will prompt the user for one
	 * 
	 * The possible contexts are:
	 * 1. ArcGIS Engine [Arguments - tool, inputs]
	 * 2. ArcGIS Server [Arguments - tool, inputs, server-info (host, domain, username and password)]
	 * 	
	 * @param args Optional. Arguments possible:
	 * -? - this message
	 * -context [engine|server] [Optional. Context in which to run tool]
	 * -h [e.g. -h localhost]		[Optional. hostname of server. ]
	 * -u 			[Optional. username used to connect to server]
	 * -p 			[Optional. in conjunction with -u]
	 * -d [e.g. -d ARCGISJADOM]     [Optional. domain of the server]
	 *
	 * -tbpath [e.g. -tbpath c:\arcgis\arctoolbox\toolboxes]	[Optional. Folder of toolbox]
	 * -toolbox [e.g. -toolbox "Tracking Analyst Tools"]		[Optional. Toolbox of tool to be run]
	 * -tool [e.g. -tool "GenerateMapServerCache"]		[Optional. Tool to run]
	 * -n 			[Optional. No validation of parameters]
	 * 
	 * -args [opt1 opt2 ...] : Optional. Must be last option
	 * 
	 * Examples for GeoProcessor tool "GenerateMapServerCache"
	 * <pre>
	 * These commands run in the Engine Context
	 * java com.esri.aoj.gpconsole.GPConsole -context engine -tbpath "c:/arcgis/arctoolbox/toolboxes" -toolbox "Server Tools" -tool "GenerateMapServerCache"
	 * java com.esri.aoj.gpconsole.GPConsole -context engine -toolbox "Tracking Analyst Tools" -tool "ConvertTimeField"
	 * java com.esri.aoj.gpconsole.GPConsole -context engine -toolbox "Multidimension Tools" -tool "MathematicalOperation"
	 * 
	 * These commands run in the Server context
	 * java com.esri.aoj.gpconsole.GPConsole -context server -h localhost -d ARCGISJADOM -tbpath "c:/arcgis/arctoolbox/toolboxes" -toolbox "Server Tools" -tool "GenerateMapServerCache"
	 * java com.esri.aoj.gpconsole.GPConsole -context server -h localhost -toolbox "Tracking Analyst Tools" -tool "ConvertTimeField"
	 * 
	 * Options for non-interactive scenarios : 
	 * java com.esri.aoj.gpconsole.GPConsole -context server -h localhost -d ARCGISJADOM -toolbox "Multidimension Tools" -tool "MathematicalOperation" -args "C:\arcgis\ArcTutor\Spatial Analyst\data.gdb\degdem" "Lowest" "C:\temp\op1"
	 * </pre>
	 */
	public static void main( String[] args ) {
		// One reader is shared by the context prompt, getInput and the parameter prompts, so no
		// prompt reads ahead the answers meant for the next.
		in = new BufferedReader( new InputStreamReader( System.in ) );
		// Default toolbox path
		String defaultToolboxPath =  System.getenv( "ARCGISHOME" ) +  "ArcToolbox" + File.separator + "Toolboxes";

		// Context
		boolean bEngineContext = false;
		// Server name or IP. e.g. localhost
		String serverName = "";
		// Username to connect to Server
		String userName = "";
		// Password to connect to Server
		String password = "";
		// Domain; defaults to the server name
		String domain = "";
		// Indicates if validation of parameters to be done
		boolean bValidate = true;
		
		// Help is checked first, so -? wins over every other option and nothing is initialized.
		if ( argIndexOf( "-?", args ) != -1 ) {
			usage();    
			return;
		}

		int nIndex;		
		// To run the GP Tool noninteractively, the user must
		// pass in the name of the tool and the values for the parameters.
		// We cannot get the parameter info without intializing the context
		// which will be done when we figure out if we are in server or engine contexts.
		// For now, just read all further args as String values
		String[] toolArgs = new String[0];
		nIndex = argIndexOf( "-args", args );
		if ( nIndex != -1 ) {	
			// Sized one slot larger than the values after -args, so the last entry stays null.
			// runTool reads a null entry as "prompt for this parameter".
			toolArgs = new String[ args.length - nIndex ];
			for ( int ctr = 0, i = nIndex+1; i < args.length; i++){
				String arg = args[i];
				// Values containing a space are re-quoted, so a path such as C:\a b\c reaches
				// setAsText as "C:\a b\c" with the quotes.
				if ( arg.indexOf( " " ) != -1 ){
					arg = "\"" + arg + "\"";
				}
				toolArgs[ctr++] = arg;
			}
		}

		// If context == engine, run the tool on this computer using ArcGIS Engine.
		// Else, run tool in remote context.
		nIndex = argIndexOf( "-context", args );
		if ( nIndex != -1 ) {
			// Assumes a value follows -context; a trailing -context throws
			// ArrayIndexOutOfBoundsException. An unknown value keeps the server default.
			if ( args[nIndex+1].equalsIgnoreCase( "engine" ) ) {
				bEngineContext = true;
			} else if ( args[nIndex+1].equalsIgnoreCase( "server" ) ) {
				bEngineContext = false;
			} else {
				System.out.println( "Context not specified. Assuming Server" );
			}
		} else {
			// Ask the user if she want to use Engine or Server contexts
			int done = 0;
			// Loops until the user picks a context. If stdin reaches end of stream, readLine
			// returns null and choice.equals throws NullPointerException.
			while ( done == 0 ) {

				System.out.println( "The specified Geoprocessing tool can run in the following contexts:\n" +
						"1. Engine - This computer using ArcGIS Engine\n" +
				"2. Server - Remote ArcGIS Server" );	
				System.out.print( "Specify the context in which the GeoProcessing tool should run :" + " " );
				String choice = "";
				try {
					choice = in.readLine();
				} catch ( IOException e ) {
					e.printStackTrace();
				}

				if ( choice.equals( "1" ) || choice.equalsIgnoreCase( "Engine" ) ) {
					bEngineContext = true;
					done = 1;
				} else if ( choice.equals( "2" ) || choice.equalsIgnoreCase( "Server" ) ) {
					bEngineContext = false;
					done = 1;
				} else {
					done = 0;
					System.out.println( "Invalid input: " + choice + ". Trying again..." );
					continue;    
				}                
			}
		}

		// The server settings are read in this order: host, then domain, then user, then password.
		// The password prompt shows the user and host gathered before it.
		if ( !bEngineContext ) {    		
			nIndex = argIndexOf( "-h", args );
			if  ( nIndex != -1 ) {
				serverName = args[nIndex+1];
				// The domain starts as the host name but is always overwritten by -d or by the
				// domain prompt below.
				domain = serverName;
			} else {
				serverName = domain = getInput( "Server on which the Geoprocessing Tool should be run : " );    			
			}
		}
		

		if ( !bEngineContext ) {    			
			nIndex = argIndexOf( "-d", args );
			if  ( nIndex != -1 ) {
				domain = args[nIndex+1];
			} else {
				domain = getInput( "Domain (For ArcGIS Server on UNIX, enter hostname.)" + " : " );
			}
		}

		if ( !bEngineContext ) {    			
			nIndex = argIndexOf( "-u", args );
			if  ( nIndex != -1 ) {
				userName = args[nIndex+1];
			} else {
				userName = getInput( "Username" + " : " );    			
			}
		}

		if ( !bEngineContext ) {    			
			nIndex = argIndexOf( "-p", args );
			if  ( nIndex != -1 ) {
				password = args[nIndex+1];
			} else {
				password = getInput( "Password for user " + "[" + userName + "] " + "at " + "[" + serverName + "]" + " : " );
			}
		}

		// toolbox root is the folder in which toolboxes are stored.
		// It is used to open the toolbox using ToolboxWorkspaceFactory.
		String toolboxRoot = "";
		// Unlike the server settings, the toolbox path, toolbox and tool are asked for in both
		// contexts.
		nIndex = argIndexOf( "-tbpath", args );
		if  ( nIndex != -1 ) {
			toolboxRoot = args[nIndex+1];
		} else {
			String prompt = "";
			if ( bEngineContext ) {
				prompt = "Toolbox path on this system." + "\n" + "Enter 1 for the default toolbox path of \"" + defaultToolboxPath + "\" : ";
			} else {
				prompt = "Toolbox path on the remote server." + "\n" + "Enter 1 for the default toolbox path of \"" +	defaultToolboxPath + "\" : ";
			}

			toolboxRoot = getInput( prompt );    			
			if ( toolboxRoot.equalsIgnoreCase( "1" ) ) {
				toolboxRoot = defaultToolboxPath;
			}
		}

		// Name of the toolbox in which the GP Tool resides . e.g. System Tools
		String toolboxName = "";        
		nIndex = argIndexOf( "-toolbox", args );
		if  ( nIndex != -1 ) {
			toolboxName = args[nIndex+1];
		} else {
			toolboxName = getInput( "Toolbox" + " " + "(e.g. \"Server Tools\")" + " : " );
		}

		// Name of the tool (e.g. GenerateMapServerCache)
		String toolName = "";
		// Matching is exact after trimming, so -tool does not also match -toolbox, and -h does not
		// match -help.
		nIndex = argIndexOf( "-tool", args );
		if  ( nIndex != -1 ) {
			toolName = args[nIndex+1];
		} else {
			toolName = getInput( "Tool" + " (e.g. " + "\"GenerateMapServerCache\"" + ") : " );
		}

		// Only the presence of -n matters; nothing after it is consumed.
		nIndex = argIndexOf( "-n", args );
		if  ( nIndex != -1 ) {
			bValidate = false;
		}

		if ( bEngineContext ) {
			System.out.println( "Executing [" + toolName + "] using ArcGIS Engine.");
		} else {
			System.out.println( "Executing [" + toolName + "] on " + "\"" + serverName + "\"" + " as " + userName );
		}

		GPConsole gpcon = new GPConsole();    	
		// The context must be initialized before runTool, because runTool creates every ArcObject
		// through the factory set up here.
		gpcon.initializeContext( bEngineContext, domain, userName, password, serverName, toolName );    	
		gpcon.runTool( toolboxRoot, toolboxName, toolName , bValidate, toolArgs );
	}

	/**
	 * Initializes a context
	 * If server, get a ServerConnection and ServerObjectManager
	 * Initialize the ArcGISFactory
	 * @param bEngineContext
	 * @param domain
	 * @param userName
	 * @param password
	 * @param serverName
	 * @param toolName
	 */
	private void initializeContext( boolean bEngineContext, String domain, String userName,
			String password,String serverName, String toolName ) {
		try {
			if ( bEngineContext ){  // initialize ArcObjects context
				// The engine has to be initialized before any AoInitialize or other ArcObject is
				// constructed.
				EngineInitializer.initializeEngine();
				try {
					AoInitialize aoi = new AoInitialize();
					// try the product codes in turn; 10 is the "license available" status
					if ( aoi.isProductCodeAvailable( 10 ) == 10 ) {
						aoi.initialize( 10 );
					} else if ( aoi.isProductCodeAvailable( 20 ) == 10 ) {
						aoi.initialize( 20 );
					} else if ( aoi.isProductCodeAvailable( 40 ) == 10 ) {
						aoi.initialize( 40 );
					} else if ( aoi.isProductCodeAvailable( 50 ) == 10 ) {
						aoi.initialize( 50 );
					} else if ( aoi.isProductCodeAvailable( 60 ) == 10 ) {
						aoi.initialize( 60 );
					} else {	// no license avaialble
						System.out.println( "There was no license available" );
					}
					// For GlobeServerCache, the 3D extension must be checked out explicitly
					// (extension code 9; status 70 means checked out)
					if ( toolName.toLowerCase().indexOf( "globeservercache" ) != -1 ){
						System.out.println( "Checking our 3D extension for " + toolName );
						// Failing to check out the extension is only reported; the tool still runs
						// and may fail later.
						if ( aoi.checkOutExtension( 9 ) != 70 ) {
							System.out.println( "The 3D extension could not be checked out." );
						}
					}                   
				} catch ( Exception e ) {
					// The exception is dropped, but the factory is still created below, so the
					// tool still runs unlicensed and fails later.
					System.out.println( "Error occured while creating ArcObjects in Engine context. Ensure that ArcGIS Engine is installed." );
				}
				// Engine context
				factory = new ArcGISFactory();
			} else { // initialize Objects context

				// initialize the ServerInitializer
				ServerInitializer si = new ServerInitializer();
				// The server initializer runs before the connection is made, so the credentials
				// apply to the connect call.
				si.initializeServer( domain, userName, password );

				// get a server connection
				ServerConnection sCon = new ServerConnection();
				sCon.connect( serverName );

				// get a server object manager on the ServerConnection
				ServerObjectManager som = new ServerObjectManager( sCon.getServerObjectManager() );

				// get a server context
				context = som.createServerContext("","");
				// From here on, every object is created inside this server context. runTool
				// releases the context in its finally block.
				factory = new ArcGISFactory( context );	
				
			}        
		} catch ( RuntimeException e ) {
			e.printStackTrace();
			System.out.println( e.getMessage() );
			// Without a factory no tool can run, so the run ends here.
			throw new RuntimeException( "Unable to initialize the context." + " " + "Exiting." );
		} catch ( IOException e ) {
			e.printStackTrace();
			throw new RuntimeException( "Unable to initialize the context." + " " + "Exiting." );
		}
	}

	/**
	 * Executes the GP Tool using Geoprocessor's Execute method. 
	 * Prompts the user for parameter values.
	 * @param toolboxRoot
	 * @param toolboxName
	 * @param toolName
	 * @param bValidate indicates if we need to validate the parameters
	 * @param toolArgs arguments passed in as run time arguments. This is an array (possibly empty) and MAY NOT BE EXHAUSTIVE
	 */
	private void runTool( String toolboxRoot, String toolboxName, String toolName , boolean bValidate, String[] toolArgs ) {       
		IToolboxWorkspace tbworkspace = null;
		ToolboxWorkspaceFactory tbwsFactory = null; 
		IGPTool gpTool = null;

		try {     
			GeoProcessor gp = null;
			// This is the full path string to the toolbox file.
			// e.g. c:\arcgis\arctoolbox\toolboxes\Server Tools.tbx
			String toolbox = toolboxRoot + File.separator +  toolboxName + ".tbx";

			gp = factory.create( GeoProcessor.class );

			try {            
				// Add the toolbox to the GeoProcessor.                      
				gp.addToolbox( toolbox );                
			} catch ( AutomationException ae ) {
				throw new RuntimeException( "Unable to add toolbox." + " " + "Verify that it exists at" + " \"" + toolbox +  "\"." + " " + "Exiting." );
			}

			//print the usage
			System.out.println( gp.usage( toolName ) );

			// Open the toolboxes.
			// The workspace factory is opened on the root folder, not the .tbx path, and the
			// toolbox is then looked up by name.
			tbwsFactory = new ToolboxWorkspaceFactory( factory.create( ToolboxWorkspaceFactory.class ) );
			try {
				tbworkspace = new IToolboxWorkspaceProxy( tbwsFactory.openFromFile( toolboxRoot, 0 ) );
			} catch ( IOException io ) {
				throw new RuntimeException( "Unable to open toolbox" + " [" + toolboxName + "]" + " at " + "\"" + toolboxRoot + "\"" + " on the server" + ". Exiting." );
			}
			IGPToolbox gptBox = tbworkspace.openToolbox( toolboxName );

			gpTool = gptBox.openTool( toolName );

			//Get parameter definitions for gp tool.            
			IArray infoArray = gpTool.getParameterInfo();
			int nCount = infoArray.getCount();

			// Parameter values for Geoprocessor execute to get.
			IVariantArrayProxy parameterValues = new IVariantArrayProxy( factory.create( VarArray.class ) );
			String nextParamValue = null;
			// Command-line values are used position by position. Once they run out, each remaining
			// parameter is prompted for, so a short -args list becomes partly interactive.
			for (int ii = 0; ii < nCount; ii ++ ) {
				// these values will not support ValueTables         
				nextParamValue = null;
				if ( ii < toolArgs.length ) {
					nextParamValue = toolArgs[ii];
				}
				// Each parameter appends exactly one value, in order, so the position in
				// parameterValues matches the parameter index.
				showChoicesAndGetParameter( gpTool, infoArray, parameterValues, ii, bValidate, nextParamValue );
			}            

			// Invoke the tool.            
			System.out.println( "\nInvoking " + toolName + "...\n" );
			try {
				long tStart = System.currentTimeMillis();

				// Execute the tool.
				gp.execute( toolName, parameterValues, null );
				long tEnd = System.currentTimeMillis();
				System.out.println( "Execution took" + " : " + ( tEnd - tStart ) + " ms." );

				int nMessageCount = gp.getMessageCount();
				for ( int ii = 0; ii < nMessageCount ; ii++ ) {
					System.out.println( gp.getMessage( ii ) );
				}
			} catch ( ConnectException cex ) {
				System.out.println( "Timed out waiting for result." );
			} catch ( IOException ex ) {
				System.out.println( "Geoprocessing.execute()" + " " + "encountered errors" + ":" );
				int nMessageCount = gp.getMessageCount();
				for ( int ii = 0; ii < nMessageCount; ii++ ) {
					System.out.println( gp.getMessage( ii ) );
				}
			}
		} catch ( RuntimeException rex ) {
			throw rex;
		} catch ( IOException iex ) {
			iex.printStackTrace();
		} finally {                     
			try {
				// context is only set in the server case, so engine runs skip the release.
				if ( context != null ) {
					context.releaseContext();
				}
			} catch ( Exception e ) {
				e.printStackTrace();
			}

			System.out.println( "Tool Execution Complete." );
		}

	}

	/**
	 * Gets the value for the specified parameter by showing the
	 * choices and prompting for the value. Takes the command-line scenario.
	 * Uses passed in arguments.
	 * @param gpTool Interface to the GP Tool
	 * @param infoArray the parameters returned by gp.IGPTool.getParameterInfo()
	 * @param parameterValues IArray of parameter values passed in to gp.Execute
	 * @param index index of the parameter in the parameter array
	 * @param bValidate a flag to indicate if the parameters need to be validated
	 * @param nextParamValue one of the arguments passed by the user to run the tool noninteractively
	 */
	private void showChoicesAndGetParameter( IGPTool gpTool, IArray infoArray, IVariantArray parameterValues, int index, boolean bValidate, String nextParamValue ) {                      
		try {                
			GPParameter param = (GPParameter) infoArray.getElement( index );                

			String[] sChoices = null;
			String sDefault = "";
			boolean bOptional = false;
			boolean bHasDefault = true;
			boolean bHasChoices = false;

			// each param needs to be revalidated
			boolean bParamOK = false;
			// Repeats the prompt for the same parameter until validation passes. Without
			// validation it runs exactly once.
			do {    
				// the enabled property tells us if the param is valid for these choices and not
				// whether the param takes a value
				if ( !param.isEnabled() ) {
					if ( nextParamValue == null ) {
						System.out.println( "\n\nThe parameter" + " \"" + param.getName() + "\"" + " is not relevant with the parameters chosen so far." + " " + "Skipping it." );
					} else {
						System.out.println( "\n\nThe parameter" + " \"" + param.getName() + "\"" + " is not relevant with the parameters chosen so far." + " " );
					}
					// A disabled parameter leaves the loop without a new value, and its current
					// value is still added to parameterValues.
					break;
				}

				System.out.println( "\n\nParameter" + " \"" + param.getName() + "\"" + " - " + param.getDisplayName() );

				// Check if it's an optional parameter (parameter type 1)
				bOptional = ( param.getParameterType() == 1 );
				bHasChoices = false;
				sChoices = null;
								
				IGPDomain gpDomain = param.getDomain();                

				// Collect the choices of a coded value domain
				if ( gpDomain != null && gpDomain instanceof IGPCodedValueDomain ) {
					IGPCodedValueDomain gpCodeDom = (IGPCodedValueDomain) gpDomain;
					int nCodeValueCount = gpCodeDom.getCodeCount();
					// Get the display strings for all the choices
					if ( nCodeValueCount > 0 ) {
						bHasChoices = true;
						sChoices = new String [nCodeValueCount];
						for ( int i = 0; i < nCodeValueCount; i++ ) {
							sChoices[i] = gpCodeDom.getName( i );
						}
					} 
				}

				// Get default
				bHasDefault = true;
				sDefault = "";
				// An empty value means there is no default, so an empty input becomes "#" in
				// parseInput.
				IGPValue gpValue = param.getValue();
				if ( gpValue.isEmpty() ) {
					bHasDefault = false;
				} else {
					sDefault = gpValue.getAsText();
				}

				// Show the choices (if the parameter param has a coded value domain, then show it
				if ( bHasChoices ) {
					System.out.println( "\t" + "Choices" + ":" );
					for ( int i = 0; i < sChoices.length; i++ ) {
						System.out.print( "\t" + ( i + 1 ) + ") " );
						if ( bHasDefault && sDefault.equalsIgnoreCase( sChoices[i] ) ) {
							System.out.println( "[" + sChoices[i] + "]" + " " + "* default" );
						} else {
							System.out.println( sChoices[i] );
						}
					}                    
				} else if ( bHasDefault ) {
					System.out.println( "\t" + "Default value" + ": " + sDefault + " " + "(hit <Enter> to choose this value)" );                    
				}

				String sChosenValue = nextParamValue;
				if ( nextParamValue == null ) { // interactive
					// prompt for value
					showEnterValueMessage( param.getDataType(),  bHasChoices, bHasDefault, bOptional );                

					String sInput = in.readLine();                    
					sChosenValue = parseInput( sInput, sChoices, bHasDefault, sDefault );
					System.out.println( "\t" + "Using" + " " + param.getName() + " " + "=" + " " + sChosenValue );
				} else {
					System.out.println( "\n\t" + "Using" + " " + param.getName() + " " + "=" + " " + sChosenValue );
				}

				// The value is written into the parameter object held in infoArray; validation
				// reads it from there.
				param.getValue().setAsText( sChosenValue );

				// Ask the GPTool to validate the parameter's newly set value            
				if ( bValidate ) {                    
					// Marking the parameter altered and unvalidated makes validate re-check it
					// instead of keeping an earlier result.
					param.setAltered( true );
					param.setHasBeenValidated( false );

					// validate checks every parameter, but only the message at this parameter's
					// index decides success.
					IGPMessage gpMsg = gpTool.validate( infoArray, true, null ).getMessage( index );
					bParamOK = ( gpMsg.getErrorCode() == 0 );

					//If parameter is bad, print the enhanced error message.
					if ( !bParamOK ) {
						if ( gpMsg.isInformational() ) {
							System.out.print( "Info: ");
						} else if ( gpMsg.isError() ) {
							System.out.print("Error: ");
						} else if ( gpMsg.isWarning() ) {
							System.out.print("Warning: ");
						} else if ( gpMsg.isAbort() ) {
							System.out.print("Fatal Error: ");
						}
						System.out.println( gpMsg.getDescription() );
						System.out.println( "Let's try again" + "... ");
						// A rejected command-line value is dropped, so the retry prompts
						// interactively instead of looping on the same value.
						nextParamValue = null;
						continue;                        
					}
				} // if   
			} while ( bValidate && !bParamOK );

			parameterValues.add( param.getValue() ); 			
		} catch ( IOException iex ){
			iex.printStackTrace();
			// Without this value every later value would land at the wrong position, so the run ends.
			throw new RuntimeException( "Unable to get a value for parameter" + " " + ( index + 1 ) + ". " + "Exiting." );
		}
	}

	/**
	 * Converts the user's input into the parameter value, replacing choice
	 * numbers by their values and an empty input by the default ("#" if none).
	 * @param sInput
	 * @param sChoices
	 * @param bHasDefault
	 * @param sDefault
	 * @return the parameter value
	 */
	private String parseInput( String sInput, String[] sChoices, boolean bHasDefault, String sDefault ) {
		String sCleanValue = "";

		// Assumes input was read; a null from end of stream throws NullPointerException here.
		sInput = sInput.trim();

		// return value taking into account default
		if ( sInput.equals( "" ) ) {
			if ( bHasDefault ) {
				sInput = sDefault;
			} else {
				// value is null by choice
				sInput = "#";
			}
			return sInput;
		}

		// poor man's tokenizer
		// will work for single-valued parameters and multi-valued parameters
		// which are given in "v1;v2;v3" format
		// CAN NEVER HANDLE ValueTable
		String[] tokens = sInput.split(";");
		int numTokens = tokens.length;
		for ( int i = 0; i < numTokens; i++ ) {
			try {                        
				int nIndex = Integer.parseInt( tokens[i].trim() );

				if ( sChoices != null && nIndex >= 1 && nIndex <= sChoices.length ) {
					sCleanValue += sChoices[nIndex-1];
				} else {
					// An integer outside the choice range is kept as typed.
					sCleanValue += tokens[i].trim();
				}
			} catch ( NumberFormatException nex ) {
				// when Integer.parseInt() fails, we get this
				// don't munge on user input
				sCleanValue += tokens[i].trim();
			} finally {
				// Runs in finally so that the separator is also added after tokens that are not
				// numbers.
				if ( i != numTokens-1 ) {
					sCleanValue += ";";
				}
			}
		}
		return sCleanValue;
	}

	/**
	 * Show an enter value message based on the datatype of the parameter
	 * @param gpDataType
	 * @param bHasChoices
	 * @param bHasDefault
	 * @param bOptional
	 */
	private void showEnterValueMessage( IGPDataType gpDataType, boolean bHasChoices, boolean bHasDefault, boolean bOptional ) {

		if ( bOptional ) {
			System.out.println( "\t" + "Optional Parameter" + ". " + "Hit <Enter> to choose" + " " + "default value" + "." );
		}

		if ( bHasChoices ) {
			System.out.print( "\t" + "You may substitute the choice numbers for their value");
			if ( bHasDefault ) {
				System.out.println( ", or" + " " + "hit <Enter> for the" + " " + "default value" + "." );
			} else {
				System.out.println( "." );
			}
		}

		// Multi-value and value-table types are checked before the simpler types, so the semicolon
		// hint is shown for them.
		if ( gpDataType instanceof GPMultiValueType ) {
			System.out.print( "\t" + "Enter one or more values, separated by semicolon" + "(;)" + " : ");                				                
		} else if ( gpDataType instanceof GPValueTableType ) {
			System.out.print( "\t" + "Enter the values" + " " + "separated by semicolon" + "(;)" + " : ");                				                
		} else if ( gpDataType instanceof GPStringType ) {
			System.out.print( "\t" + "Enter String value" + " : ");                				
		} else if ( gpDataType instanceof GPLongType ) {
			System.out.print( "\t" + "Enter numeric value" + " : ");                				
		} else if ( gpDataType instanceof GPPointType ) {
			System.out.print( "\t" + "Enter the point's X and Y coordinates separated by a space" + "(" + "\" \"" + ")" + " : ");                
		} else if ( gpDataType instanceof GPBooleanType ) {
			System.out.print( "\t" +  "Enter one of the two specified values" + " " + "(Boolean)" + " : ");              
		} else {
			try {
				System.out.print( "\t" + "Enter" + " " + gpDataType.getDisplayName() + " value" + " : ");
			} catch ( IOException e ) {
				e.printStackTrace();
			}
		}
	}    

	/**
	 * Returns the first index whose trimmed text equals the option, or -1. Callers read args[i+1]
	 * without checking the bounds.
	 */
	static int argIndexOf( String parm, String[] args ) {
		if( parm==null || args==null )
			return -1;

		String parmTrimmed = parm.trim();
		for(int i=0;i<args.length;i++)
			if( parmTrimmed.equals( args[i].trim() ) )
				return i;
		return -1;
	}


	/**
	 * Keeps asking until it gets a non-empty line. If stdin reaches end of stream, the run ends.
	 */
	private static String getInput( String sMsg ){
		int done = 0;
		String line = "";
		while ( done == 0 ) {
			System.out.print( "\n" + sMsg );
			try {
				line = in.readLine();
			} catch ( IOException e ) {
				e.printStackTrace();
			}
			if ( line == null ) {
				throw new RuntimeException( "No more input." + " " + "Exiting." );
			}
			if ( !line.equals( "" ) ) {
				done = 1;
			} else {
				done = 0;
				System.out.println( "Invalid input: " + line + ". Trying again..." );
			}
		}
		return line;
	}

	static void usage() {
		System.out.println( "Usage options:" );
		System.out.println( "\t" + "-? : Help. Prints this screen." );
		System.out.println( "-context (engine|server)" + " : " + "context. Prompted for if not specified");
		System.out.println( "\t" + "-h : (Optional) hostname. Prompted for if not specified and context is \"server\"" );
		System.out.println( "\t" + "-u : (Optional) username. Prompted for if not specified and context is \"server\"" );
		System.out.println( "\t" + "-p : (Optional) password. Prompted for if not specified and context is \"server\"" );
		System.out.println( "\t" + "-d : (Optional) domain. Prompted for if not specified and context is \"server\"" );
		System.out.println( "\t" + "-tbpath" + " : " + "(Optional) The toolbox path on the server. Prompted for if not specified" );
		System.out.println( "\t" + "-toolbox" + " : " + "(Optional) toolbox. e.g. \"Server Tools\". Prompted for if not specified" );
		System.out.println( "\t" + "-tool" + " : " + "(Optional) tool. e.g. GenerateMapServerCache. Prompted for if not specified" );
		System.out.println( "\t" + "-n" + " : " + "(Optional) No validation of parameters prformed." );
		System.out.println( "\t" + "-args ... : (Optional - Must be last aregument) Arguments to be passed to the Geoprocessing tool " );
		System.out.flush();
	}
}
