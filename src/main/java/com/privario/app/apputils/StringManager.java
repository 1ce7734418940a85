/*
 * Holds fixed user-facing text for the app: Traditional Chinese messages for network state, submit
 * and delete progress, time-of-day greetings, feeding replies, tips, daily gift packs, gold and
 * goodwill purchases, scene names and video rewards. As an interface with only fields, every
 * member is implicitly public static final. Classes read them by name or by implementing the
 * interface. There are no methods, no shared mutable state and no required call order.
 */
package com.privario.app.apputils;

public interface StringManager {


    /**
     * These are compile-time constants, so classes compiled against them embed the values; editing
     * a value means recompiling every class that reads it.
     */
    public static final String ROBOT_NAME = "lannelix";
    public static final String USER_NAME = "公主";
    /**
     * Kept as a String rather than a number, so no numeric parsing or overflow applies to it.
     */
    public static final String IMEI = "1986533702213354";

    public static final String NO_NET = "網絡未連接";
    public static final String ERROR_NO_NETWORK = "網絡好像有些問題呢~我聽不到妳說什麽~";
    /**
     * Submit and delete each have an in-progress, success and failure message.
     */
    public static final String SUBMIT_ING = "正在提交";
    public static final String SUBMIT_SUCCESS = "提交成功";
    public static final String SUBMIT_FAIL = "提交失敗";
    public static final String DELETE_ING = "刪除中...";
    public static final String DELETE_SUCCESS = "刪除成功";
    public static final String DELETE_FAIL = "刪除失敗";
    public static final String PAY_LIST_LOADING = "充值記錄加載中...";
    public static final String MEMORY_LOADING = "記憶加載中...";

    /**
     * Each greeting begins with a comma (ASCII in 00 and 01, fullwidth in 03 to 05; 02 also uses
     * an ASCII comma), so it reads as a continuation after a name. For example, USER_NAME followed
     * by WORDS_TIPS_14_02 gives "公主,上午好". The suffixes run from late night (00) through morning,
     * forenoon, noon and afternoon to evening (05).
     */
    public static final String WORDS_TIPS_14_00 = ",這麽晚了怎麽還不睡，早點休息，不然會有黑眼圈的。";
    public static final String WORDS_TIPS_14_01 = ",早上好，記得吃早飯。";
    public static final String WORDS_TIPS_14_02 = ",上午好";
    public static final String WORDS_TIPS_14_03 = "，中午好，午睡了嗎？午睡是個好習慣";
    public static final String WORDS_TIPS_14_04 = "，下午好";
    public static final String WORDS_TIPS_14_05 = "，晚上好，今天辛苦了吧，不要睡太晚，妳熬夜的話我會心疼的";
    public static final String WORDS_TIPS_15 = "妳給我起的名字我會記得很牢，不信妳問問看";
    /**
     * The one-hour duration is only part of the text; nothing here enforces it.
     */
    public static final String DRUNK_STATUS_TIPS = "甜蜜藥水使用成功，將持續1小時，快點擊說說試試吧~";

    /**
     * These labels end in a fullwidth colon so the item text can follow directly.
     */
    public static final String ANSWER = "答句：";
    public static final String QUESTION = "問句：";
    public static final String EXPRESSION = "表情：";

    /**
     * The 50-character limit appears only in this message; the check itself is not made here.
     */
    public static final String QUESTION_ANSWER_MORE = "問句和答句每個都不能超過50個字哦~";
    public static final String EXPRESSION_NORMAL = "普通";
    public static final String EXPRESSION_HAPPY = "開心";
    public static final String EXPRESSION_UNHAPPY = "不開心";

    /**
     * FOOD_00 to FOOD_04 are plain identifiers rather than display text, unlike FOOD_04_MORE,
     * which is a readable item name.
     */
    public static final String FOOD_00 = "food00";
    public static final String FOOD_01 = "food01";
    public static final String FOOD_02 = "food02";
    public static final String FOOD_03 = "food03";
    public static final String FOOD_04 = "food04";
    public static final String FOOD_04_MORE = "甜蜜藥水";
    /**
     * Each state has three numbered variants, 00 to 02: not hungry, full and hungry.
     */
    public static final String WORDS_NOT_HUNGRY_00 = "謝謝，不過我還不是很餓~";
    public static final String WORDS_NOT_HUNGRY_01 = "我要集中精力陪妳，不想吃東西";
    public static final String WORDS_NOT_HUNGRY_02 = "謝謝妳對我這麽好，但是我現在不想吃東西";
    public static final String WORDS_FULL_00 = "謝謝~料理很美味，吃的好飽！";
    public static final String WORDS_FULL_01 = "吃飽了，這下又有精神了！";
    public static final String WORDS_FULL_02 = "謝謝妳對我這麽好";
    public static final String WORDS_HUNGRY_00 = "肚子餓了，能為我做些吃的嗎？";
    public static final String WORDS_HUNGRY_01 = "肚子餓的時候做什麽事情都打不起精神";
    public static final String WORDS_HUNGRY_02 = "我餓了，我要吃東西";
    /**
     * The tips are declared out of numeric order; declaration order does not affect any value. The
     * three-per-day limit in WORDS_TIPS_09 is text only.
     */
    public static final String WORDS_TIPS_00 = "多給我添加些記憶，我們就可以擁有更多共同的回憶了。";
    public static final String WORDS_TIPS_02 = "如果我喝了甜蜜藥水對妳說出了失禮的話，請不要生氣，因為，那些話都是我發自內心的。";
    public static final String WORDS_TIPS_01 = "有壹種藥水叫做甜蜜藥水，聽說喝了會說出壹些女孩子都很喜歡的話。";
    public static final String WORDS_TIPS_03 = "偶爾為我換個發型，我會很開心的。";
    public static final String WORDS_TIPS_04 = "其實我很聰明的，只要妳告訴過我的事情，我都會記得。";
    public static final String WORDS_TIPS_05 = "妳壹搖手機，我可能就站不穩了。";
    public static final String WORDS_TIPS_08 = "開始的時候我可什麽都不知道，不過妳多教教我就好了。";
    public static final String WORDS_TIPS_09 = "雖然妳可以給我添加記憶，但是每天只能加三次，如果我對妳的好感度增加了，次數也會增多，壹起創造甜蜜的回憶好不好？";
    public static final String WORDS_TIPS_10 = "和我聊天的話只要點壹下下面的按鈕，我就會開始傾聽妳說的話。";
    public static final String WORDS_TIPS_11 = "每天都來陪陪我，給我做好吃的好嗎？";
    public static final String WORDS_TIPS_12 = "偶爾點些廣告支持下我，我會很感激妳的。";
    public static final String WORDS_TIPS_13 = "在幹什麽呢？無聊的話讓我來陪陪妳吧。";
    public static final String WORDS_TIPS_07 = "要記得按時做料理給我吃，不然餓了我會沒有力氣逗妳開心的。";
    public static final String WORDS_TIPS_06 = "碰壹下我的臉，我的表情就會變化。";
    /**
     * These are fallback replies for when no answer is available.
     */
    public static final String WORDS_NO_ANSWER_00 = "我不明白妳在說什麽~";
    public static final String WORDS_NO_ANSWER_01 = "我們聊點別的吧~";
    public static final String WORDS_NO_ANSWER_02 = "該如何回答妳呢，教教我吧！";

    public static final String BUY = "購買";
    public static final String BUY_SUCCESS = "購買成功";
    public static final String USING = "使用中";
    public static final String USE = "使用";
    public static final String DRAW = "領取";
    public static final String DRAWED = "已領取";
    public static final String INCLUDE = "內含";


    /**
     * These are gift-pack titles, indexed 00 to 07.
     */
    public static final String PRESENT_00 = "每日登錄禮包";
    public static final String PRESENT_01 = "每日餵食禮包";
    public static final String PRESENT_02 = "每日教學禮包";
    public static final String PRESENT_03 = "每日聊天禮包";
    public static final String PRESENT_04 = "每日換發型禮包";
    public static final String PRESENT_05 = "每日換場景禮包";
    public static final String PRESENT_06 = "看視頻得金幣";
    public static final String PRESENT_07 = "更多推薦app";

    /**
     * These end in "+" so that an amount can follow; for example, GOld_PLUS followed by 200 reads
     * "金幣+200".
     */
    public static final String GOODWILL_PLUS = "好感度+";
    public static final String GOld_PLUS = "金幣+";
    public static final String GOLD = "金幣";
    /**
     * The 50 in GOODWILL_BUY_SUCCESS is fixed in the text, while GET_GOLD stops before an amount.
     */
    public static final String GOODWILL_BUY_SUCCESS = "恭喜您獲得了50好感度";
    public static final String GET_GOLD = "恭喜您獲得了";
    public static final String GOODWILL_NEED = "使用所需好感度";
    public static final String GOODWILL_NOT_ENOUGH = "您的好感度還沒有達到相應的要求哦~繼續努力吧O(∩_∩)O~";
    public static final String TASK_NOT_FINISH = "您還沒有完成相應的任務哦~";
    public static final String NOT_FINISH = "未完成";
    public static final String TEACH_TIMES_FULL = "今天的添加次數已達到最大值，明天再繼續吧~";
    public static final String GOLD_COST = "需花費";
    public static final String RECHARGE_TIPS = "您的金幣值不足~";
    public static final String RECHARGE = "是否充值？";

    /**
     * These end in a fullwidth colon, ready for the current value to be appended.
     */
    public static final String GOODWILL_TIPS = "您的當前好感度為：";
    public static final String GOLD_TIPS = "您的當前金幣為：";

    /**
     * The gold amounts exist only as text; nothing here links them to prices or balances.
     */
    public static final String PAY_00 = "300金幣";
    public static final String PAY_01 = "800金幣";
    public static final String PAY_02 = "2000金幣";
    public static final String PAY_03 = "5000金幣";
    public static final String PAY_04 = "15000金幣";
    public static final String PAY_05 = "50000金幣";

    /**
     * These are scene names, indexed 00 to 06.
     */
    public static final String BG_00 = "臥室";
    public static final String BG_01 = "教室";
    public static final String BG_02 = "遊樂場";
    public static final String BG_03 = "櫻花林";
    public static final String BG_04 = "公園";
    public static final String BG_05 = "公司走廊";
    public static final String BG_06 = "海灘";

    /**
     * These labels use an ASCII colon, unlike the fullwidth colons above; RMB is a unit suffix
     * placed after an amount.
     */
    public static final String PAY_TIME = "充值時間:";
    public static final String PAY_MUCH = "充值金額:";
    public static final String RMB = "元";
    public static final String TIPS_TITLE = "提示";
    public static final String BUY_TIPS = "您確定要購買嗎？";
    public static final String VIEW = "觀看";
    public static final String GET_IN = "進入";

    /**
     * The 15 seconds and 200 gold are stated in text only.
     */
    public static final String VIDEO_GOLD = "每個視頻15秒獎勵200金幣";
    public static final String NO_VIDEO = "今天沒有視頻，明天再來吧~";
    public static final String VIDEO_ERROR = "您的設備不支持該視頻播放~";
    public static final String PLAY_ERROR = "播放失敗~";
    public static final String PLAY_HALF = "視頻未播放完成，無法獲取獎勵~";
    public static final String VIDEO_FINISH = "今天的視頻都播完了，明天再來吧~";

    public static final String MESSAGE_NULL = "輸入消息不能為空~" ;
    public static final String QUESTION_ANSWER_NULL = "問句和答句都不能為空哦~";
    /**
     * Although static is omitted here, an interface field is still implicitly static and final, so
     * this field behaves like all the others.
     */
    public final String QUESTION_NULL = "請輸入要查找的問句~";
}
