package http;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * Example: sends its argument to the back-end script and prints the status line and the body.
 */
public class Example {
	public static void main(String[] args) throws IOException {
		HttpResponse response = new HttpRequest(args[0]).sendRequest();
		System.out.println(response.getStatusLine());
		System.out.println(EntityUtils.toString(response.getEntity(), "utf-8"));
	}
}
