package com.esri.aoj.gpconsole;

import com.esri.arcgis.server.IServerContext;

import java.lang.reflect.Method;

/**
 * Creates ArcObjects either in this process or inside a server context, depending on whether a
 * context has been set. Callers get null back when creation fails, because every exception is
 * printed and swallowed.
 */
public class ArcGISFactory {
	/*
	 * When a context is set, ArcObjects get created on the server using
	 * context.createObject(). Else, ArcObjects get created in-process.
	 */
	IServerContext context = null; 

	public ArcGISFactory() {
	}

	public ArcGISFactory( IServerContext context ) {
		this.context = context;
	}

	public void setContext( IServerContext context ) {
		this.context = context;
	}

	public <T> T create( Class<T> arcClass ){
		Object object = null;
		try {
			if ( context == null ){
				// create a local inprocess instance of ArcObject
				try {
					object = arcClass.newInstance();
				} catch ( Exception e ){
					System.out.println( "Error creating instance of " + arcClass.getName() );
					e.printStackTrace();
				}
			} else {
				// create an instance of ArcObject on the server context
				Method m = arcClass.getMethod( "getClsid" );
				// getClsid is called as a static method, so the class itself is passed as the
				// receiver and ignored.
				String clsid =  (String ) m.invoke( arcClass );
				object = context.createObject( clsid );
			}
		} catch ( Exception e ) {
			System.out.println( "Error creating instance of " + arcClass.getName() );
			e.printStackTrace();
		}
		// Unchecked cast; a wrong class only shows up later at the caller's use site.
		return (T) object;
	}
}
