/*
 * Plays one saved video and offers to share it. onCreate reads the file path from the intent's
 * EXTRA_TEXT, loads it into MyVideoView, shows the path as the title with a readable file size,
 * and sets up a banner, an interstitial and the listeners. Taps on the video, its clicker or the
 * play icon toggle playback. Through the PlayPauseListener methods, showControls and hideControls
 * fade the play icon and stop or restart progressRunnable on handler. Dragging the seek bar pauses
 * progress updates, and releasing it seeks. The share buttons send the file as video/mp4, either
 * to one installed app or through a chooser.
 */
package com.jalvomex.photomusic.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.videoleap.video.maker.sella1.R;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.helper.FileSizeHelper;
import com.jalvomex.photomusic.util.AdsUtils;
import com.jalvomex.photomusic.util.AppUtils;
import com.jalvomex.photomusic.view.MyVideoView;
import com.jalvomex.photomusic.view.PlayPauseListener;

import java.io.File;
import java.text.DecimalFormat;

public class VideoActPlay extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener
		, PlayPauseListener
 {
	SeekBar sbVideo;
	MyVideoView videoView;
	/**
	 * Posts progressRunnable on the thread that created the activity. scheduleProgressUpdate
	 * always removes any pending post before adding a new one.
	 */
	Handler              handler  = new Handler();
	int                  seekPosition;
	Runnable             progressRunnable  = new VideoPlayProgressTask(this);
	ImageView            ivPlayPause;
	ImageView            imgAds;
	TextView             tvDuration1;
	TextView             tvDuration;
	/**
	 * Set by markCompleted and cleared when onClick restarts playback.
	 */
	boolean              isCompleted;
	private   File       videoFile;
	private   String     videoPath;
	private   AdsUtils   adsUtils;
	private   AdView     adView;
	TextView             video_size;
	private   Context    context;
	InterstitialAd interstitial;
	Long currentTime = Long.valueOf(0L);

	/**
	 * Static setter so the separate listener classes can flag completion. It always returns true.
	 */
	static boolean markCompleted(VideoActPlay play) {
		play.isCompleted = true;
		return true;
	}

	@Override
	public View onCreateView(View paramView, String paramString, Context paramContext, AttributeSet paramAttributeSet) {
		return super.onCreateView(paramView, paramString, paramContext, paramAttributeSet);
	}

	@Override
	public View onCreateView(String paramString, Context paramContext, AttributeSet paramAttributeSet) {
		return super.onCreateView(paramString, paramContext, paramAttributeSet);
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		this.context = this;
		setContentView(R.layout.act_play_vid);
		this.adView = (AdView) findViewById(R.id.adView);
		adsUtils = new AdsUtils(this);
		// AdsUtils loads the banner into the layout's adView. onPause, onResume and onDestroy
		// forward the lifecycle to it when it is not null.
		adsUtils.loadBanner(this.adView);
		this.videoView = (MyVideoView) findViewById(R.id.videoView);
		this.tvDuration1 = (TextView) findViewById(R.id.tvDuration1);
		this.tvDuration = (TextView) findViewById(R.id.tvDuration);
		this.ivPlayPause = (ImageView) findViewById(R.id.ivPlayPause);
		this.sbVideo = (SeekBar) findViewById(R.id.sbVideo);
		// A missing EXTRA_TEXT makes new File(null) throw NullPointerException, which skips the
		// rest of this block and goes to the catch.
		try {
			this.videoPath = getIntent().getStringExtra(Intent.EXTRA_TEXT);
			this.videoFile = new File(this.videoPath);
			MyVideoView localMyVideoView = this.videoView;
			String str = this.videoPath;
			localMyVideoView.setVideoPath(str);
			File localFile = this.videoFile;
			new StringBuilder().append(String.format("%.2f", Float.valueOf((float) (localFile.length() / 1048576L)))).append(" MB");
			// The toolbar title uses the same EXTRA_TEXT value as the file path. It stays unset
			// when the intent has no extras.
			if ((getIntent() != null) && (getIntent().getExtras() != null)) {
				str = getIntent().getStringExtra(Intent.EXTRA_TEXT);
			} else {
				str = null;
			}
			TextView localTextView = (TextView) findViewById(R.id.toolbar_title);
			if (str != null) {
				localTextView.setText(str);
			}
			VideoActPlay localVideoPlay = this;
			this.video_size = (TextView) localVideoPlay.findViewById(R.id.video_size);
			localTextView = this.video_size;
			localFile = this.videoFile;
			FileSizeHelper sizeHelper = new FileSizeHelper();
			long length = localFile.length();
			// Sizes use powers of 1024 with two fixed decimals. Example: 1536 bytes divides to 1.5
			// and shows "1.50 KB". 5,242,880 bytes is not exactly 1048576, so it divides to 5.0
			// and shows "5.00 MB".
			DecimalFormat localDecimalFormat = new DecimalFormat("0.00");
			// Values below 1024 print as whole bytes. Exactly 1024, 1048576 and 1073741824 bytes
			// print as "1 KB", "1 MB" and "1 GB" with no decimals.
			if (length < 1024L) {
				long bytes = length;
				str = new StringBuilder().append(bytes).append(" Byte").toString();
			} else if (length < 1048576L) {
				if (length == 1024L) {
					str = "1 KB";
				} else {
					long bytes = length;
					double d = (double) bytes / 1024.0;
					str = localDecimalFormat.format((float) d) + " KB";
				}
			} else if (length < 1073741824L) {
				if (length == 1048576L) {
					str = "1 MB";
				} else {
					long bytes = length;
					double d = (double) bytes / 1048576.0;
					str = localDecimalFormat.format((float) d) + " MB";
				}
			} else if (length == 1073741824L) {
				str = "1 GB";
			} else {
				long bytes = length;
				double d = (double) bytes / 1.073741824E9D;
				str = localDecimalFormat.format((float) d) + " GB";
			}
			localTextView.setText(str);
		} catch (Exception localException) {
			this.video_size.setText("0 byte");
		}
		// Registers this activity for MyVideoView's play/pause callbacks, which arrive as
		// showControls and hideControls.
		this.videoView.setOnPlayPauseListner(this);
		this.videoView.setOnPreparedListener(new VideoPlayPreparedListener(this));
		findViewById(R.id.list_item_video_clicker).setOnClickListener(this);
		findViewById(R.id.imgFacebook).setOnClickListener(this);
		findViewById(R.id.imgWhatsApp).setOnClickListener(this);
		findViewById(R.id.imgInstagram).setOnClickListener(this);
		findViewById(R.id.imgShare).setOnClickListener(this);
		findViewById(R.id.img_back).setOnClickListener(this);
		this.videoView.setOnClickListener(this);
		this.ivPlayPause.setOnClickListener(this);
		this.sbVideo.setOnSeekBarChangeListener(this);
		this.videoView.setOnCompletionListener(new VideoPlayCompletionListener(this));
		this.imgAds = (ImageView) findViewById(R.id.img_ads);
		this.imgAds.setOnClickListener(new VideoPlayAdClickListener(this));
		// The ad image starts hidden. Only VideoPlayAdClickListener, set just above, reacts to
		// taps on it.
		this.imgAds.setVisibility(View.GONE);
		int i = R.string.full_gift_videoplayer;
		String str = getString(i);
		// The interstitial uses the full_gift_videoplayer unit string, and VideoPlayAdListener
		// handles its events. Nothing in this class shows it directly.
		InterstitialAd localInterstitial = AdsUtils.createInterstitial(this.context, str);
		this.interstitial = localInterstitial;
		InterstitialAd interstitialAd = this.interstitial;
		VideoPlayAdListener localVideoPlayAdListener = new VideoPlayAdListener(this);
		interstitialAd.setAdListener(localVideoPlayAdListener);
		// Marks this screen as 9 for MyApplication. onResume sets the same value again.
		MyApplication.currentScreen = 9;
	}

	@Override
	protected void onPause() {
		// The banner is paused before super.onPause. The video is paused afterwards, so playback
		// never keeps running in the background.
		if (this.adView != null) {
			this.adView.pause();
		}
		super.onPause();
		this.videoView.pause();
	}

	@Override
	public final void showControls() {
		// Progress updates stop while the controls are shown, and hideControls starts them again.
		if ((this.handler != null) && (this.progressRunnable != null)) {
			this.handler.removeCallbacks(this.progressRunnable);
		}
		// The play icon fades in over 500 ms. fillAfter keeps it at full opacity after the
		// animation ends.
		AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		localAlphaAnimation.setDuration(500L);
		localAlphaAnimation.setFillAfter(true);
		this.ivPlayPause.startAnimation(localAlphaAnimation);
		Animation.AnimationListener localAnimationListener = new VideoPlayFadeStartListener(this);
		localAlphaAnimation.setAnimationListener(localAnimationListener);
	}

	@Override
	public final void hideControls() {
		scheduleProgressUpdate();
		// This is the reverse of showControls: the icon fades out over 500 ms and stays hidden,
		// and progress updates restart first.
		AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		localAlphaAnimation.setDuration(500L);
		localAlphaAnimation.setFillAfter(true);
		this.ivPlayPause.startAnimation(localAlphaAnimation);
		Animation.AnimationListener localAnimationListener = new VideoPlayFadeOutListener(this);
		localAlphaAnimation.setAnimationListener(localAnimationListener);
	}

	/**
	 * Removing before posting leaves at most one pending post from this method, and the first
	 * update comes after 100 ms.
	 */
	private void scheduleProgressUpdate() {
		try {
			this.handler.removeCallbacks(this.progressRunnable);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		this.handler.postDelayed(this.progressRunnable, 100L);
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		default:
			break;
		case R.id.img_back:
			onBackPressed();
			break;
		// Three views share the play/pause toggle. Starting playback clears isCompleted, so the
		// completion state is fresh for the next run.
		case R.id.list_item_video_clicker:
		case R.id.videoView:
		case R.id.ivPlayPause:
			if (this.videoView.isPlaying()) {
				this.videoView.pause();
			} else {
				this.videoView.start();
				this.isCompleted = false;
			}
			break;
		// Each app button passes a package name and a display name. The display name appears only
		// in the toast shown when the app is missing.
		case R.id.imgWhatsApp:
			String packageName = "com.whatsapp";
			String appName = "Whatsapp";
			shareToPackage(packageName, appName);
			break;
		case R.id.imgFacebook:
			packageName = "com.facebook.katana";
			appName = "Facebook";
			shareToPackage(packageName, appName);
			break;
		case R.id.imgInstagram:
			packageName = "com.instagram.android";
			appName = "Instagram";
			shareToPackage(packageName, appName);
			break;
		case R.id.imgShare:
			// This is a generic share through the system chooser with no package restriction. The
			// video goes as a stream URI from AppUtils.getShareUri.
			Intent shareIntent = new Intent("android.intent.action.SEND");
			shareIntent.setType("video/mp4");
			shareIntent.putExtra("android.intent.extra.STREAM", AppUtils.getShareUri(this, this.videoFile));
			startActivity(Intent.createChooser(shareIntent, "Share Video"));
		}
	}

	/**
	 * With a package set, the chooser lists only that package's share targets. If the package is
	 * not installed, a short toast asks the user to install the app by its display name instead.
	 */
	private void shareToPackage(String paramString1, String paramString2) {
		Intent localIntent = new Intent("android.intent.action.SEND");
		Context localContext = this;
		File localFile = this.videoFile;
		localIntent.putExtra("android.intent.extra.STREAM", AppUtils.getShareUri(localContext, localFile));
		localIntent.setType("video/mp4");
		if (isPackageInstalled(paramString1, this)) {
			localIntent.setPackage(paramString1);
			startActivity(Intent.createChooser(localIntent, "Share Video"));
		} else {
			Toast localToast = Toast.makeText(getApplicationContext(), "Please Install " + paramString2, Toast.LENGTH_SHORT);
			localToast.show();
		}
	}

	/**
	 * Nothing happens while dragging. The seek is applied once, in onStopTrackingTouch.
	 */
	@Override
	public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar paramSeekBar) {
		// No progress update runs during the drag, so the thumb stays where the user puts it.
		this.handler.removeCallbacks(this.progressRunnable);
	}

	@Override
	public void onStopTrackingTouch(SeekBar paramSeekBar) {
		this.handler.removeCallbacks(this.progressRunnable);
		int progress = paramSeekBar.getProgress();
		// The bar's max is the duration in ms, so the seek goes to its progress. seekPosition is
		// set from progress / 100 of the whole seconds, until the progress task sets it again.
		double d = progress / 100.0D;
		MyVideoView localMyVideoView = this.videoView;
		int duration = localMyVideoView.getDuration();
		int seconds = duration / 1000;
		// Example: progress 150 on a 30,500 ms video gives d = 1.5, seconds = 30 and a target of
		// 45.0, so seekPosition becomes 45000.
		double targetSeconds = seconds * d;
		int wholeSeconds = (int) targetSeconds;
		int millisPerSecond = 1000;
		this.seekPosition = (wholeSeconds * millisPerSecond);
		int newProgress = paramSeekBar.getProgress();
		this.videoView.seekTo(newProgress);
		boolean bool = this.videoView.isPlaying();
		// Updates restart only while playing. After a seek on a paused video, progressRunnable
		// stays stopped until hideControls runs.
		if (!bool) {
			return;
		}
		scheduleProgressUpdate();
	}

	@Override
	protected void onDestroy() {
		// Playback and pending progress posts are stopped before the banner is destroyed and the
		// activity goes away.
		this.videoView.stopPlayback();
		this.handler.removeCallbacks(this.progressRunnable);
		if (this.adView != null) {
			this.adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Any exception from the PackageManager lookup, not only NameNotFoundException, counts as not
	 * installed.
	 */
	private static boolean isPackageInstalled(String paramString, Context paramContext) {
		boolean bool = true;
		try {
			paramContext.getPackageManager().getPackageInfo(paramString, 1);
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			bool = false;
		} catch (Exception localException) {
			bool = false;
		}
		return bool;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
		int i = paramMenuItem.getItemId();
		switch (i) {
		// The home button finishes the activity, and the item is still passed to super.
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(paramMenuItem);
	}

	@Override
	public void onBackPressed() {
		// Default back handling runs first, and finish() then closes this screen.
		super.onBackPressed();
		Intent localIntent = new Intent(this, VideoActAlbum.class);
		int i = Intent.FLAG_ACTIVITY_CLEAR_TOP;
		localIntent.setFlags(i);
		String extraKey = "EXTRA_FROM_VIDEO";
		boolean bool = true;
		localIntent.putExtra(extraKey, bool);
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// If MainAct.isExiting is set, this screen closes as soon as it resumes. Otherwise the
		// banner resumes and currentScreen returns to 9.
		boolean bool = MainAct.isExiting;
		if (bool) {
			finish();
		} else {
			if (this.adView != null) {
				this.adView.resume();
			}
			int i = 9;
			MyApplication.currentScreen = i;
		}
	}
}
