/*
 * Runs the main screen of a companion app: a Live2D character view, gold and goodwill displays, a
 * chat input, and choice dialogs for clothes, backgrounds, food and presents. onCreate builds
 * everything in a fixed order. setupGUI sets the content view and binds the side buttons,
 * initViews looks up widgets, initOpenAnim starts the fading mask, initData seeds stored defaults
 * and the daily login reward, initDialog creates the dialogs, and initListerers wires them.
 * Persistent values are read and written through static SecretaryUtil and PhoneUtil calls, and
 * refreshAll redraws them after every change. Chat text goes to a server in getAnswer, and the
 * reply appears in a SpeakDialog that a Handler closes after a delay.
 */
package com.privario.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.lannelix.koz.R;
import com.privario.app.adapter.BgListAdapter;
import com.privario.app.adapter.ClothesListAdapter;
import com.privario.app.adapter.FoodListAdapter;
import com.privario.app.adapter.PresentListAdapter;
import com.privario.app.apputils.CommonUtil;
import com.privario.app.apputils.Constants;
import com.privario.app.apputils.PathMaker;
import com.privario.app.apputils.PhoneUtil;
import com.privario.app.apputils.SecretaryUtil;
import com.privario.app.apputils.Utilities;
import com.privario.app.model.Bg;
import com.privario.app.model.Clothes;
import com.privario.app.model.Food;
import com.privario.app.model.Memory;
import com.privario.app.model.Present;
import com.privario.app.thirdparty.org.miscwidgets.interpolator.EasingType;
import com.privario.app.thirdparty.org.miscwidgets.interpolator.ExpoInterpolator;
import com.privario.app.thirdparty.org.miscwidgets.widget.Panel;
import com.privario.app.widget.BgChooseDialog;
import com.privario.app.widget.ClothesChooseDialog;
import com.privario.app.widget.FoodChooseDialog;
import com.privario.app.widget.NotesDialog;
import com.privario.app.widget.PresentChooseDialog;
import com.privario.app.widget.SpeakDialog;
import com.privario.framework.Sign;
import com.privario.live.base.LAppDefine;
import com.privario.live.base.LAppLive2DManager;
import com.privario.live.base.LAppView;
import com.privario.live.utils.FileManager;
import com.spreada.utils.chinese.ZHConverter;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * Lifecycle order matters here: the constructor must create live2DMgr before onCreate calls
 * setupGUI, and onResume relies on the dialogs and animation that onCreate has already built.
 */
public class MainActivity extends Activity {
	/**
	 * Set in the constructor, so it holds the most recently constructed activity; exit()
	 * dereferences it and needs at least one instance to exist.
	 */
	private static Activity instance;
	private RelativeLayout rlGoodwill;
	private TextView lbGold;
	private TextView lbSay;
	private ImageView imgGold;
	private EditText txtSay;
	private View imgMask; // 遮罩层
	private RatingBar rbGoodWill; // 好感度心
	private ImageView btnVoice; // 语音按钮
	private ImageView btnKeyboard; // 键盘按钮
	private Button btnSend; // 发送按钮

	/**
	 * Shared between initOpenAnim, which creates and starts it, and initListerers, which attaches
	 * the listener that hides the mask when it ends; initOpenAnim must run first or initListerers
	 * dereferences null.
	 */
	private AlphaAnimation anim;

	/**
	 * The single pending auto-close task for the speech dialog, kept so closeResultDialog can
	 * cancel it before scheduling a new one.
	 */
	private CloseResultDialogRunnable closeResultDialogRunnable = null;
	private ClothesChooseDialog clothesChooseDialog;
	private BgChooseDialog bgChooseDialog;
	private PresentChooseDialog presentChooseDialog;
	private FoodChooseDialog foodChooseDialog;
	AdView mAdView; // 广告
	private NotesDialog notesDialog;
	/**
	 * Speech bubble that shows the character's lines; it is sized and placed at the bottom of the
	 * screen in initDialog.
	 */
	private SpeakDialog resutlDialog; // 对话框
	InterstitialAd mInterstitialAd; // 插页广告

	/**
	 * Created in the constructor, so it posts to the looper of the thread that constructs the
	 * activity, which is where the delayed close of the speech dialog runs.
	 */
	private Handler mHandler = null; // 线程队列
	/**
	 * The inflated custom toast view; each PhoneUtil toast helper in this class receives it as its
	 * content.
	 */
	private View layout;

	/**
	 * Finishes whichever instance was constructed last, not necessarily the one on screen.
	 */
	public static void exit() {
		instance.finish();
	}

	public static void launch(Context c) {
		Intent intent = new Intent(c, MainActivity.class);
		c.startActivity(intent);
	}

	private LAppLive2DManager live2DMgr; // Live2dManager类
	private StringBuffer recognizerResut = new StringBuffer();

	/**
	 * Builds the Live2D manager and Handler before onCreate because setupGUI calls
	 * live2DMgr.createView and the result dialog timing needs mHandler.
	 */
	public MainActivity() {
		instance = this;

		// Print a start banner in debug builds
		if (LAppDefine.DEBUG_LOG) {
			Log.d("", "==============================================\n");
			Log.d("", "   Live2D kimiko  \n");
			Log.d("", "==============================================\n");
		}

		live2DMgr = new LAppLive2DManager();
		mHandler = new Handler();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager activityManager = ActivityManager.getInstance();
		// Paired with the pop() in onDestroy; the manager keeps a stack of open activities.
		activityManager.push(this);
		// Must come before setContentView, which happens inside setupGUI; Android rejects window
		// features requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = getLayoutInflater();
		layout = inflater.inflate(R.layout.custom,
				(ViewGroup) findViewById(R.id.llToast)); // 加载layout下的布局
		// Has to run before initViews, because the findViewById calls there only find widgets once
		// activity_main is the content view.
		setupGUI();
		FileManager.init(this); // 初始化文件UTIL类
		// Order of the init calls: initViews supplies the widgets that initOpenAnim and initData
		// use, initDialog must precede initListerers and refreshAll because both dereference the
		// dialogs, and initOpenAnim must precede initListerers for anim.
		initViews(); // 初始化控件
		initOpenAnim(); // 初始化开场动画
		initData(); // 初始化数据
		initAdapters(); // 初始化适配器
		initPanel(); // 初始化滑动窗口
		initDialog(); // 初始化Dialog
		initManager(); // 初始化管理器
		initListerers(); // 初始化列表监听器
		refreshAll(); // 刷新

		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// The listener reloads after each close so an ad is ready for the next clothes or
		// background change.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		requestNewInterstitial();
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});

		// loadAd returns before an ad arrives, so this only shows an ad that is already loaded;
		// otherwise one more load request is issued.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			requestNewInterstitial();
		}
	}

	/**
	 * Builds a fresh AdRequest for each load; callers use it both at startup and after an ad
	 * closes.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Seeds first-run defaults only where stored values are empty: robot and user names, the food
	 * time (0 means never set), and ownership of the starting costume and background. It then
	 * grants the daily login reward and draws gold and hearts.
	 */
	private void initData() {
		if (CommonUtil.isEmpty(SecretaryUtil.getRobotName()))
			SecretaryUtil.setRobotName("koko");
		if (CommonUtil.isEmpty(SecretaryUtil.getUserName()))
			SecretaryUtil.setUserName("公主");

		if (SecretaryUtil.getFoodTime() == 0) // 第一次启动
			SecretaryUtil.setFoodTime();

		if (!SecretaryUtil.isOwned("costume_00")) {
			SecretaryUtil.ownCostume("costume_00");
		}

		// The background is recorded through ownCostume; ownership is keyed by name, and the
		// background dialog checks it with isOwned on the same name.
		if (!SecretaryUtil.isOwned("bg_00")) {
			SecretaryUtil.ownCostume("bg_00");
		}

		// When isLogin reports true, the daily teach count and tasks are reset, the login date is
		// stored, and 50 goodwill is added with a toast.
		if (SecretaryUtil.isLogin()) {
			SecretaryUtil.resetTeachTimes();
			SecretaryUtil.resetDailyTask();
			SecretaryUtil.setLoginDate();
			SecretaryUtil.plusGoodwill(50);
			PhoneUtil.showToastGoodwill(MainActivity.this, layout, "好感度+50");
		}

		lbGold.setText(PhoneUtil.loadInt("gold") + "");
		// Hearts are shown as tenths: a heart value of 35 gives a rating of 3.5.
		rbGoodWill.setRating(SecretaryUtil.getGoodwillHeart() / 10f);
		lbGold.setOnClickListener(goldClickListener);
		imgMask.setBackgroundResource(live2DMgr.getBackImageId());
	}

	/**
	 * Re-reads gold and hearts, refreshes the clothes, background and present dialogs (the food
	 * dialog is not refreshed), and re-runs initListerers. It is called after every purchase or
	 * state change and from onResume, so it needs initDialog and initOpenAnim to have run already.
	 */
	private void refreshAll() {
		lbGold.setText(PhoneUtil.loadInt("gold") + "");
		rbGoodWill.setRating(SecretaryUtil.getGoodwillHeart() / 10f);
		clothesChooseDialog.refresh();
		bgChooseDialog.refresh();
		presentChooseDialog.refresh();
		initListerers();
	}

	/**
	 * Fades the mask from full to 10% opacity over 4000 ms. The end listener set in initListerers
	 * hides the view, because without fillAfter the view would jump back to full opacity when the
	 * animation ends.
	 */
	private void initOpenAnim() {
		float fromAlpha = 1f;
		float toAlpha = 0.1f;
		anim = new AlphaAnimation(fromAlpha, toAlpha);
		anim.setDuration(4000);
		imgMask.startAnimation(anim);
	}

	// 初始化控件
	private void initViews() {
		lbGold = (TextView) findViewById(R.id.lb_gold);
		lbSay = (TextView) findViewById(R.id.lb_say);
		rbGoodWill = (RatingBar) findViewById(R.id.small_ratingbar);
		imgGold = (ImageView) findViewById(R.id.img_gold);
		imgMask = findViewById(R.id.img_mask);
		rlGoodwill = (RelativeLayout) findViewById(R.id.rl_goodwill);
		btnVoice = (ImageView) findViewById(R.id.btn_voice);
		btnKeyboard = (ImageView) findViewById(R.id.btn_keyboard);
		btnSend = (Button) findViewById(R.id.btn_send);
		txtSay = (EditText) findViewById(R.id.txt_say);
	}

	private void initAdapters() {

	}

	/**
	 * The right panel slides with an exponential ease-out; its listener only logs open and close
	 * events.
	 */
	private void initPanel() {
		Panel rightPanel = (Panel) findViewById(R.id.rightPanel);
		rightPanel.setOnPanelListener(onPanelListener);
		rightPanel.setInterpolator(new ExpoInterpolator(EasingType.Type.OUT));
	}

	/**
	 * Creates the speech dialog and all choice dialogs with their themes. The speech dialog is 95%
	 * of the screen width and 40% of that width high: on a 1080 px screen that is 1026 by 410
	 * (410.4 truncated).
	 */
	private void initDialog() {
		resutlDialog = new SpeakDialog(this, R.style.custom_dialog_theme);
		resutlDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Stops the dialog's loading animation whenever it is dismissed, whether by the
				// timed close or by the user.
				resutlDialog.stopLoadingAnimation();
			}
		});

		int lbSayHeight = lbSay.getHeight();

		int windowWidth = getWindowManager().getDefaultDisplay().getWidth();

		int width = (int) (windowWidth * 0.95f);
		int height = (int) (width * 0.4f);

		Window window = resutlDialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();

		window.setGravity(Gravity.BOTTOM);
		// With BOTTOM gravity, y lifts the dialog above the bottom edge by the label height plus
		// 50 px.
		wl.y = lbSayHeight + 50;
		wl.width = width;
		wl.height = height;

		window.setAttributes(wl);

		// 初始化选择对话框
		clothesChooseDialog = new ClothesChooseDialog(this,
				R.style.clothes_dialog_theme);
		bgChooseDialog = new BgChooseDialog(this, R.style.bg_dialog_theme);
		foodChooseDialog = new FoodChooseDialog(this, R.style.food_dialog_theme);
		presentChooseDialog = new PresentChooseDialog(this,
				R.style.present_dialog_theme);
		notesDialog = new NotesDialog(this, R.style.notes_dialog_theme);

	}

	private void initManager() {

	}

	/**
	 * Binds the chat controls, gold and goodwill views, the mask-hiding animation listener, and
	 * the item handlers of the four choice dialogs. refreshAll calls it repeatedly;
	 * setOnClickListener replaces the previous listener, so each view keeps one.
	 */
	private void initListerers() {

		lbSay.setOnClickListener(clickListener);
		btnVoice.setOnClickListener(clickListener);
		btnKeyboard.setOnClickListener(clickListener);
		btnSend.setOnClickListener(clickListener);
		imgGold.setOnClickListener(goldClickListener);
		lbGold.setOnClickListener(goldClickListener);
		rlGoodwill.setOnClickListener(goodwillClickListener);

		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				imgMask.setVisibility(View.GONE);
			}
		});

		// If the tapped outfit is already worn, nothing happens. An owned outfit is worn only if
		// the hearts meet its goodwill requirement, which changes the model, completes the clothes
		// task and may show an interstitial. An unowned outfit opens a buy confirmation.
		clothesChooseDialog
				.setOnItemClickListener(new ClothesListAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(final Clothes clothes) {
						if (clothes.getNum() != SecretaryUtil
								.getCurrentClothes()) {
							if (SecretaryUtil.isOwned(clothes.getName())) {

								// Example: with 30 hearts and an outfit requiring 40, the alert is
								// shown and the model stays as it is.
								if (SecretaryUtil.getGoodwillHeart() >= clothes
										.getGoodwill()) {
									live2DMgr.changeModel(clothes.getNum());
									SecretaryUtil.taskFinish("chothes_task");
									refreshAll();
									
									
									if (mInterstitialAd.isLoaded()) {
										mInterstitialAd.show();
									} else {
										requestNewInterstitial();
									}
									
									clothesChooseDialog.dismiss();
								} else {
									showAlert("您的好感度還沒有達到相應的要求哦~繼續努力吧O(∩_∩)O~");
								}
							} else {
								new AlertDialog.Builder(MainActivity.this)
										.setTitle("提示")
										.setIcon(
												android.R.drawable.ic_dialog_info)
										.setMessage("您確定要購買嗎？")
										.setPositiveButton(
												getResources().getString(
														R.string.btn_buy),
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int which) {
														// minusGold returns whether the gold was deducted;
														// on false nothing is granted and the recharge
														// prompt opens instead.
														if (SecretaryUtil
																.minusGold(clothes
																		.getGold())) {
															// Buying grants the costume and 50 goodwill but does
															// not wear it; the user has to tap the item again to
															// change the model.
															SecretaryUtil
																	.ownCostume(clothes
																			.getName());
															showAlert("購買成功");
															SecretaryUtil
																	.plusGoodwill(50);
															PhoneUtil
																	.showToastGoodwill(
																			MainActivity.this,
																			layout,
																			"好感度+50");
															refreshAll();
														} else {
															showAlertRecharge();
														}
													}
												})
										.setNegativeButton(
												getResources().getString(
														R.string.btn_back), null)
										.show();
							}
						}

					}
				});

		// Same flow as clothes but without a goodwill requirement, and a purchase gives no
		// goodwill bonus.
		bgChooseDialog.setOnItemClickListener(new BgListAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(final Bg bg) {
						if (bg.getNum() != SecretaryUtil
								.getCurrentBg()) {
							if (SecretaryUtil.isOwned(bg.getName())) {
								live2DMgr.changeBackground(bg.getNum());
								SecretaryUtil.taskFinish("bg_task");	
								refreshAll();
								if (mInterstitialAd.isLoaded()) {
									mInterstitialAd.show();
								} else {
									requestNewInterstitial();
								}
								
								bgChooseDialog.dismiss();
								
							} else {
								new AlertDialog.Builder(MainActivity.this)
										.setTitle("提示")
										.setIcon(
												android.R.drawable.ic_dialog_info)
										.setMessage("您確定要購買嗎？")
										.setPositiveButton(
												getResources().getString(
														R.string.btn_buy),
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int which) {
														if (SecretaryUtil
																.minusGold(bg
																		.getGold())) {
															SecretaryUtil
																	.ownCostume(bg
																			.getName());
															showAlert("購買成功");
															refreshAll();
														} else {
															showAlertRecharge();
														}
													}
												})
										.setNegativeButton(
												getResources().getString(
														R.string.btn_back), null)
										.show();
							}
						}
					}
				});

		foodChooseDialog
				.setOnItemClickListener(new FoodListAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(final Food food) {
						// Items 0 to 2 are meals. They only take gold when the character is
						// hungry; otherwise she says a not-hungry line. The dialog closes in every
						// case.
						if (food.getNum() == 0 || food.getNum() == 1
								|| food.getNum() == 2) {
							if (!SecretaryUtil.isHungryStatus()) {
								showResultDialog(
										SecretaryUtil.getRandomWordsNotHungry(),
										"happy");

							} else if (SecretaryUtil.minusGold(food.getGold())) {
								SecretaryUtil.plusGoodwill(food.getGoodwill());
								SecretaryUtil.taskFinish("food_task");
								refreshAll();
								PhoneUtil.showToastGoodwill(MainActivity.this,
										layout, "好感度+" + food.getGoodwill());
								// Stores the new feeding time, the same value initData seeds on
								// first start.
								SecretaryUtil.setFoodTime();
								showResultDialog(
										SecretaryUtil.getRandomWordsFull(),
										"happy");
							} else {
								showAlertRecharge();
							}
							foodChooseDialog.dismiss();
						} else if (food.getNum() == 3) { // 甜蜜药水
							if (SecretaryUtil.minusGold(food.getGold())) {
								SecretaryUtil.setDrunkTime();
								refreshAll();
								showAlert("甜蜜藥水使用成功，將持續1小時，快點擊說說試試吧~");
							} else {
								showAlertRecharge();
							}

						} else if (food.getNum() == 4) {
							// Item 4 asks for confirmation and trades gold for goodwill; its
							// refreshAll runs later, when the button is pressed.
							new AlertDialog.Builder(MainActivity.this)
									.setTitle("提示")
									.setIcon(android.R.drawable.ic_dialog_info)
									.setMessage("您確定要購買嗎？")
									.setPositiveButton(
											getResources().getString(
													R.string.btn_buy),
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													if (SecretaryUtil
															.minusGold(food
																	.getGold())) {
														SecretaryUtil
																.plusGoodwill(food
																		.getGoodwill());
														refreshAll();
														PhoneUtil
																.showToastGoodwill(
																		MainActivity.this,
																		layout,
																		"好感度+"
																				+ food.getGoodwill());
													} else {
														showAlertRecharge();
													}
												}
											})
									.setNegativeButton(
											getResources().getString(
													R.string.btn_back), null)
									.show();
						}
						// Runs after every food tap, including taps on item numbers that none of
						// the branches handle.
						refreshAll();
					}
				});

		presentChooseDialog
				.setOnItemClickListener(new PresentListAdapter.OnItemClickListener() {

					@Override
					public void onItemClick(Present present) {
						// Presents 6 and 7 ignore taps entirely.
						if (present.getNum() == 6 || present.getNum() == 7) {
							return;
						}
						// State 0 means claimable: drawPresent credits it, and the toast shows the
						// gold it is worth. State -1 means the task is unfinished; any other state
						// does nothing.
						if (present.getState() == 0) {
							SecretaryUtil.drawPresent(present.getName());
							refreshAll();
							PhoneUtil.showToastGold(MainActivity.this, layout,
									"金幣+"
											+ SecretaryUtil
													.getPresentGold(present
															.getName()));
						} else if (present.getState() == -1) {
							showAlert("您還沒有完成相應的任務哦~");
						}
					}
				});

	}

	/**
	 * Shared by the send button, keyboard button and say label; the voice button is also bound to
	 * it but falls through to the default case and does nothing.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.btn_send:
				send();
				break;
			case R.id.btn_keyboard:
			case R.id.lb_say:
				keyboard();
				break;
			default:
				break;
			}
		}
	};

	private void cleanText() {
		txtSay.setText("");
	}

	// 响应发送按钮
	public void send() {

		PhoneUtil.hideSystemKeyBoard(findViewById(R.id.lb_say));

		if (SecretaryUtil.isHungryStatus()) {
			showResultDialog(SecretaryUtil.getRandomWordsHungry(), "unhappy");
		} else if (!Utilities.checkNetwork(MainActivity.this)) {
			showResultDialog("網絡好像有些問題呢~我聽不到妳說什麽~", "happy");
		} else {
			String message = txtSay.getText().toString();
			if (CommonUtil.isEmpty(message)) {
				PhoneUtil.showToast(MainActivity.this, layout, false,
						"輸入消息不能為空~");
				return;
			}

			// 发送消息调用接口
			getAnswer(message, Constants.StatusType.STATUS_NORMAL);
		}

		cleanText();
	}

	/**
	 * Switches from the tap-to-say label to the text input, showing the send and voice buttons and
	 * hiding the keyboard button.
	 */
	private void showKeyboardUI() {
		btnKeyboard.setVisibility(View.GONE);
		btnVoice.setVisibility(View.VISIBLE);
		btnSend.setVisibility(View.VISIBLE);
		lbSay.setVisibility(View.GONE);
		txtSay.setVisibility(View.VISIBLE);
	}

	private Panel.OnPanelListener onPanelListener = new Panel.OnPanelListener() {
		@Override
		public void onPanelClosed(Panel panel) {
			// Logs the panel's resource entry name, which resolves from its view id.
			String panelName = getResources().getResourceEntryName(
					panel.getId());
			Log.d("TestPanels", "Panel [" + panelName + "] closed");
		}

		@Override
		public void onPanelOpened(Panel panel) {
			String panelName = getResources().getResourceEntryName(
					panel.getId());
			Log.d("TestPanels", "Panel [" + panelName + "] opened");
		}
	};

	private View.OnClickListener goodwillClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Shows the raw goodwill value, whereas the rating bar shows hearts divided by ten.
			showAlert("您的當前好感度為：" + SecretaryUtil.getGoodwill());
		}
	};

	private View.OnClickListener goldClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showAlert("您的當前金幣為：" + SecretaryUtil.getGold());
		}
	};

	/**
	 * Opens the present dialog without the hunger check that the costume, background and memory
	 * buttons apply.
	 */
	private View.OnClickListener presentClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			presentChooseDialog.show();

		}
	};

	private View.OnClickListener costumeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (SecretaryUtil.isHungryStatus()) {
				showResultDialog(SecretaryUtil.getRandomWordsHungry(),
						"unhappy");
			} else {
				clothesChooseDialog.show();
			}
		}
	};

	private View.OnClickListener bgClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (SecretaryUtil.isHungryStatus()) {
				showResultDialog(SecretaryUtil.getRandomWordsHungry(),
						"unhappy");
			} else {
				bgChooseDialog.show();
			}
		}
	};

	private View.OnClickListener foodClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			foodChooseDialog.show();
		}
	};

	/**
	 * When not hungry, offers two choices: item 0 opens teaching within a daily limit, and any
	 * other item opens memory search.
	 */
	private View.OnClickListener memoryClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (SecretaryUtil.isHungryStatus()) {
				showResultDialog(SecretaryUtil.getRandomWordsHungry(),
						"unhappy");
			} else {
				new AlertDialog.Builder(MainActivity.this)
						.setTitle(getResources().getString(R.string.memory_title))
						.setIcon(android.R.drawable.ic_dialog_info)
						.setItems(
								getResources().getTextArray(
										R.array.memory_item_list),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										if (which == 0) {
											// The daily limit is hearts/10 + 3 with integer
											// division: 25 hearts give 2 + 3 = 5, so a sixth
											// attempt is refused. initData resets the count on the
											// daily login.
											if (SecretaryUtil.getTeachTimes() >= SecretaryUtil.getGoodwillHeart()/10+3) {
												showAlert("今天的添加次數已達到最大值，明天再繼續吧~");
											} else {
												goTeaching(); // 進入訓練界面
											}
										} else {
											startActivity(new Intent(MainActivity.this, SearchMemoryActivity.class));
										}
										dialog.dismiss();
									}
								})
						.setNegativeButton(
								getResources().getString(R.string.btn_back),
								null).show();
			}
		}

	};

	// 键监听
	class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imageButtonSetting:
				startActivity(new Intent(MainActivity.this,
						SettingActivity.class));
				break;
			case R.id.imageButtonInformation:
				notesDialog.show();
				break;
			case R.id.imageButtonHumour:

				// Hunger takes priority. In drunk status the fixed text question goes to the
				// server with drunk status after a network check; otherwise a random tip is shown.
				if (SecretaryUtil.isHungryStatus()) {
					showResultDialog(SecretaryUtil.getRandomWordsHungry(),
							"unhappy");
				} else if (SecretaryUtil.isDrunkStatus()) { // 交談模式
					if (!Utilities.checkNetwork(MainActivity.this)) {
						showResultDialog("網絡好像有些問題呢~我聽不到妳說什麽~", "happy");
					} else {
						getAnswer("question", Constants.StatusType.STATUS_DRUNK);
					}
				} else {
					showResultDialog(SecretaryUtil.getRandomWordsTips(), "happy");
				}
				break;
			default:
				break;
			}
		}
	}

	// 鍵盤按鈕事件
	public void keyboard() {
		showKeyboardUI();
	}

	// 显示结果
	private void showResultDialog(String message, String expression) {
		showResultDialog(message, 6000, expression);
	}

	/**
	 * Converts the text to Traditional Chinese, plays the sound mapped to the expression, shows
	 * the dialog, and schedules a close unless msgTime is 0, which keeps the dialog open until
	 * dismissed.
	 */
	private void showResultDialog(String message, int msgTime, String expression) {
		resutlDialog.say(ZHConverter.convert(message, ZHConverter.TRADITIONAL));
		live2DMgr.soundEvent(SecretaryUtil.getExpression(expression));
		resutlDialog.show();
		if (msgTime != 0) {
			closeResultDialog(msgTime);
		}
	}

	// 关闭结果显示窗
	private void closeResultDialog(int delayMilliSeconds) {
		if (closeResultDialogRunnable != null) {
			mHandler.removeCallbacks(closeResultDialogRunnable);
			closeResultDialogRunnable = null;
		}

		closeResultDialogRunnable = new CloseResultDialogRunnable();
		mHandler.postDelayed(closeResultDialogRunnable, delayMilliSeconds);
	}

	// 关闭结果显示窗线程
	private class CloseResultDialogRunnable implements Runnable {
		public void run() {
			// The user may already have dismissed the dialog, so dismiss is only called while it
			// is showing.
			if (resutlDialog.isShowing()) {
				resutlDialog.dismiss();
			}
		}
	}

	// 请求服务器获取答案
	private void getAnswer(String question, String status) {

		AjaxParams params = new AjaxParams();
		params.put("user_id", "YOUR_USER_ID");
		params.put("question",
				ZHConverter.convert(question, ZHConverter.SIMPLIFIED));
		params.put("status", status);

		Map<String, Object> paramsSign = new HashMap<String, Object>();
		paramsSign.put("user_id", "YOUR_USER_ID");
		paramsSign.put("question",
				ZHConverter.convert(question, ZHConverter.SIMPLIFIED));
		paramsSign.put("status", status);

		String sign = Sign.buildParams(paramsSign, "YOUR_SIGN_KEY");
		params.put("sign", sign);

		FinalHttp finalHttp = new FinalHttp();

		finalHttp.post(PathMaker.makePath(Constants.URL_GET_ANSWER), params,
				new AjaxCallBack<String>() {

					@Override
					public void onLoading(long count, long current) {
					}

					@Override
					public void onSuccess(String t) {
						try {
							Gson gson = new Gson();
							// Gson returns null for an empty body, and the resulting
							// NullPointerException is handled by the same catch as malformed JSON.
							Memory memory = gson.fromJson(t, Memory.class);
							// Replaces the robot_name placeholder in the answer with the stored
							// robot name before it is shown.
							showResultDialog(
									memory.getAnswer().replace("robot_name",
											SecretaryUtil.getRobotName()),
									memory.getExpression());

							SecretaryUtil.taskFinish("chat_task");
							refreshAll();

						} catch (Exception e) {
							showResultDialog(
									SecretaryUtil.getRandomWordsNoAnswer(),
									SecretaryUtil.getRandomExpression());
							// Shortens the 6000 ms close already scheduled by showResultDialog to
							// 3000 ms for fallback replies.
							closeResultDialog(3000);
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						showResultDialog(
								SecretaryUtil.getRandomWordsNoAnswer(),
								SecretaryUtil.getRandomExpression());
						// Network failures get the same random fallback line and short 3000 ms
						// display as parse errors.
						closeResultDialog(3000);
					}
				});
	}

	/**
	 * A plain notice with a single dismiss button; it changes no state.
	 */
	private void showAlert(String msg) {
		new AlertDialog.Builder(MainActivity.this).setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info).setMessage(msg)
				.setNegativeButton(getResources().getString(R.string.btn_ok), null)
				.show();
	}

	/**
	 * Raised whenever minusGold fails. The recharge button closes the food and clothes dialogs and
	 * opens the present dialog, where claimable presents add gold.
	 */
	private void showAlertRecharge() {
		new AlertDialog.Builder(MainActivity.this).setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("您的金幣值不足~")
				.setPositiveButton(getResources().getString(R.string.btn_recharge),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								foodChooseDialog.dismiss();
								clothesChooseDialog.dismiss();
								presentChooseDialog.show();
							}
						})
				.setNegativeButton(getResources().getString(R.string.btn_back), null)
				.show();
	}

	private void goTeaching() {
		startActivity(new Intent(MainActivity.this, TeachingActivity.class));
	}

	/**
	 * Sets the content view, then inserts the Live2D view at index 0 of the frame, so it is drawn
	 * beneath the frame's other children. The local layout variable is unrelated to the toast
	 * layout field.
	 */
	void setupGUI() {
		setContentView(R.layout.activity_main);

		LAppView view = live2DMgr.createView(this);
		FrameLayout layout = (FrameLayout) findViewById(R.id.live2DLayout);
		layout.addView(view, 0, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// Find UI
		ImageButton imageButtonPresent = (ImageButton) findViewById(R.id.imageButtonPresent);
		ImageButton imageButtonCostume = (ImageButton) findViewById(R.id.imageButtonCostume);
		ImageButton imageButtonBg = (ImageButton) findViewById(R.id.imageButtonBg);
		ImageButton imageButtonFood = (ImageButton) findViewById(R.id.imageButtonFood);
		ImageButton imageButtonMemory = (ImageButton) findViewById(R.id.imageButtonMemory);
		ImageButton imageButtonHumour = (ImageButton) findViewById(R.id.imageButtonHumour);
		ImageButton imageButtonInformation = (ImageButton) findViewById(R.id.imageButtonInformation);
		ImageButton imageButtonSetting = (ImageButton) findViewById(R.id.imageButtonSetting);

		// Set listener
		ClickListener listener = new ClickListener();
		imageButtonPresent.setOnClickListener(presentClickListener);
		imageButtonCostume.setOnClickListener(costumeClickListener);
		imageButtonBg.setOnClickListener(bgClickListener);
		imageButtonFood.setOnClickListener(foodClickListener);
		imageButtonMemory.setOnClickListener(memoryClickListener);
		imageButtonHumour.setOnClickListener(listener);
		imageButtonInformation.setOnClickListener(listener);
		imageButtonSetting.setOnClickListener(listener);
	}

	@Override
	protected void onResume() {
		// Resumes the Live2D view, then redraws gold, hearts and dialogs so values changed while
		// paused are shown.
		live2DMgr.onResume();
		refreshAll();
		super.onResume();
	}

	@Override
	protected void onPause() {
		live2DMgr.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {

		ActivityManager activityManager = ActivityManager.getInstance();
		// pop takes no argument, so it matches the push in onCreate by order alone.
		activityManager.pop();

		super.onDestroy();

	}

}
