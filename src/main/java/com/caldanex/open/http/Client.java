package com.caldanex.open.http;

import android.content.Context;
import android.os.Build;

import com.caldanex.open.model.Cache;
import com.caldanex.open.model.CaldanexException;
import com.caldanex.open.util.GzipDecompressingEntity;
import com.caldanex.open.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * HTTP client.
 * 
 */
public class Client {

	/**
	 * HTTP client.
	 */
	private HttpClient mClient;
	/**
	 * HTTP response cache.
	 */
	private Cache mCache;
	/**
	 * <code>Context</code> of the activity.
	 */
	private Context mContext;
	/**
	 * Caldanex access token.
	 */
	private String mToken;
	/**
	 * Socket timeout, 0 for the default.
	 */
	private int mConTimeout;

	/**
	 * Client of HTTP.
	 * 
	 * @param context
	 *            <code>Context</code> of the activity.
	 * @param token
	 *            Caldanex access token.
	 */
	public Client(Context context,String token) {
		this.mContext = context;
		this.mToken = token;
		init();
	}
	
	public Client(Context context,String token,int conTimeOut) {
		this.mContext = context;
		this.mToken = token;
		this.mConTimeout = conTimeOut;
		init();
	}

	/**
	 * Build HTTP parameter.
	 * 
	 * @param map
	 *            HTTP parameter.
	 * @return HTTP parameter encode by UTF-8.
	 */
	private static String encodeParameters(Map<String, String> map) {
		StringBuffer buf = new StringBuffer();
		int j = 0;
		for (String key : map.keySet()) {
			String value = map.get(key);
			if (key != null && !"".equals(key) && value != null && !"".equals(value)) {
				if (j != 0) {
					buf.append("&");
				}
				try {
					buf.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(value, "UTF-8"));
				} catch (java.io.UnsupportedEncodingException e) {
				}
				j++;
			}
		}
		return buf.toString();
	}

	/**
	 * Build extra info.
	 * <p>
	 * Extra info contain MAC address, phone number and IMSI.
	 * 
	 * @return extra info.
	 */
	private String getExtraInfo() {
		String mac = "";
		try {
			mac = Util.getMacAddress(mContext);
		} catch (CaldanexException e) {
		}
		String num = "";
		try {
			num = Util.getPhoneNumber(mContext);
		} catch (CaldanexException e) {

		}
		String imsi = "";
		try {
			imsi = Util.getIMSI(mContext);
		} catch (CaldanexException e) {

		}
		return "FINGERPRINT:" + Build.FINGERPRINT + "," + "MAC:" + mac + "," + "NUM:" + num + "," + "IMSI:" + imsi;
	}

	/**
	 * Connect HTTP methed
	 * 
	 * @param base
	 *            HTTP methed.
	 * @return processing result.
	 * @throws CaldanexException
	 *             processing exception.
	 */
	private Response httpRequest(HttpRequestBase base) {
		int code = -1;
		String result = "{}";

		try {
			if (!base.containsHeader("Accept-Encoding")) {
				base.addHeader("Accept-Encoding", "gzip");
			}

			HttpResponse response = mClient.execute(base);
			HttpEntity entity = response.getEntity();
			int statusCode = response.getStatusLine().getStatusCode();
			if (HttpStatus.SC_OK != statusCode) {
				throw new CaldanexException("Fail to get statusCode 200 OK", statusCode);
			}

			Header contentEncoding = entity.getContentEncoding();
			if (contentEncoding != null) {
				HeaderElement[] headerElements = contentEncoding.getElements();
				for (int i = 0; i < headerElements.length; i++) {
					if (headerElements[i].getName().equalsIgnoreCase("gzip")) {
						response.setEntity(new GzipDecompressingEntity(response.getEntity()));
						break;
					}
				}
			}

			JSONObject json = Util.stringToJSONObject(EntityUtils.toString(response.getEntity()));
			code = json.getJSONObject("status").getInt("code");
			String msg = json.getJSONObject("status").getString("msg");
			if (0 != code) {
				throw new CaldanexException(msg, code);
			} else {
				if (!"null".equals(json.getString("result"))) {
					result = json.getString("result");
				}
			}
			Response caldanexResponse = new Response(code, result);
			Header cacheHeader = response.getFirstHeader("Cache-Control");
			// Only a GET has its own cache entry, and only max-age gives its life.
			if (cacheHeader != null && base instanceof HttpGet) {
				for (HeaderElement element : cacheHeader.getElements()) {
					String expir = element.getValue();
					if ("max-age".equalsIgnoreCase(element.getName()) && expir != null && expir.matches("\\d+")) {
						long cacheinteval = Long.parseLong(expir) * 1000;
						if (cacheinteval != 0) {
							mCache.setCache(result, cacheinteval);
						}
					}
				}
			}
			return caldanexResponse;
		} catch (Exception e) {
			throw new CaldanexException(e.getMessage(), e, code);
		} finally {
			base.abort();
		}
	}

	/**
	 * Initial HTTP client.
	 */
	private void init() {
		mClient = new DefaultHttpClient(NetHelpers.setHttpParams(mContext, mConTimeout));
	}

	/**
	 * GET HTTP methed.
	 * 
	 * @param url
	 *            HTTP URL.
	 * @return processing result.
	 */
	public Response get(String url) {
		return get(url, new HashMap<String, String>());
	}

	/**
	 * GET HTTP methed.
	 * 
	 * @param url
	 *            HTTP URL.
	 * @param map
	 *            HTTP parameter.
	 * @return processing result.
	 */
	public Response get( String url, Map<String, String> map) {

		if (mToken == null) {
			throw new CaldanexException("Caldanex token is not set!");
		}
		if (!NetHelpers.hasConnectedNetwork(mContext)) {
			throw new CaldanexException(
					"Network is not connected, be sure set INTERNET and ACCESS_NETWORK_STATE permissions!");
		}

		String paramstr = "";
		map.put("devicetype", getExtraInfo());

		if (!map.isEmpty()) {
			paramstr = encodeParameters(map);
		}

		if (paramstr.length() > 0) {
			if (-1 == url.indexOf("?")) {
				url = url + "?" + paramstr;
			} else {
				url = url + "&" + paramstr;
			}
			url = url + "&token=" + mToken;
		} else {
			url = url + "?token=" + mToken;
		}

		mCache = new Cache(mContext, url);
		String cacheResponse = mCache.getCacheResponse();
		if ("".equals(cacheResponse)) {
			return httpRequest(new HttpGet(url));
		} else {
			return new Response(HttpStatus.SC_NOT_MODIFIED, cacheResponse);
		}
	}

	/**
	 * Gether Caldanex access token.
	 * 
	 * @return Caldanex access token.
	 */
	public String getToken() {
		return this.mToken;
	}

	/**
	 * POST HTTP methed.
	 * 
	 * @param url
	 *            HTTP URL.
	 * @param map
	 *            HTTP parameter.
	 * @return processing result.
	 */
	public Response post(String url, Map<String, String> map) {

		if (mToken == null) {
			throw new CaldanexException("Caldanex token is not set!");
		}

		if (!NetHelpers.hasConnectedNetwork(mContext)) {
			throw new CaldanexException(
					"Network is not connected, be sure set INTERNET and ACCESS_NETWORK_STATE permissions!");
		}

		url += "?token=" + mToken;
		HttpPost httppost = new HttpPost(url);
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		for (String key : map.keySet()) {
			String value = map.get(key);
			if (value != null && !"".equals(value)) {
				nameValuePairs.add(new BasicNameValuePair(key, value));
			}
		}
		nameValuePairs.add(new BasicNameValuePair("devicetype", getExtraInfo()));
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		return httpRequest(httppost);
	}
}
