package http;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;

public class HttpRequest {
	
	private String parameter = null;
	private final String CHARSET = "utf-8";
	private HashMap<String, String> parameterMap = new HashMap<String, String>();
	private HashMap<String, String> postParametersMap = new HashMap<String, String>();
	// One client and connection pool, reused by every request.
	private static final HttpClient myclient = HttpClientBuilder.create().build();
	
	public HttpRequest(String para){
		parameter = para;
	}
	
	/**
	 * Uses the fixed key "para1", so repeated calls overwrite one entry rather than adding
	 * duplicates.
	 */
	private void postParameter(){
		postParametersMap.put("para1", parameter);
	}
	
	private HttpPost getRequest(){
		HttpPost httpRequest = null;
		//deal with the parameter. If there are parameters, attach it to the request url
		postParameter();
		String queryString = "";
		Set<Map.Entry<String, String>> getPairs = parameterMap.entrySet();
		for (Map.Entry<String, String> entry : getPairs) {
			try {
				// Each pair ends with "&", so a built query keeps a trailing one, e.g.
				// "?a=1&b=2&".
				queryString += URLEncoder.encode(entry.getKey(), CHARSET) + "=" + URLEncoder.encode(entry.getValue(), CHARSET) + "&";
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if (!queryString.isEmpty()) {
			queryString = "?"+queryString;
		}
		//Generate the request. Get request use HttpGet
		httpRequest = new HttpPost("http://localhost/java_test.php"+queryString);
		//Creat a BasicNameValuePair list to store the post parameter
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		Set<Map.Entry<String, String>> postPairs = postParametersMap.entrySet();
		for (Map.Entry<String,String> entry : postPairs){
			BasicNameValuePair pair = new BasicNameValuePair(entry.getKey(), entry.getValue());
			nameValuePairs.add(pair);
		}
		//UrlEncodedFormEntity can deal with "POST" pairs normally
		UrlEncodedFormEntity parameters = null;
		try {
			parameters = new UrlEncodedFormEntity(nameValuePairs, CHARSET);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// If form encoding threw, parameters is still null here and the post goes out without a
		// body.
		httpRequest.setEntity(parameters);
		return httpRequest;
	}
	/**
	 * Send the request and get the response
	 * @return a HttpResponse
	 * @throws IOException when the request fails
	 */
	public HttpResponse sendRequest() throws IOException{
		HttpPost mypost = getRequest();
		return myclient.execute(mypost);
	}
}
