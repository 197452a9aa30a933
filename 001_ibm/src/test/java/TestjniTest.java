/*
 * Runs testjni in a separate JVM that uses this JVM's class path and library path. The test
 * collects the program's merged output up to a marker line and compares the value between the
 * predVal tags with a premium computed from the record's values.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.jupiter.api.Test;

/**
 * The program testjni, started from the module directory (where PolyReg.pmml lies) with
 * java.library.path at the built idmsjni stand-in, prints the prediction for its record.
 */
class TestjniTest {

	@Test
	void printsThePredictionOfPolyRegForItsRecord() throws Exception {
		// Standard error is merged into standard output, so an error message lands in the text
		// checked below.
		Process testjni = new ProcessBuilder(
				new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djava.library.path=" + System.getProperty("java.library.path"),
				"-cp", System.getProperty("java.class.path"), "testjni")
				.redirectErrorStream(true).start();
		StringBuilder output = new StringBuilder();
		try (BufferedReader out = new BufferedReader(new InputStreamReader(testjni.getInputStream()))) {
			// the program sleeps 20 s after its last line; it is not waited for
			for (String line; (line = out.readLine()) != null && !line.startsWith("First garbage collector"); ) {
				output.append(line).append('\n');
			}
		} finally {
			// The process is destroyed in finally, so it ends whether reading stopped at the
			// marker, at end of stream, or with an exception.
			testjni.destroy();
		}
		// age 18, age of car 3, van, commute distance 24.3
		double premium = 1250 - 32 * 18 + 0.4 * 18 * 18 - 15 * 3 + 4.5 * 24.3 + 120;
		// If the tag is absent, indexOf gives -1 and start becomes 8, which fails the check below.
		int start = output.indexOf("<predVal>") + "<predVal>".length();
		assertTrue(start >= "<predVal>".length() && output.indexOf("Error:") < 0, output.toString());
		// The expected premium is 1250 - 576 + 129.6 - 45 + 109.35 + 120 = 987.95, compared within
		// 1e-9.
		assertEquals(premium, Double.parseDouble(output.substring(start, output.indexOf("</predVal>"))), 1e-9);
	}
}
