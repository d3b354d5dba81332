/*
 * Intro overlay that plays a bundled video with ExoPlayer and shows a VelarView on top of the
 * player. The constructor builds the player, inflates the player layout, opens the raw video
 * resource to resolve its URI, prepares a progressive media source over it, and asks for playback
 * once ready. Helper classes reach the player, the view and the finish runnable through static
 * accessors. When the VelarView callback reports done, the player is released and the dialog fades
 * out with the stored completion function. Window focus toggles playback on and off.
 */
package com.yandex.mobile.drive.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import app.ViewIds;
import com.carsharing.mobile.app.ui.DefaultOnDone;
import com.carsharing.mobile.app.ui.IntroExtractorsFactory;
import com.carsharing.mobile.app.ui.IntroFinishRunnable;
import com.carsharing.mobile.app.ui.IntroPlayerListener;
import com.carsharing.mobile.app.ui.RawDataSourceFactory;
import app.ui.util.ViewUtilsKt;
import com.google.android.exoplayer2.ui.PlayerView;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.TextStore;
import com.yandex.mobile.drive.view.main.VelarView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Intro dialog that plays the Velar video and hosts the Velar view
 */

public final class VelarIntro extends CommonDialog implements VelarView.Callback {

    public final SimpleExoPlayer player;
    public final VelarView velarView;
    /**
     * Completion function handed to fadeOut when the intro ends; it is DefaultOnDone whenever bit
     * 8 of the defaults mask is set.
     */
    public final Function0<Unit> onDone;
    /**
     * Built once here and exposed through getFinishRunnable.
     */
    public final Runnable finishRunnable;
    /**
     * Lazily created map from view id to view, used only by findCachedView.
     */
    public HashMap viewCache;

    public VelarIntro(Context context, AttributeSet attrs) {
        // Mask 12 = 4 | 8, so velar becomes null and onDone becomes DefaultOnDone. Bit 2 is clear,
        // so attrs is passed through.
        this(context, attrs, null, null, 12);
    }

    // Bits of defaults: 2 - no attrs, 4 - no velar, 8 - default onDone callback
    public VelarIntro(Context context,
          AttributeSet attrs, TextStore.Velar velar, Function0 onDone, int defaults) {
        super(context, (defaults & 2) != 0 ? null : attrs);
        TextStore.Velar velarValue = (defaults & 4) != 0 ? null : velar;
        Function0 onDoneValue;
        if ((defaults & 8) != 0) {
            onDoneValue = DefaultOnDone.INSTANCE;
        } else {
            onDoneValue = onDone;
        }
        // Any exception, checked or not, from building, opening or closing is rethrown unchanged
        // through sneakyThrow, so the constructor does not declare it.
        try {
            this.onDone = onDoneValue;
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            DefaultLoadControl loadControl = new DefaultLoadControl();
            // Player events are delivered on this looper: the current thread's looper, or the main
            // looper if the thread has none.
            Looper looper = Util.getCurrentOrMainLooper();
            com.google.android.exoplayer2.analytics.AnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector(Clock.DEFAULT);
            com.google.android.exoplayer2.upstream.BandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
            this.player = new SimpleExoPlayer.Builder(context, renderersFactory, trackSelector,
                    new DefaultMediaSourceFactory(context), loadControl, bandwidthMeter, analyticsCollector)
                    .setLooper(looper).build();
            Context applicationContext = context.getApplicationContext();
            // The view gets the application context and this as its callback, so its completion
            // reaches onDone below. It starts hidden.
            VelarView view = new VelarView(applicationContext, null, velarValue, this);
            ViewUtilsKt.setVisible(view, false);
            this.velarView = view;
            this.finishRunnable = new IntroFinishRunnable(this);
            // Inflation must come before findCachedView; otherwise the player view lookup returns
            // null and setPlayer fails.
            LayoutInflater.from(context).inflate(R.layout.view_player, this);
            PlayerView playerView = (PlayerView) findCachedView(ViewIds.playerView);
            playerView.setPlayer(this.player);

            // Open the raw video resource
            RawResourceDataSource dataSource = new RawResourceDataSource(context);
            // The URI carries the numeric resource id after the rawresource scheme.
            Uri uri = Uri.parse("rawresource:///" + R.raw.velar);
            // Both positions are 0 and length -1 means unset, so the whole resource is requested
            // from its start.
            DataSpec dataSpec = new DataSpec(uri, 0L, 0L, -1L, null, 0);
            // Only the rawresource scheme with a numeric resource id is accepted; the data source
            // throws its RawResourceDataSourceException otherwise, and on any I/O failure.
            long openedLength = dataSource.open(dataSpec);

            // Prepare the player with a media source over the opened resource
            SimpleExoPlayer exoPlayer = this.player;
            // The factory is built around this same data source instance.
            RawDataSourceFactory dataSourceFactory = new RawDataSourceFactory(dataSource);
            com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy errorPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
            IntroExtractorsFactory extractorsFactory = IntroExtractorsFactory.INSTANCE;
            // The URI is taken while the source is still open, before close below.
            Uri sourceUri = dataSource.getUri();
            dataSource.close();
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .setLoadErrorHandlingPolicy(errorPolicy)
                    .setContinueLoadingCheckIntervalBytes(1048576)
                    .createMediaSource(MediaItem.fromUri(sourceUri));
            // Any source set earlier is replaced, and the player starts buffering from position 0.
            exoPlayer.setMediaSource(mediaSource);
            exoPlayer.prepare();

            // Added after the inflated player layout, so the Velar view draws above it.
            this.addView(this.velarView);
            this.player.addListener(new IntroPlayerListener(this));
            SimpleExoPlayer startedPlayer = this.player;
            // Playback begins once enough is buffered; onWindowFocusChanged flips this flag
            // afterwards.
            startedPlayer.setPlayWhenReady(true);
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword ends the catch block, so the final
            // fields count as assigned on every normal path.
            throw sneakyThrow(thrown);
        }
    }

    // Static accessors for helper classes
    public static final SimpleExoPlayer getPlayer(VelarIntro intro) {
        return intro.player;
    }

    public static final Runnable getFinishRunnable(VelarIntro intro) {
        return intro.finishRunnable;
    }

    public static final VelarView getVelarView(VelarIntro intro) {
        return intro.velarView;
    }

    /**
     * Integer keys are boxed ids. A view that is not found is stored as null, so a later call
     * looks it up again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            cached = findViewById(id);
            this.viewCache.put(id, cached);
        }
        return cached;
    }

    @Override
    public void onDone() {
        // Release the player before closing the dialog: audio focus, surface, media source and
        // bandwidth listener are let go by release().
        SimpleExoPlayer exoPlayer = this.player;
        exoPlayer.release();
        // The stored completion function is handed to the fade.
        ViewUtilsKt.fadeOut(this, onDone);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SimpleExoPlayer exoPlayer = this.player;
        // Losing window focus pauses playback and regaining it resumes, without changing the
        // position.
        exoPlayer.setPlayWhenReady(hasFocus);
    }

    /**
     * The cast to T is erased at run time, so any Throwable is thrown as is, without wrapping. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
