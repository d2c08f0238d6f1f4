/*
 * Tests HttpRequest against PHP's built-in server serving "stubs" on localhost:80, expecting the
 * sent value echoed back unchanged with status 200, and expecting an IOException when no server
 * runs.
 */
package http;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.junit.Test;

public class HttpRequestTest {

	@Test
	public void sendsTheValueToTheBackEndScript() throws Exception {
		// An accented letter, spaces, "&" and "=" check that the value survives encoding intact.
		String value = "héllo & a=b";
		Process php = new ProcessBuilder("php", "-S", "localhost:80", "-t", "stubs").redirectErrorStream(true).start();
		try {
			//php prints its first line once the server listens
			new BufferedReader(new InputStreamReader(php.getInputStream())).readLine();
			HttpResponse response = new HttpRequest(value).sendRequest();
			assertEquals(200, response.getStatusLine().getStatusCode());
			assertEquals(value, EntityUtils.toString(response.getEntity(), "utf-8"));
		} finally {
			php.destroy();
			// Waiting ensures the server has exited before another test runs.
			php.waitFor();
		}
	}

	@Test(expected = IOException.class)
	public void throwsWhenNothingAnswers() throws IOException {
		new HttpRequest("value").sendRequest();
	}
}
