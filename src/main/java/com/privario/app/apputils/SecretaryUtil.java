/*
 * Keeps the companion's game state (coins, goodwill, daily tasks, owned costumes and backgrounds,
 * feeding and drinking times, names) as keyed ints and strings saved through PhoneUtil, so every
 * call reads or writes storage directly and the class holds no fields. Daily tasks move through
 * three stored states: -1 not done, 0 done but unclaimed, 1 reward claimed. taskFinish moves -1 to
 * 0, and drawPresent moves 0 to 1 and pays coins. The hunger and drunk checks compare stored times
 * with CommonUtil's current time, and the rest returns mood names, sound names and random chat
 * lines.
 */
package com.privario.app.apputils;

public class SecretaryUtil {
	/**
	 * 記錄餵食時間
	 */
	public static void setFoodTime() {
		PhoneUtil.saveInt("food_time", CommonUtil.getCurrentTime());
	}

	/**
	 * 記錄餵酒時間
	 */
	public static void setDrunkTime() {
		PhoneUtil.saveInt("drunk_time", CommonUtil.getCurrentTime());
	}

	/**
	 * 重置教學次數
	 */
	public static void resetTeachTimes() {
		PhoneUtil.saveInt("teach_times", 0);
	}

	/**
	 * 重置每日任務
	 */
	public static void resetDailyTask() {
		// Login is stored as 0 rather than -1, so its reward can be claimed at once. The other
		// five tasks must first be marked done through taskFinish.
		PhoneUtil.saveInt("login_task", 0);
		PhoneUtil.saveInt("food_task", -1);
		PhoneUtil.saveInt("teach_task", -1);
		PhoneUtil.saveInt("chat_task", -1);
		PhoneUtil.saveInt("chothes_task", -1);
		PhoneUtil.saveInt("bg_task", -1);
	}

	/**
	 * 重置餵酒，酒測起算時間
	 */
	public static void drunkTimeClean() {
		PhoneUtil.saveInt("drunk_time", 0);
	}

	/**
	 * 添加酒幣
	 */
	public static void plusGold(int num) {
		int gold = PhoneUtil.loadInt("gold");
		PhoneUtil.saveInt("gold", gold + num);
	}

	/**
	 * 扣除酒幣
	 * 
	 * @return boolean 扣除是否成功
	 */
	public static boolean minusGold(int num) {
		boolean isSuccess = true;
		int gold = PhoneUtil.loadInt("gold");
		// Spending exactly the balance is allowed: with 300 coins, minusGold(300) stores 0 and
		// returns true. If the balance is short, nothing is written and the caller gets false.
		if (gold < num) {
			isSuccess = false;
		} else {
			PhoneUtil.saveInt("gold", gold - num);
		}
		return isSuccess;
	}

	/**
	 * 完成一次每日任務點檢
	 */
	public static void taskFinish(String task) {
		int count = PhoneUtil.loadInt(task);
		// Only a task still at -1 moves to 0. A task already done (0) or claimed (1) is left as it
		// is, so repeating the action the same day cannot reopen a claimed reward.
		if (count == -1) {
			PhoneUtil.saveInt(task, 0);
		}
	}

	/**
	 * 添加好感度
	 */
	public static void plusGoodwill(int num) {
		int goodwill = PhoneUtil.loadInt("goodwill");
		PhoneUtil.saveInt("goodwill", goodwill + num);
	}

	/**
	 * 添加教學次數
	 */
	public static void plusTeachTimes() {
		int teach_times = PhoneUtil.loadInt("teach_times");
		PhoneUtil.saveInt("teach_times", teach_times + 1);
	}

	/**
	 * 扣除好感度，最低為0
	 */
	public static void minusGoodwill(int num) {
		int goodwill = PhoneUtil.loadInt("goodwill");
		// Clamps at zero: goodwill 30 minus 50 stores 0 instead of -20.
		if (goodwill <= num) {
			PhoneUtil.saveInt("goodwill", 0);
		} else {
			PhoneUtil.saveInt("goodwill", goodwill - num);
		}
	}

	/**
	 * 領取完成的任務
	 */
	public static void drawPresent(String task) {
		int present_state = PhoneUtil.loadInt(task);
		// The reward is paid only on the 0 to 1 step, so a second call for the same task adds
		// nothing. A key not in the list below is still set to 1 but pays no coins.
		if (present_state == 0) {
			PhoneUtil.saveInt(task, 1);
			if (task.equals("login_task")) {
				plusGold(500);
			} else if (task.equals("food_task")) {
				plusGold(200);
			} else if (task.equals("teach_task")) {
				plusGold(200);
			} else if (task.equals("chat_task")) {
				plusGold(200);
			} else if (task.equals("chothes_task")) {
				plusGold(200);
			} else if (task.equals("bg_task")) {
				plusGold(200);
			}
		}
	}

	/**
	 * 返回任務提示金額
	 */
	public static int getPresentGold(String task) {
		int count = 0;
		// These amounts must match those paid in drawPresent, or the amount shown will differ from
		// what the user receives. Unknown keys give 0.
		if (task.equals("login_task")) {
			count = 500;
		} else if (task.equals("food_task")) {
			count = 200;
		} else if (task.equals("teach_task")) {
			count = 200;
		} else if (task.equals("chat_task")) {
			count = 200;
		} else if (task.equals("chothes_task")) {
			count = 200;
		} else if (task.equals("bg_task")) {
			count = 200;
		}
		return count;
	}

	/**
	 * 購買服裝
	 */
	public static void ownCostume(String costume) {
		int costume_state = PhoneUtil.loadInt(costume);
		// Only a stored 0 becomes 1. No coins are deducted here, so paying is left to the caller,
		// for example through minusGold.
		if (costume_state == 0) {
			PhoneUtil.saveInt(costume, 1);
		}
	}

	/**
	 * 購買背景
	 */
	public static void ownBg(String bg) {
		int bg_state = PhoneUtil.loadInt(bg);
		// Works like ownCostume: it only flips the flag from 0 to 1 and does not touch the coin
		// balance.
		if (bg_state == 0) {
			PhoneUtil.saveInt(bg, 1);
		}
	}

	/**
	 * 標記已登入過
	 */
	public static void setFirstLogin() {
		PhoneUtil.saveInt("is_first_login", 1);
	}

	/**
	 * 設定目前服裝
	 */
	public static void setCurrentClothes(int num) {
		PhoneUtil.saveInt("current_clothes", num);
	}

	/**
	 * 設定好感度
	 */
	public static void setGoodwill(int goodwill) {
		PhoneUtil.saveInt("goodwill", goodwill);
	}

	/**
	 * 設定目前背景
	 */
	public static void setCurrentBg(int num) {
		PhoneUtil.saveInt("current_bg", num);
	}

	/**
	 * 設定酒幣
	 */
	public static void setGold(int gold) {
		PhoneUtil.saveInt("gold", gold);
	}

	/**
	 * 設置使用者姓名
	 */
	public static void setUserName(String user_name) {
		PhoneUtil.saveString("user_name", user_name);
	}

	/**
	 * 設置機器人名字
	 */
	public static void setRobotName(String robot_name) {
		PhoneUtil.saveString("robot_name", robot_name);
	}

	/**
	 * 記錄登入日期
	 */
	public static void setLoginDate() {
		PhoneUtil.saveInt("login_date", CommonUtil.getCurrentDate());
	}

	/**
	 * Does the same task reset as resetDailyTask, then clears every costume and background flag,
	 * coins and goodwill. It leaves teaching count, food and drink times, names, current clothes
	 * and background, login date and the first-login flag unchanged.
	 */
	public static void resetAll() {
		PhoneUtil.saveInt("login_task", 0);
		PhoneUtil.saveInt("food_task", -1);
		PhoneUtil.saveInt("teach_task", -1);
		PhoneUtil.saveInt("chat_task", -1);
		PhoneUtil.saveInt("chothes_task", -1);
		PhoneUtil.saveInt("bg_task", -1);
		PhoneUtil.saveInt("costume_01", 0);
		PhoneUtil.saveInt("costume_02", 0);
		PhoneUtil.saveInt("costume_03", 0);
		PhoneUtil.saveInt("costume_04", 0);
		PhoneUtil.saveInt("costume_05", 0);
		PhoneUtil.saveInt("bg_01", 0);
		PhoneUtil.saveInt("bg_02", 0);
		PhoneUtil.saveInt("bg_03", 0);
		PhoneUtil.saveInt("bg_04", 0);
		PhoneUtil.saveInt("bg_05", 0);
		PhoneUtil.saveInt("bg_06", 0);
		PhoneUtil.saveInt("gold", 0);
		PhoneUtil.saveInt("goodwill", 0);
	}

	/**
	 * 取得禮物是否已領取
	 */
	public static int getPresentState(String key) {
		return PhoneUtil.loadInt(key);
	}

	/**
	 * 取得服裝是否購買 回傳0 = no 回傳1 = yes
	 */
	public static int getCostumeState(String key) {
		return PhoneUtil.loadInt(key);
	}

	/**
	 * 取得背景是否購買 回傳0 = no 回傳1 = yes
	 */
	public static int getBgState(String key) {
		return PhoneUtil.loadInt(key);
	}

	/**
	 * 取得使用者ID
	 */
	public static String getUserId() {
		return PhoneUtil.loadString(Constants.SPKey.USER_ID);
	}

	public static int getIsFirstLogin() {
		return PhoneUtil.loadInt("is_first_login");
	}

	/**
	 * 判斷是否已擁有
	 */
	public static boolean isOwned(String key) {
		int costume_state = PhoneUtil.loadInt(key);
		// Any nonzero value counts as owned, not only 1.
		if (costume_state == 0) {
			return false;
		} else {
			return true;
		}
	}

	public static String getImei() {
		return PhoneUtil.loadString(Constants.SPKey.IMEI);
	}

	/**
	 * 取得機器人名字
	 */
	public static String getRobotName() {
		return PhoneUtil.loadString("robot_name");
	}

	/**
	 * 取得使用者姓名
	 */
	public static String getUserName() {
		return PhoneUtil.loadString("user_name");
	}

	/**
	 * 取得穿衣狀態
	 */
	public static int getCurrentClothes() {
		return PhoneUtil.loadInt("current_clothes");
	}

	/**
	 * 取得背景狀態
	 */
	public static int getCurrentBg() {
		return PhoneUtil.loadInt("current_bg");
	}

	/**
	 * 距上次餵食已達8個時間單位即為飢餓
	 */
	public static boolean isHungryStatus() {
		int delay_time;
		delay_time = CommonUtil.getCurrentTime() - getFoodTime();
		// Example: food_time 2 and current time 10 give 10 - 2 = 8, which is hungry; at current
		// time 9 the gap is 7, which is not.
		if (delay_time >= 8) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 餵食時間
	 */
	public static int getFoodTime() {
		return PhoneUtil.loadInt("food_time");
	}

	public static int getTeachTimes() {
		return PhoneUtil.loadInt("teach_times");
	}

	/**
	 * 距上次餵酒未滿1個時間單位即為酒醉
	 */
	public static boolean isDrunkStatus() {
		int delay_time;
		delay_time = CommonUtil.getCurrentTime() - getDrunkTime();
		// Drunk lasts only while the current time equals the stored drink time: stored 10 and now
		// 10 gives 0, which is drunk, while now 11 gives 1, which is sober.
		if (delay_time < 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 取得喝酒時間
	 */
	public static int getDrunkTime() {
		return PhoneUtil.loadInt("drunk_time");
	}

	public static int getLoginDate() {
		return PhoneUtil.loadInt("login_date");
	}

	/**
	 * 取得目前狀態
	 * 
	 * @return
	 *         drunk為1，hungry為2，其他為0，當Hungry及Drunk如果同時發生狀態則為Hungry（優先度較高）
	 */
	public static String getStatus() {
		String status = Constants.StatusType.STATUS_NORMAL;
		// Hunger is tested first, so a companion that is both hungry and drunk reports hungry and
		// the drunk check is skipped.
		if (isHungryStatus()) {
			status = Constants.StatusType.STATUS_HUNGRY;
		} else if (isDrunkStatus()) {
			status = Constants.StatusType.STATUS_DRUNK;
		}
		return status;
	}

	/**
	 * 取得酒幣
	 */
	public static int getGold() {
		return PhoneUtil.loadInt("gold");
	}

	/**
	 * 取得好感度
	 */
	public static int getGoodwill() {
		return PhoneUtil.loadInt("goodwill");
	}

	/**
	 * 是否為新的一天首次登入
	 */
	public static boolean isLogin() {
		boolean isDailyLogin = false;
		// Any difference counts as a new day, whether the stored date is earlier or later. A date
		// never stored also differs, as long as the current date is not equal to what loadInt
		// returns for a missing key.
		if (CommonUtil.getCurrentDate() != getLoginDate()) {
			isDailyLogin = true;
		} else {
			isDailyLogin = false;
		}
		return isDailyLogin;
	}

	/**
	 * 依據好感度點數回傳相對應好感度等級
	 * 
	 * @return 好感度等級（0至50，每級5）
	 */
	public static int getGoodwillHeart() {
		int goodwill = PhoneUtil.loadInt("goodwill");
		// Bands are 50 points wide up to 300, then 100 wide up to 500, then 150 wide up to 800.
		// Example: goodwill 420 fails every test below 400 and passes goodwill < 500, giving 35.
		// 800 or more gives the top level, 50.
		return goodwill < 50 ? 0
				: goodwill < 100 ? 5
						: goodwill < 150 ? 10
								: goodwill < 200 ? 15
										: goodwill < 250 ? 20
												: goodwill < 300 ? 25
														: goodwill < 400 ? 30
																: goodwill < 500 ? 35
																		: goodwill < 650 ? 40
																				: goodwill < 800 ? 45
																						: 50;
	}

	/**
	 * 依據心情變換對應音檔名稱
	 * 
	 * @param mood
	 *            表情種類
	 */
	public static String getExpression(String mood) {
		String expression = "";
		// Any mood other than normal or happy, including null, gets the unhappy sound.
		if ("normal".equals(mood)) {
			expression = "sound_normal";
		} else if ("happy".equals(mood)) {
			expression = "sound_happy";
		} else {
			expression = "sound_unhappy";
		}
		return expression;
	}

	/**
	 * 依據心情回傳表情名稱
	 * 
	 * @param mood
	 *            表情種類
	 */
	public static String getExpressionName(String mood) {
		String expression = "";
		// The fallback here is the normal name, unlike getExpression, whose fallback is the
		// unhappy sound. So an unknown mood gets the normal label but the unhappy sound.
		if ("unhappy".equals(mood)) {
			expression = "不開心";
		} else if ("happy".equals(mood)) {
			expression = "開心";
		} else {
			expression = "普通";
		}
		return expression;
	}

	/**
	 * 餓了打招呼
	 */
	public static String getRandomWordsHungry() {
		String hungry_word;
		// Math.random() is in [0, 1), so multiplying by 3 and truncating gives 0, 1 or 2 with
		// equal chance. The same pattern picks a line in the other random-word methods.
		int random = (int) (Math.random() * 3);
		if (random == 0) {
			hungry_word = "肚子餓了，能為我做些吃的嗎？";
		} else if (random == 1) {
			hungry_word = "肚子餓的時候做什麽事情都打不起精神";
		} else {
			hungry_word = "我餓了，我要吃東西";
		}
		return hungry_word;
	}

	/**
	 * 吃飽打招呼
	 */
	public static String getRandomWordsFull() {
		String full_word;
		int random = (int) (Math.random() * 3);
		if (random == 0) {
			full_word = "謝謝~料理很美味，吃的好飽！";
		} else if (random == 1) {
			full_word = "吃飽了，這下又有精神了！";
		} else {
			full_word = "謝謝妳對我這麽好";
		}
		return full_word;
	}

	/**
	 * 吃飽問題時回答
	 */
	public static String getRandomWordsNotHungry() {
		String hungry_word;
		int random = (int) (Math.random() * 3);
		if (random == 0) {
			hungry_word = "謝謝，不過我還不是很餓~";
		} else if (random == 1) {
			hungry_word = "我要集中精力陪妳，不想吃東西";
		} else {
			hungry_word = "謝謝妳對我這麽好，但是我現在不想吃東西";
		}
		return hungry_word;
	}

	/**
	 * 機器人回答理由
	 */
	public static String getRandomWordsNoAnswer() {
		String answer;
		int random = (int) (Math.random() * 3);
		if (random == 0) {
			answer = "我不明白妳在說什麽~";
		} else if (random == 1) {
			answer = "我們聊點別的吧~";
		} else {
			answer = "該如何回答妳呢，教教我吧！";
		}
		return answer;
	}

	/**
	 * 機器人使用教學
	 */
	public static String getRandomWordsTips() {
		String answer;
		// Picks 0 to 15. Value 15 has no branch of its own and reaches the final else, so each of
		// the 16 lines has the same 1 in 16 chance.
		int random = (int) (Math.random() * 16);
		if (random == 0) {
			answer = "多給我添加些記憶，我們就可以擁有更多共同的回憶了。";
		} else if (random == 1) {
			answer = "有壹種藥水叫做甜蜜藥水，聽說喝了會說出壹些女孩子都很喜歡的話。";
		} else if (random == 2) {
			answer = "如果我喝了甜蜜藥水對妳說出了失禮的話，請不要生氣，因為，那些話都是我發自內心的。";
		} else if (random == 3) {
			answer = "偶爾為我換個發型，我會很開心的。";
		} else if (random == 4) {
			answer = "其實我很聰明的，只要妳告訴過我的事情，我都會記得。";
		} else if (random == 5) {
			answer = "妳壹搖手機，我可能就站不穩了。";
		} else if (random == 6) {
			answer = "碰壹下我的臉，我的表情就會變化。";
		} else if (random == 7) {
			answer = "要記得按時做料理給我吃，不然餓了我會沒有力氣逗妳開心的。";
		} else if (random == 8) {
			answer = "開始的時候我可什麽都不知道，不過妳多教教我就好了。";
		} else if (random == 9) {
			answer = "雖然妳可以給我添加記憶，但是每天只能加三次，如果我對妳的好感度增加了，次數也會增多，壹起創造甜蜜的回憶好不好？";
		} else if (random == 10) {
			answer = "和我聊天的話只要點壹下下面的按鈕，我就會開始傾聽妳說的話。";
		} else if (random == 11) {
			answer = "每天都來陪陪我，給我做好吃的好嗎？";
		} else if (random == 12) {
			answer = "偶爾點些廣告支持下我，我會很感激妳的。";
		} else if (random == 13) {
			// The user name is read from storage each time. If none has been saved, the result is
			// whatever loadString returns, joined to the text.
			answer = getUserName() + "在幹什麽呢？無聊的話讓我來陪陪妳吧。";
		} else if (random == 14) {
			int n = CommonUtil.getCurrentHour();
			// The greeting branches cover every hour from 0 to 23: 22 to 4 is night, 5 to 9
			// morning, 10 to 11 forenoon, 12 to 13 noon, 14 to 18 afternoon and 19 to 21 evening.
			// The last else is reached only if getCurrentHour returns a value outside that range.
			if (n > 21 || (n >= 0 && n <= 4)) {
				answer = getUserName() + ",這麽晚了怎麽還不睡，早點休息，不然會有黑眼圈的。";
			} else if (n > 4 && n <= 9) {
				answer = getUserName() + ",早上好，記得吃早飯。";
			} else if (n > 9 && n <= 11) {
				answer = getUserName() + ",上午好";
			} else if (n > 11 && n <= 13) {
				answer = getUserName() + "，中午好，午睡了嗎？午睡是個好習慣";
			} else if (n > 13 && n <= 18) {
				answer = getUserName() + "，下午好";
			} else if (n > 18 && n <= 21) {
				answer = getUserName() + "，晚上好，今天辛苦了吧，不要睡太晚，妳熬夜的話我會心疼的";
			} else {
				answer = "雖然妳可以給我添加記憶，但是每天只能加三次，如果我對妳的好感度增加了，次數也會增多，壹起創造甜蜜的回憶好不好？";
			}
		} else {
			answer = "妳給我起的名字我會記得很牢，不信妳問問看";
		}
		return answer;
	}

	public static String getRandomExpression() {
		// The three moods are equally likely; showResultDialog maps each to its sound.
		int random = (int) (Math.random() * 3);
		if (random == 0) {
			return "normal";
		} else if (random == 1) {
			return "happy";
		} else {
			return "unhappy";
		}
	}
}
