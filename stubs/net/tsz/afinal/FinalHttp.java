/*
 * Small working replacement for afinal's FinalHttp: a real HTTP POST of form parameters, sent off
 * the main thread, answered on the main thread.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * Posts the params' form-encoded string on a new thread and hands the reply or error to the
 * callback on the main looper. Unlike afinal, which reports progress through onLoading, this stub
 * never calls onLoading.
 */
public class FinalHttp {
	private static final int TIMEOUT_MILLIS = 15000;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * onSuccess gets the body of a 2xx reply; any other status, or an I/O error (status 0), goes
	 * to onFailure.
	 */
	public void post(final String url, final AjaxParams params, final AjaxCallBack<String> callBack) {
		new Thread(new Runnable() {
			public void run() {
				HttpURLConnection connection = null;
				try {
					connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(TIMEOUT_MILLIS);
					connection.setReadTimeout(TIMEOUT_MILLIS);
					connection.setDoOutput(true);
					connection.setRequestMethod("POST");
					connection.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded; charset=UTF-8");
					byte[] body = params.toString().getBytes(StandardCharsets.UTF_8);
					try (OutputStream out = connection.getOutputStream()) {
						out.write(body);
					}
					final int status = connection.getResponseCode();
					if (status >= 200 && status < 300) {
						final String reply = read(connection.getInputStream());
						mainHandler.post(new Runnable() {
							public void run() {
								callBack.onSuccess(reply);
							}
						});
					} else {
						final String message = connection.getResponseMessage();
						fail(callBack, new IOException("HTTP " + status), status, message);
					}
				} catch (IOException e) {
					fail(callBack, e, 0, e.getMessage());
				} finally {
					if (connection != null) {
						connection.disconnect();
					}
				}
			}
		}, "FinalHttp").start();
	}

	private void fail(final AjaxCallBack<String> callBack, final Throwable t, final int status,
			final String message) {
		mainHandler.post(new Runnable() {
			public void run() {
				callBack.onFailure(t, status, message);
			}
		});
	}

	private static String read(InputStream in) throws IOException {
		try (InputStream stream = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = stream.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		}
	}
}
