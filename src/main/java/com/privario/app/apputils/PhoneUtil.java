/*
 * Android helpers that share the application context from AppApplication. They show or close a
 * single loading dialog and read device identifiers. They store strings and ints in the "app"
 * preferences, hex-encoding both keys and values. They also show custom toasts, toggle the soft
 * keyboard and register the user with a signed POST. The only state is the static dialog
 * reference, which ties closeLoading to the last showLoading call.
 */
package com.privario.app.apputils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lannelix.koz.R;
import com.privario.app.apputils.Constants.SPKey;
import com.privario.app.apputils.Constants.Url;
import com.privario.app.apputils.Constants.UrlParamsters;
import com.privario.app.model.User;
import com.privario.framework.Sign;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class PhoneUtil {

	/**
	 * Holds only the most recent dialog; a second showLoading replaces the reference without
	 * dismissing the first, leaving that one open.
	 */
	private static ProgressDialog progressDialog = null;

	/**
	 * 显示进度框
	 * 
	 * @param context
	 * @param hint
	 */
	public static void showLoading(Context context, String hint) {
		progressDialog = ProgressDialog.show(context, "提示", hint);
	}

	/**
	 * 关闭进度框
	 */
	public static void closeLoading() {
		// The reference is cleared only when the dialog is showing, so a dialog already dismissed
		// elsewhere keeps its stale reference until the next showLoading.
		if (null != progressDialog && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * 设备ID imei, 为空时使用mac地址
	 * 
	 * @return
	 */
	public static String getImei() {
		TelephonyManager tm = (TelephonyManager) AppApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
		// When the device id is empty, the MAC address from the Wi-Fi connection info is used
		// instead, so the returned id can be in either format.
		String imei = tm.getDeviceId();
		if (CommonUtil.isEmpty(imei)) {
			imei = getLocalMacAddress();
		}
		return imei;
	}

	/**
	 * 判断Wifi是否连接成功
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return wifiNetworkInfo.isConnected();
	}

	/**
	 * 获取本机的mac地址
	 * 
	 * @return
	 */
	public static String getLocalMacAddress() {
		WifiManager wifi = (WifiManager) AppApplication.getAppContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}

	public static String getIMEI() {
		return StringManager.IMEI;
	}

	private static String loadMac() {
		SharedPreferences sp = AppApplication.getAppContext().getSharedPreferences(Constants.APP_SP, Context.MODE_PRIVATE);
		// Same hex round trip as loadString, fixed to the SPKey.MAC key.
		String mac = sp.getString(HexDataUtils.stringToHexString(SPKey.MAC, Constants.CHARSET), null);
		if (!CommonUtil.isEmpty(mac)) {
			mac = HexDataUtils.hexStringToString(mac, Constants.CHARSET);
		} else {
			return null;
		}
		return mac;
	}

	public static String loadString(String key) {
		SharedPreferences sp = AppApplication.getAppContext().getSharedPreferences(Constants.APP_SP, Context.MODE_PRIVATE);

		// The lookup key is the hex form of the name, matching how saveString writes it; a
		// plain-text key would never be found.
		String value = sp.getString(HexDataUtils.stringToHexString(key, Constants.CHARSET), null);
		if (!CommonUtil.isEmpty(value)) {
			value = HexDataUtils.hexStringToString(value, Constants.CHARSET);
		} else {
			return null;
		}
		return value;
	}

	public static boolean saveString(String key, String value) {
		// Empty or whitespace-only keys and values are refused with false and nothing is written,
		// so this method cannot clear a stored value.
		if (CommonUtil.isEmpty(key) || CommonUtil.isEmpty(value)) {
			return false;
		}
		SharedPreferences sp = AppApplication.getAppContext().getSharedPreferences(Constants.APP_SP, Context.MODE_PRIVATE);
		// commit writes synchronously and returns whether the write succeeded, which becomes this
		// method's result.
		return sp.edit()
				.putString(HexDataUtils.stringToHexString(key, Constants.CHARSET),
						HexDataUtils.stringToHexString(value, Constants.CHARSET)).commit();
	}

	public static int loadInt(String key) {
		String str = loadString(key);
		if (CommonUtil.isEmpty(str)) {
			// A missing key reads as 0. Stored text that is not an integer makes Integer.valueOf
			// throw NumberFormatException.
			return 0;
		} else {
			return Integer.valueOf(str);
		}
	}

	public static boolean saveInt(String key, int value) {
		// Stored as decimal text. For example, saveInt(k, -5) saves "-5" in hex, and loadInt(k)
		// decodes it back to -5.
		String str = String.valueOf(value);
		return saveString(key, str);
	}

	public static void toast(String msg) {
		Toast.makeText(AppApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, View view, boolean result, String message) {
		// The view passed in must contain tvImageToast, tvTextToast and tvTitleToast, since each
		// lookup is cast and used without a check.
		ImageView tvImageToast = (ImageView) view.findViewById(R.id.tvImageToast);
		if (result) {
			tvImageToast.setImageResource(R.drawable.ic_success);
		} else {
			tvImageToast.setImageResource(R.drawable.ic_error);
		}

		TextView tvTextToast = (TextView) view.findViewById(R.id.tvTextToast);
		tvTextToast.setText(message);
		((TextView) view.findViewById(R.id.tvTitleToast)).setText("提示");

		// A new Toast is built on every call, centered, with the caller's view as its content.
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	public static void showToastGoodwill(Context context, View view, String message) {
		ImageView tvImageToast = (ImageView) view.findViewById(R.id.tvImageToast);
		// Like showToast, but always shows the goodwill image instead of success or error.
		tvImageToast.setImageResource(R.drawable.goodwill);
		((TextView) view.findViewById(R.id.tvTitleToast)).setText("提示");
		TextView tvTextToast = (TextView) view.findViewById(R.id.tvTextToast);
		tvTextToast.setText(message);

		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	public static void showToastGold(Context context, View view, String message) {
		ImageView tvImageToast = (ImageView) view.findViewById(R.id.tvImageToast);
		// Same layout as showToastGoodwill, but with the gold image.
		tvImageToast.setImageResource(R.drawable.gold);
		((TextView) view.findViewById(R.id.tvTitleToast)).setText("提示");
		TextView tvTextToast = (TextView) view.findViewById(R.id.tvTextToast);
		tvTextToast.setText(message);

		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	// hide soft keyboard
	public static void hideSystemKeyBoard(View view) {
		InputMethodManager imm = (InputMethodManager) AppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The view's window token picks the window whose keyboard is hidden, so the view must be
		// attached to a window.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	// show soft keyboard
	public static void showSystemKeyBoard(View view) {
		InputMethodManager imm = (InputMethodManager) AppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, 0);
	}

	public static void getStatus(String channel) {
		AjaxParams params = new AjaxParams();
		params.put(UrlParamsters.CHANNEL, channel);
		// The signature covers only the channel, computed by Sign.buildParams over this map and
		// the hex Url.ADD_USER value, before the sign itself is added to the request.
		Map<String, Object> signParams = new HashMap<String, Object>();
		signParams.put(UrlParamsters.CHANNEL, channel);
		String sign = Sign.buildParams(signParams, Url.ADD_USER);
		params.put(UrlParamsters.SIGN, sign);

		FinalHttp finalHttp = new FinalHttp();
		// Posts to the decoded URL_ADD_USER path, not URL_GET_STATUS.
		finalHttp.post(PathMaker.makePath(Constants.URL_ADD_USER), params, new AjaxCallBack<String>() {

			@Override
			public void onLoading(long count, long current) {
			}

			@Override
			public void onSuccess(String t) {
				try {
					Gson gson = new Gson();
					User user = gson.fromJson(t, User.class);
					// The parsed user_id is saved under SPKey.USER_ID, and then 100 gold is added.
					// If the JSON does not parse, the catch swallows the error and neither
					// happens. An empty user_id is refused by saveString without an exception, so
					// the gold is still added.
					PhoneUtil.saveString(SPKey.USER_ID, user.getUser_id());
					SecretaryUtil.plusGold(100);
				} catch (Exception e) {
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
			}

		});
	}
}
