package com.caldanex.open.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import com.caldanex.open.model.CaldanexException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class NetHelpers {
	private static int mConTimeout = 30 * 1000;
	private static int maxSize = 1024 * 1024;
	
	public static String SendAndWaitResponse(Context _context, String requestData,String url) {
		String response = null;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("requestData", requestData));
		try {

			HttpClient client = null;
			try {
				client = new DefaultHttpClient(setHttpParams(_context, mConTimeout));
			} catch (CaldanexException e) {
				e.printStackTrace();
				return response;
			}
			HttpPost httpost = new HttpPost(url);
			httpost.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
			httpost.setHeader("Content-type", "application/x-www-form-urlencoded" + ";charset=" + "utf-8");
			HttpResponse res = client.execute(httpost);
			response = EntityUtils.toString(res.getEntity());

		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	public static HttpHost detectHttpHost(Context context) {
		ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectManager.getActiveNetworkInfo();
		if (networkInfo == null) {
			throw new CaldanexException("Please check your network connection!");
		}
		HttpHost httpHost = null;
		if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			String host = Proxy.getHost(context);
			int port = Proxy.getPort(context);
			if (host == null) {
				host = Proxy.getDefaultHost();
			}
			if (port == -1) {
				port = Proxy.getDefaultPort();
			}
			if (host != null && port != -1) {
				httpHost = new HttpHost(host, port);
			}
		}
		return httpHost;
	}

	/**
	 * Getting whether has connected network.
	 * 
	 * @param _context
	 *            <code>Context</code> of the activity.
	 * @return if has connected network return true.
	 */
	public static boolean hasConnectedNetwork(Context _context) {
		boolean real = false;
		ConnectivityManager connectManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectManager != null) {
			NetworkInfo[] allInfos = connectManager.getAllNetworkInfo();
			if (allInfos != null) {
				for (int i = 0; i < allInfos.length; i++) {
					if (allInfos[i].getState() == NetworkInfo.State.CONNECTED) {
						real = true;
						break;
					}
				}
			}
		}
		return real;
	}

	public static HttpParams setHttpParams(Context context, int timeout) {
		HttpParams mHttpParams = new BasicHttpParams();

		// set timeout
		HttpConnectionParams.setConnectionTimeout(mHttpParams, mConTimeout);
		timeout = timeout == 0 ? mConTimeout : timeout;
		HttpConnectionParams.setSoTimeout(mHttpParams, timeout);
		HttpConnectionParams.setSocketBufferSize(mHttpParams, maxSize);

		// route through the mobile proxy, if any
		HttpHost mHttpHost = detectHttpHost(context);
		if (mHttpHost != null) {
			mHttpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, mHttpHost);
		}
		return mHttpParams;
	}

	public static boolean urlDownloadToFile(Context _context, String url, String filePath) {
		boolean real = false;
		
		try {

			HttpClient client = null;
			try {
				client = new DefaultHttpClient(setHttpParams(_context, mConTimeout));
			} catch (CaldanexException e) {
				e.printStackTrace();
			}
			HttpGet httpGet = new HttpGet(url);
			HttpResponse res = client.execute(httpGet);
			if (HttpStatus.SC_OK != res.getStatusLine().getStatusCode()) {
				return real;
			}
			HttpEntity entity = res.getEntity();  
            File file = new File(filePath);  
            file.createNewFile();  
            FileOutputStream fos = new FileOutputStream(file);  
            if (entity != null) {
				InputStream is = entity.getContent();
				byte[] buf = new byte[1024];
				int ch = -1;
				while ((ch = is.read(buf)) != -1) {
					fos.write(buf,0,ch) ;
				}
				fos.close ();
				is.close ();
            }
            real = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		 		
		return real;
	}
}
