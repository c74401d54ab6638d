/*
 * Shows the answer image and title for the catalogue row chosen in CeyanActivity, taking the image
 * from daan by the kebenNum extra. Once the current time is past Constants.AdTime, it loads an
 * interstitial ad through the static sdksGDT. That method reads the static app instance and stores
 * the ad in the static iad, which every instance of this page shares. The ad is shown from
 * onADReceive only while this instance is still the current one, and onDestroy clears both statics
 * only for that same instance. Back returns to CeyanActivity, and touches that no view handles are
 * consumed.
 */
package com.garbeno.shuxuebubian202;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.garbeno.myapplication003.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Zhanshi3Activity extends AppCompatActivity implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener, RewardVideoADListener {

    //图片缓冲区
    Bitmap bitmap;
    //显示图片控件
    ImageView displayPhoto;

    /**
     * Holds the latest instance so the static sdksGDT has an Activity and listener. Each onCreate
     * overwrites it, and onDestroy clears it with its ad.
     */
    public static Zhanshi3Activity app = null;
    //腾讯广告-插屏
    public static UnifiedInterstitialAD iad; // 插屏广告


    //图片数组
    int[] daan = {R.mipmap.daan_a1, R.mipmap.daan_a2, R.mipmap.daan_a3, R.mipmap.daan_a4, R.mipmap.daan_a5, R.mipmap.daan_a6, R.mipmap.daan_a7, R.mipmap.daan_a8, R.mipmap.daan_a9, R.mipmap.daan_a10,
            R.mipmap.daan_a11, R.mipmap.daan_a12, R.mipmap.daan_a13, R.mipmap.daan_a14, R.mipmap.daan_a15, R.mipmap.daan_a16, R.mipmap.daan_a17, R.mipmap.daan_a18, R.mipmap.daan_a19, R.mipmap.daan_a20,
            R.mipmap.daan_a21, R.mipmap.daan_a22, R.mipmap.daan_a23, R.mipmap.daan_a24, R.mipmap.daan_a25, R.mipmap.daan_a26, R.mipmap.daan_a27, R.mipmap.daan_a28, R.mipmap.daan_a29, R.mipmap.daan_a30,
            R.mipmap.daan_a31, R.mipmap.daan_a32, R.mipmap.daan_a33, R.mipmap.daan_a34, R.mipmap.daan_a35};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhanshi3);
        //腾讯广告-插屏
        app = this;
        // A ParseException from a malformed AdTime is caught here, so the page still opens, just
        // without an ad.
        try {
            //是否过了规定时间
            if (isTimeLater()) {
                // sdksGDT ignores the title, and only the message "yes" starts a load.
                sdksGDT("123", "yes");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //标题及后退
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the up button is
        // enabled only when one exists.
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        //取出传来的值
        // 获取Bundle的信息，并转化为String
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();

        // This expects extras from the caller. Without them, bundle is null and this line throws.
        String kebenNum = bundle.getString("kebenNum");
        String kebenName = bundle.getString("kebenName");
        bundle.getString("shengziOr");

        //设置题目文字
        TextView kebenNameXml = findViewById(R.id.kebenName);
        kebenNameXml.setText(kebenName);

        //设置图片显示
        displayPhoto = findViewById(R.id.displayPhoto);
        // kebenNum is the list position: "10" shows daan[10], the daan_a11 image. A value outside
        // 0 to 34 throws ArrayIndexOutOfBoundsException, and a non-numeric or missing value throws
        // NumberFormatException.
        displayPhoto.setImageResource(daan[Integer.parseInt(kebenNum)]);
    }

    //腾讯广告-插屏：判断是否过了规定时间
    public boolean isTimeLater() throws ParseException {
        // No time zone or locale is set, so AdTime is read in the device's default time zone.
        SimpleDateFormat formatterGg = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateGg = formatterGg.parse(Constants.AdTime);
        Date date = new Date(System.currentTimeMillis());
        // after is strict, so at exactly the cutoff instant this still returns false.
        return date.after(dateGg);
    }

    //腾讯广告-插屏
    public static void sdksGDT(final String title, final String message) {
        // Reads the static app, so it must run after onCreate has set it. While app is null, this
        // throws NullPointerException.
        if (message.equals("yes")) {
            // runOnUiThread runs the block immediately when already on the UI thread, as it is
            // when called from onCreate; otherwise it queues the block.
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The current page serves as both the ad's Activity and its listener, and each
                    // call replaces whatever ad iad held.
                    iad = new UnifiedInterstitialAD(app, Constants.APPID, Constants.Interstitial_ID,
                            app);
                    // Loading is asynchronous, and the outcome arrives later through listener
                    // callbacks such as onADReceive or onNoAD.
                    iad.loadAD();
                }
            });
        }
    }

    //后退功能
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow only finishes, returning to whatever page is below. The back key, by
            // contrast, explicitly restarts the catalogue.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //退出-回菜单重新选择
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With CLEAR_TOP, a CeyanActivity already in the task comes forward and the pages
            // above it are removed. finish then closes this page in either case.
            Intent intent = new Intent(Zhanshi3Activity.this, CeyanActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    //消费所有触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every touch that reaches the activity, so the base class never sees
        // them.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the statics only while this is still the current page. If page A is destroyed
        // after page B opened, app is B, so B's ad is kept.
        if (app == this) {
            app = null;
            iad = null;
        }
    }


    //腾讯广告-插屏
    @Override
    public void onADLoad() {

    }

    /**
     * This and the neighbouring empty callbacks only satisfy the implemented listener interfaces,
     * since this class never creates a reward video ad itself.
     */
    @Override
    public void onVideoCached() {

    }

    @Override
    public void onADShow() {

    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onReward() {

    }

    @Override
    public void onADClick() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onADClose() {

    }

    @Override
    public void onError(AdError error) {
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg());
    }

    @Override
    public void onADReceive() {
        // Shows the ad as soon as it is received, unless a newer page has taken the shared ad or
        // this page is closing.
        if (app == this && !isFinishing()) {
            iad.show();
        }
    }

    @Override
    public void onNoAD(AdError error) {
        String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg());
    }

    @Override
    public void onADOpened() {
        // TAG is the statically imported ContentValues.TAG, so every log in this class uses that
        // tag.
        Log.i(TAG, "onADOpened");
    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "onADExposure");
    }

    @Override
    public void onADClicked() {
        // The null check logs an empty string when getExt returns no map, rather than reading
        // clickUrl from null.
        Log.i(TAG, "onADClicked : "
                + (iad.getExt() != null ? iad.getExt().get("clickUrl") : ""));
    }

    @Override
    public void onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        Log.i(TAG, "onADClosed");
    }

    /**
     * 视频广告生命周期回调，详细说明可以参考 {@link UnifiedInterstitialMediaListener}
     */
    @Override
    public void onVideoInit() {
        Log.i(TAG, "onVideoInit");
    }

    @Override
    public void onVideoLoading() {
        Log.i(TAG, "onVideoLoading");
    }

    @Override
    public void onVideoReady(long duration) {
        Log.i(TAG, "onVideoReady, duration = " + duration);
    }

    @Override
    public void onVideoStart() {
        Log.i(TAG, "onVideoStart");
    }

    @Override
    public void onVideoPause() {
        Log.i(TAG, "onVideoPause");
    }

    @Override
    public void onVideoError(AdError error) {
        Log.i(TAG, "onVideoError, code = " + error.getErrorCode() + ", msg = " + error.getErrorMsg());
    }

    @Override
    public void onVideoPageOpen() {
        Log.i(TAG, "onVideoPageOpen");
    }

    @Override
    public void onVideoPageClose() {
        Log.i(TAG, "onVideoPageClose");
    }
}
