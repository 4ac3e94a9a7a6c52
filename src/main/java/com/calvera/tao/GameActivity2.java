/*
 * Runs one puzzle at a time. refreshGame loads the row at offset subLevel for the level, fills the
 * parallel idioms and pinyins arrays and clears found. answer marks each typed idiom found at most
 * once, and the answer that finds the last one calls solved. solved raises the level's stored
 * solved count, shows the explanation and starts a scale animation on the picture. nextPuzzle
 * moves subLevel on, then either finishes after the 40th puzzle or posts a refresh 500 ms later.
 * Hints spend 10 gold from LevelProgress, and shareBitmap, cleared on every refresh, holds the
 * screen capture made by prepareShareBitmap.
 */
package com.calvera.tao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvera.data.AssetBitmapLoader;
import com.calvera.data.CalveraDbHelper;
import com.calvera.data.LevelProgress;
import com.tencent.mm.sdk.openapi.WXApi;
import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * The puzzle screen: the picture of one puzzle of a level and the idioms hidden in it. Once all of
 * them are found, a short animation runs and the next puzzle follows.
 */
public class GameActivity2 extends Activity implements View.OnClickListener {
	/**
	 * These fields are package-private, so other classes in the package can reach them; the test
	 * reads shareBitmap directly.
	 */
	Context context;
	Bitmap shareBitmap;
	WXApi wxApi;

	private int level;
	private int subLevel;
	private LevelProgress prefs;
	private UMSocialService shareService;
	private final Handler handler = new Handler();

	private ImageView picImage;
	private TextView goldText;
	private EditText answerInput;
	private TextView tipText;

	/**
	 * idioms[i] and pinyins[i] describe the same idiom, and found[i] marks whether it has been
	 * found. All three arrays have length cnt, and foundCount counts the true entries of found.
	 */
	private String[] idioms;
	private String[] pinyins;
	private boolean[] found;
	private int foundCount;
	private String explain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.game);
		context = this;
		prefs = new LevelProgress(this);
		level = getIntent().getIntExtra("level", 1);
		// sub_level is a 0-based offset into the level, so 0 means its first puzzle.
		subLevel = getIntent().getIntExtra("sub_level", 0);

		picImage = (ImageView) findViewById(R.id.game_pic);
		goldText = (TextView) findViewById(R.id.game_gold);
		answerInput = (EditText) findViewById(R.id.game_answer);
		tipText = (TextView) findViewById(R.id.game_tip);
		findViewById(R.id.game_ok).setOnClickListener(this);
		findViewById(R.id.game_hint).setOnClickListener(this);
		findViewById(R.id.game_share).setOnClickListener(this);

		wxApi = new WXApi(this);
		wxApi.a(getIntent(), new WxResponseListener(this));

		// The three custom platforms appear in the share panel in the order they are added, and
		// the test picks them by index 0, 1 and 2.
		shareService = UMServiceFactory.getUMSocialService("com.calvera.tao", RequestType.SOCIAL);
		shareService.setShareContent("我在玩成语玩命猜，这张图里藏着什么成语？");
		addSharePlatform("微信好友", new WxSessionImageShareListener(this));
		addSharePlatform("朋友圈", new WxTimelineImageShareListener(this));
		addSharePlatform("保存到相册", new SaveImageToGalleryListener(this));

		// This must run after the views are looked up, because refreshGame writes into them.
		refreshGame();
	}

	private void addSharePlatform(String name, SocializeListeners.OnCustomPlatformClickListener listener) {
		CustomPlatform platform = new CustomPlatform(name);
		platform.clickListener = listener;
		shareService.addCustomPlatform(platform);
	}

	/**
	 * Shows the puzzle at the current sub_level, the row sub_level+1 of the level in _id order, with
	 * none of its idioms found yet.
	 */
	void refreshGame() {
		CalveraDbHelper helper = new CalveraDbHelper(this);
		// The offset skips subLevel rows in _id order, so subLevel 2 loads the level's third
		// puzzle.
		Cursor c = helper.getReadableDatabase().rawQuery(
				"select pic,cnt,explain,c1,p1,c2,p2,c3,p3 from calvera where level=? order by _id limit 1 offset ?",
				new String[] { String.valueOf(level), String.valueOf(subLevel) });
		c.moveToFirst();
		// Idiom i is in column 3+2i and its pinyin in 4+2i. With cnt 2, columns 3 to 6 (c1, p1,
		// c2, p2) are read and c3, p3 are ignored.
		int cnt = c.getInt(1);
		idioms = new String[cnt];
		pinyins = new String[cnt];
		for (int i = 0; i < cnt; i++) {
			idioms[i] = c.getString(3 + 2 * i);
			pinyins[i] = c.getString(4 + 2 * i);
		}
		explain = c.getString(2);
		picImage.setImageBitmap(AssetBitmapLoader.loadPicture(c.getString(0), this));
		c.close();
		helper.close();

		// The found state is reset here so that a new puzzle starts with nothing found.
		found = new boolean[cnt];
		foundCount = 0;
		shareBitmap = null;
		goldText.setText("金币：" + prefs.getGold());
		answerInput.setText("");
		tipText.setText("");
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.game_ok:
				// The text is trimmed so that spaces around a correct idiom do not fail the equals
				// match.
				answer(answerInput.getText().toString().trim());
				break;
			case R.id.game_hint:
				hint();
				break;
			case R.id.game_share:
				shareService.openShare(this);
				break;
		}
	}

	private void answer(String text) {
		if (text.length() == 0) {
			Toast.makeText(this, "请先输入成语", Toast.LENGTH_SHORT).show();
			return;
		}
		for (int i = 0; i < idioms.length; i++) {
			// An idiom already found is skipped, so typing it again falls through to the
			// wrong-answer toast.
			if (!found[i] && idioms[i].equals(text)) {
				found[i] = true;
				answerInput.setText("");
				// The pre-increment means solved runs exactly once, on the answer that finds the
				// last idiom.
				if (++foundCount == idioms.length) {
					solved();
				}
				return;
			}
		}
		Toast.makeText(this, "答错了，再想想~", Toast.LENGTH_SHORT).show();
	}

	private void solved() {
		// The stored count only rises. Solving offset 3 with 0 stored records 4, while replaying
		// offset 39 with 40 stored leaves 40.
		if (subLevel + 1 > prefs.getSolvedCount(level)) {
			prefs.setSolvedCount(level, subLevel + 1);
		}
		tipText.setText(explain);
		Animation animation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(800);
		animation.setAnimationListener(new GameAnimationListener(this));
		picImage.startAnimation(animation);
	}

	/** A hint costs 10 gold, what a paper strip is worth, and gives the next idiom's pinyin. */
	private void hint() {
		// Once every idiom is found, a hint does nothing and costs no gold.
		if (foundCount == idioms.length) {
			return;
		}
		int gold = prefs.getGold();
		// With 15 gold, one hint leaves 5. The next hint then opens this dialog and leaves the
		// gold unchanged.
		if (gold < 10) {
			new AlertDialog.Builder(this).setTitle("金币不足")
					.setMessage("提示需要10金币，是否去免费获取一些金币？")
					.setPositiveButton("免费金币", new GameDialogListener(this))
					.setNegativeButton("取消", new NoOpDialogListener(this)).show();
			return;
		}
		prefs.setGold(gold - 10);
		goldText.setText("金币：" + (gold - 10));
		// foundCount is below the idiom count here, so some entry of found is false and the scan
		// stops inside the array.
		int i = 0;
		while (found[i]) {
			i++;
		}
		tipText.setText("提示：" + pinyins[i]);
	}

	/** Draws the game screen into shareBitmap. */
	void prepareShareBitmap() {
		View screen = getWindow().getDecorView();
		// The capture is the full decor view, drawn into a new ARGB_8888 bitmap of the same size.
		shareBitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shareBitmap));
	}

	/** At the end of the animation: the next puzzle after a short pause, or back to the grid after the 40th. */
	static void nextPuzzle(GameActivity2 activity) {
		// subLevel is 0-based, so after the puzzle at 39 the increment gives 40. The activity then
		// finishes instead of loading a row past the 40 of the grid.
		if (++activity.subLevel >= 40) {
			activity.finish();
			return;
		}
		// The refresh is posted on the activity's own handler 500 ms later.
		activity.handler.postDelayed(new GameRefreshTask(activity), 500);
	}
}
