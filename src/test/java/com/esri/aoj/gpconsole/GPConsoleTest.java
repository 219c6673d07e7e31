/*
 * Tests GPConsole.main end to end by swapping System.in for canned answers and System.out for a
 * byte buffer, then checking the printed text. Each test joins argument parts in order, so the
 * same server and tool settings combine with different options. The tests expect usage on help, a
 * refusal without a licence, errors passed through when validation is skipped, re-prompting for
 * refused values, and a RuntimeException when a run cannot go on.
 */
package com.esri.aoj.gpconsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Runs GPConsole.main as its users start it, on the stand-in API and its sample toolbox.
 */
public class GPConsoleTest {
	static final String[] SERVER = { "-context", "server", "-h", "localhost", "-d", "localhost", "-u", "user", "-p", "secret" };
	static final String[] TOOL = { "-tbpath", "stubs/ArcToolbox/Toolboxes", "-toolbox", "Sample Tools", "-tool", "MakeGrid" };

	/**
	 * Runs main with the answers on System.in and the parts of its arguments joined in order.
	 * @return what main printed
	 */
	static String run( String answers, String[]... argParts ) {
		return run( new ByteArrayInputStream( answers.getBytes() ), argParts );
	}

	/**
	 * Runs main with System.in reading from answers and the parts of its arguments joined in order.
	 * @return what main printed
	 */
	static String run( InputStream answers, String[]... argParts ) {
		List<String> args = new ArrayList<String>();
		for ( String[] part : argParts ) {
			args.addAll( Arrays.asList( part ) );
		}
		// Both streams are saved first so that the finally block can put them back even when main
		// throws; later tests then read the real console.
		InputStream stdin = System.in;
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			System.setIn( answers );
			System.setOut( new PrintStream( out, true ) );
			GPConsole.main( args.toArray( new String[0] ) );
		} finally {
			System.setIn( stdin );
			System.setOut( stdout );
		}
		return out.toString();
	}

	/**
	 * @return the values, as one part of the arguments of run
	 */
	static String[] args( String... values ) {
		return values;
	}

	@Test
	public void helpPrintsUsageAndRunsNothing() {
		// "-?" comes first, yet SERVER and TOOL still follow; the test expects usage with nothing
		// executed.
		String out = run( "", args( "-?" ), SERVER, TOOL );
		assertTrue( out.contains( "Usage options:" ) );
		assertFalse( out.contains( "Executing" ) );
	}

	@Test
	public void serverRunExecutesTheTool() {
		String out = run( "", SERVER, TOOL, args( "-args", "g1", "25", "Hexagon", "true", "AREA;ID" ) );
		assertTrue( out.contains( "MakeGrid(out_name, cell_size, shape, {labels}, {fields})" ) );
		assertTrue( out.contains( "Executing: MakeGrid g1 25 Hexagon true AREA;ID\nSucceeded.\nTool Execution Complete." ) );
	}

	@Test
	public void engineRunIsRefusedForWantOfALicence() {
		String out = run( "", args( "-context", "engine" ), TOOL, args( "-args", "g1", "25", "Hexagon", "true", "AREA;ID" ) );
		assertTrue( out.contains( "There was no license available" ) );
		assertTrue( out.contains( "Geoprocessing.execute() encountered errors:\nERROR: No product license is initialized" ) );
		assertFalse( out.contains( "Succeeded." ) );
	}

	@Test
	public void noValidationTakesValuesAsGiven() {
		// With "-n", "abc" is not re-asked; it reaches the GeoProcessor's execute, whose Long
		// check rejects it.
		String out = run( "", SERVER, TOOL, args( "-n", "-args", "g1", "abc", "Square", "false", "#" ) );
		assertFalse( out.contains( "Let's try again" ) );
		assertTrue( out.contains( "encountered errors:\nERROR: Cell size: abc is not an integer." ) );
	}

	@Test
	public void executionReportsEachBrokenRule() {
		// The GeoProcessor's execute checks every parameter before throwing: "#" empties the
		// required name, Circle is not a choice, and "AREA;X" is split on ';' so only X fails.
		String out = run( "", SERVER, TOOL, args( "-n", "-args", "#", "5", "Circle", "false", "AREA;X" ) );
		assertTrue( out.contains( "ERROR: Output name: a value is required." ) );
		assertTrue( out.contains( "ERROR: Cell shape: Circle is not one of" ) );
		assertTrue( out.contains( "ERROR: Fields: X is not one of" ) );
		assertFalse( out.contains( "Succeeded." ) );
	}

	/**
	 * The timeout ends the test if a prompt keeps waiting for answers that never come.
	 */
	@Test( timeout = 20000 )
	public void interactiveRunPromptsForEverything() {
		String answers = "3\n2\nlocalhost\n\nlocalhost\nuser\nsecret\n1\nSample Tools\nMakeGrid\n"
				+ "\n007\nabc\n12\n2\n\n1;3\n";
		String out = run( answers );
		// "3" is refused first; later, "abc" for cell size is refused and 12 is taken.
		assertTrue( out.contains( "Invalid input: 3. Trying again..." ) );
		assertTrue( out.contains( "Error: Cell size: abc is not an integer.\nLet's try again..." ) );
		assertTrue( out.contains( "Executing: MakeGrid 007 12 Hexagon false AREA;ID\nSucceeded.\nTool Execution Complete." ) );
	}

	@Test( timeout = 20000 )
	public void refusedCommandLineValueIsAskedForAgain() {
		// After "abc" is refused, 12 and Square are read from the answers; the two blank answers
		// give false and # in the expected line.
		String out = run( "12\nSquare\n\n\n", SERVER, TOOL, args( "-args", "g1", "abc" ) );
		assertTrue( out.contains( "Error: Cell size: abc is not an integer." ) );
		assertTrue( out.contains( "Executing: MakeGrid g1 12 Square false #\nSucceeded." ) );
	}

	/**
	 * Runs main as run does and expects the run to end with an exception.
	 * @return the exception's message
	 */
	static String endOfRun( InputStream answers, String[]... argParts ) {
		try {
			run( answers, argParts );
		} catch ( RuntimeException e ) {
			return e.getMessage();
		}
		// fail throws an AssertionError, which the catch above does not take, so a run that
		// returns normally fails the test; the return only satisfies the compiler.
		fail( "the run must end" );
		return null;
	}

	@Test
	public void runEndsWhenWhatItNeedsCannotBeHad() {
		// Every read throws, so any prompt made during these runs cannot be answered.
		InputStream unreadable = new InputStream() {
			public int read() throws IOException {
				throw new IOException( "The answers cannot be read." );
			}
		};
		assertTrue( endOfRun( unreadable, SERVER, args( "-tbpath", "stubs", "-toolbox", "None", "-tool", "MakeGrid" ) )
				.startsWith( "Unable to add toolbox." ) );
		assertEquals( "Unable to initialize the context. Exiting.",
				endOfRun( unreadable, args( "-context", "server", "-h", "no-such-host.invalid", "-d", "x", "-u", "user", "-p", "secret" ), TOOL ) );
		// Only the first of MakeGrid's five values is given, so the second must be asked for and
		// cannot be read.
		assertEquals( "Unable to get a value for parameter 2. Exiting.", endOfRun( unreadable, SERVER, TOOL, args( "-args", "g1" ) ) );
	}
}
