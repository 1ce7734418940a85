/*
 * Shared constants: preference file and charset names, request parameter names, status and
 * expression codes, and preference key names. The Url values are hex-encoded text segments. The
 * URL_ arrays list them as domain, context path, then action. PathMaker decodes the arrays and
 * joins them into a request path.
 */
package com.privario.app.apputils;

public interface Constants {

	/**
	 * Name of the SharedPreferences file that PhoneUtil reads and writes.
	 */
	String APP_SP = "app";

	/**
	 * Charset used both to hex-encode preference keys and values and to decode the Url segments.
	 */
	String CHARSET = "utf-8";
	/**
	 * Placed between the decoded segments when PathMaker builds a path.
	 */
	char PATH_SEPARATOR_CHAR = '/';

	interface EditType {
		int ROBOT_NAME = 1;
		int USER_NAME = 2;
	}

	interface MsgConfig {
		String ROBOT_NAME = "robot_name";
		String USER_NAME = "user_name";
	}

	interface UrlParamsters {
		String CHANNEL = "channel";
		String FIELD = "field";
		String KEY = "key";
		String SIGN = "sign";

		/* 获取答案相关参数 */
		String QUESTION = "question";
		String ANSWER = "answer";
		String MSG = "msg";
		String UUID = "uuid";
		String USER_ID = "user_id";
		String EXPRESSION = "expression";

		/* 获取状态信息相关参数 */
		String STATUS = "status";
	}

	interface Url {
		/**
		 * Every value in Url is hex text and must be decoded with CHARSET before use; edit them
		 * only as hex of the wanted text.
		 */
		String DOMAIN = "687474703A2F2F7777772E6C69616F6E696D65692E636F6D";
		String CONTEXT_PATH = "6B696D757261";
		String GET_STATUS = "676574537461747573";
		String GET_PAY_LIST = "6765745061794C697374";

		String ADD_USER = "61646455736572";
		String ADD_KNOWLEDGE = "6164644B6E6F776C65646765";
		String SEARCH_KNOWLEDGE = "7365617263684B6E6F776C65646765";
		String DELETE_KNOWLEDGE = "64656C6574654B6E6F776C65646765";
		String GET_ANSWER = "676574416E73776572";
	}

	/**
	 * Array order matters: PathMaker joins the entries in index order, so domain must come first
	 * and the action last.
	 */
	String[] URL_ADD_USER = { Url.DOMAIN, Url.CONTEXT_PATH, Url.ADD_USER };
	String[] URL_GET_ANSWER = { Url.DOMAIN, Url.CONTEXT_PATH, Url.GET_ANSWER };
	String[] URL_ADD_KNOWLEDGE = { Url.DOMAIN, Url.CONTEXT_PATH, Url.ADD_KNOWLEDGE };
	String[] URL_SEARCH_KNOWLEDGE = { Url.DOMAIN, Url.CONTEXT_PATH, Url.SEARCH_KNOWLEDGE };
	String[] URL_DELETE_KNOWLEDGE = { Url.DOMAIN, Url.CONTEXT_PATH, Url.DELETE_KNOWLEDGE };

	String[] URL_GET_STATUS = { Url.DOMAIN, Url.CONTEXT_PATH, Url.GET_STATUS };
	String[] URL_GET_PAY_LIST = { Url.DOMAIN, Url.CONTEXT_PATH, Url.GET_PAY_LIST };

	interface StatusType {
		/**
		 * Status codes are strings, so compare them with equals rather than as numbers.
		 */
		String STATUS_NORMAL = "0";
		String STATUS_DRUNK = "1";
		String STATUS_HUNGRY = "2";
	}

	interface Model {
		int DEFAULT = 0;
	}

	interface Expression {
		String EXPRESSION_NORMAL = "normal";
		String EXPRESSION_HAPPY = "happy";
		String EXPRESSION_UNHAPPY = "unhappy";
	}

	interface SPKey {
		String ROBOT_NAME = "robot_name";
		String USER_NAME = "user_name";

		/**
		 * These are the raw key names that PhoneUtil hex-encodes before storing; the value itself
		 * is the key, whatever the field name suggests.
		 */
		String USER_ID = "858106";
		String UUID = "ghi";
		String IMEI = "coins";
		String MAC = "mac";
		String IMEI2 = "dream";
		String IMEI3 = "lover";

		String FIRST_LOGIN = "is_first_login";
		String LOGIN_DATE = "login_date";

		String DRUNK_TIME = "drunk_time";
		String FOOD_TIME = "food_time";

		String CHAT_TASK = "chat_task";
		String VIDEO_TASK = "video_task";
		String VIDEO_STATUS = "video_status";
		String LOGIN_TASK = "login_task";
		String TEACH_TASK = "teach_task";
		String FOOD_TASK = "food_task";
		/**
		 * The stored key text is "chothes_task"; changing this string would stop earlier saved
		 * values from being found.
		 */
		String CLOTHES_TASK = "chothes_task";
		String BG_TASK = "bg_task";

		String CURRENT_CLOTHES = "current_clothes";
		String CURRENT_BG = "current_bg";
		String COSTUME_00 = "costume_00";
		String COSTUME_01 = "costume_01";
		String COSTUME_02 = "costume_02";
		String COSTUME_03 = "costume_03";
		String COSTUME_04 = "costume_04";
		String COSTUME_05 = "costume_05";
		String BG_00 = "bg_00";
		String BG_01 = "bg_01";
		String BG_02 = "bg_02";
		String BG_03 = "bg_03";
		String BG_04 = "bg_04";
		String BG_05 = "bg_05";
		String BG_06 = "bg_06";

		String GOLD = "gold";
		String GOODWILL = "goodwill";

		String SPEAK = "speak";
		String TEACH_TIMES = "teach_times";
	}
}
